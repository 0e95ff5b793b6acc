/*
 * Implements one Transform whose behaviour is chosen by the kind byte fixed at construction, so
 * one class serves many small callbacks. Most kinds cast the argument to Request and reset its
 * options to Settings.DEFAULT, some also enabling them and overwriting the request's value. Other
 * kinds format map entries or arrays, visit or validate ProtoNode trees, or rebuild a ScrollState
 * from a saved list. Any kind outside 0 to 28 reaches the default branch, which expects a
 * two-element list.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class LambdaDispatcher implements Transform
{
    /**
     * Values 0 through 28 have their own cases, and any other value runs the default ScrollState
     * branch.
     */
    public final byte kind;

    public LambdaDispatcher(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object p0) {
        switch (this.kind) {
            case 0: {
                Request req = (Request) p0;
                // getClass() is called only for its null check, so a null argument throws
                // NullPointerException before any field is touched.
                req.getClass();
                req.options.value = Settings.DEFAULT;
                return Unit.INSTANCE;
            }
            case 1: {
                Request req2 = (Request) p0;
                req2.getClass();
                Options opts = req2.options;
                opts.value = Settings.DEFAULT;
                opts.enabled = true;
                // After enabling the options, the request's value is set to null; kinds 7 and 11
                // repeat exactly these steps.
                req2.set(null);
                return Unit.INSTANCE;
            }
            case 2: {
                Holder holder = (Holder) p0;
                holder.getClass();
                return holder.value;
            }
            case 3:
            case 15:
                return null;
            case 4: {
                Request req3 = (Request) p0;
                req3.getClass();
                Options opts2 = req3.options;
                opts2.value = Settings.DEFAULT;
                opts2.enabled = true;
                return Unit.INSTANCE;
            }
            case 5: {
                Request req4 = (Request) p0;
                req4.getClass();
                req4.options.value = Settings.DEFAULT;
                return Unit.INSTANCE;
            }
            case 6: {
                Request req5 = (Request) p0;
                req5.getClass();
                req5.options.value = Settings.DEFAULT;
                return Unit.INSTANCE;
            }
            case 7: {
                Request req6 = (Request) p0;
                req6.getClass();
                Options opts3 = req6.options;
                opts3.value = Settings.DEFAULT;
                opts3.enabled = true;
                req6.set(null);
                return Unit.INSTANCE;
            }
            case 8: {
                Request req7 = (Request) p0;
                req7.getClass();
                req7.options.value = Settings.DEFAULT;
                // Kinds 8 and 9 store an empty string instead of null.
                req7.set("");
                return Unit.INSTANCE;
            }
            case 9: {
                Request req8 = (Request) p0;
                req8.getClass();
                req8.options.value = Settings.DEFAULT;
                req8.set("");
                return Unit.INSTANCE;
            }
            case 10: {
                Request req9 = (Request) p0;
                req9.getClass();
                // Only this kind uses Settings.ZERO and stores the integer 0.
                req9.options.value = Settings.ZERO;
                req9.set(0);
                return Unit.INSTANCE;
            }
            case 11: {
                Request req10 = (Request) p0;
                req10.getClass();
                Options opts4 = req10.options;
                opts4.value = Settings.DEFAULT;
                opts4.enabled = true;
                req10.set(null);
                return Unit.INSTANCE;
            }
            case 12: {
                Request req11 = (Request) p0;
                req11.getClass();
                req11.options.value = Settings.DEFAULT;
                return Unit.INSTANCE;
            }
            // Kinds 13 and 25 only cast and null-check the argument, then return Unit.
            case 13:
                ((Long) p0).getClass();
                return Unit.INSTANCE;

            case 14:
                return ListItem.copy((ListItem) p0, null, null, true, false, 23);

            case 16: {
                Map.Entry entry = (Map.Entry) p0;
                entry.getClass();
                String key = (String) entry.getKey();
                Object value = entry.getValue();
                // Array values go through Arrays.toString, so the entry ("ids", {"a","b"}) yields
                // "ids : [a, b]" rather than the array's identity string; other values, including
                // null, are concatenated as they are.
                if (value instanceof Object[]) {
                    value = Arrays.toString((Object[]) value);
                    value.getClass();
                }
                return key + " : " + value;
            }

            case 17: {
                FlagState flag = (FlagState) p0;
                flag.getClass();
                flag.visible = true;
                flag.label = "serializationType";
                return Unit.INSTANCE;
            }
            case 18:
            case 22:
            case 24: {
                // Kinds 18, 22 and 24 only cast, so a non-ProtoNode argument still throws
                // ClassCastException.
                ProtoNode node = (ProtoNode) p0;
                return Unit.INSTANCE;
            }
            case 19:
                // Kinds 19 and 20 do the same thing: validate the node and return Unit.
                ProtoHelper.validate((ProtoNode) p0);
                return Unit.INSTANCE;
            case 20:
                ProtoHelper.validate((ProtoNode) p0);
                return Unit.INSTANCE;
            case 21: {
                // The Integer is returned unchanged; intValue() makes a null argument throw
                // NullPointerException.
                Integer val = (Integer) p0;
                val.intValue();
                return val;
            }
            case 23: {
                ProtoNode node = (ProtoNode) p0;
                // Two accumulators, kinds 0 and 1, are handed to one Visitor, which
                // ProtoHelper.visit drives over the node.
                Accumulator info = new Accumulator((byte) 0);
                Accumulator fields = new Accumulator((byte) 1);
                ProtoHelper.visit(
                        node,
                        new Visitor(info, fields)
                );
                return Unit.INSTANCE;
            }

            case 25:
                ((String) p0).getClass();
                return Unit.INSTANCE;

            case 26:
                // Each element is formatted by a new kind-26 dispatcher, so nested arrays are
                // bracketed recursively; any non-array value, including null, goes through
                // String.valueOf.
                if (p0 instanceof Object[]) {
                    return Strings.joinToString(
                            (Object[]) p0,
                            "[",
                            "]",
                            new LambdaDispatcher((byte) 26),
                            25
                    );
                }
                return String.valueOf(p0);

            case 27:
                // Kinds 27 and 28 use the argument only for the cast; both build the same
                // Numbers.of value, one formatting it and the other parsing it.
                Input input = (Input) p0;
                return Formatter.format(
                        Numbers.of(700, 6, null),
                        2
                );

            case 28:
                Input input2 = (Input) p0;
                return Formatter.parse(
                        Numbers.of(700, 6, null),
                        2
                );

            default: {
                // Element 0 must be the Integer index and element 1 the Float offset; a shorter
                // list throws IndexOutOfBoundsException, and a null element throws
                // NullPointerException.
                List list = (List) p0;
                Object saver = ScrollState.SAVER;
                Object obj1 = list.get(0);
                obj1.getClass();
                int index = (Integer) obj1;
                Object obj2 = list.get(1);
                obj2.getClass();
                float scroll = (Float) obj2;
                ListRestorer restorer = new ListRestorer(list, (byte) 0);
                return new ScrollState(index, scroll, restorer);
            }
        }
    }
}
