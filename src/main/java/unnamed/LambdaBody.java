/*
 * Holds one kind byte that selects among many single-argument bodies in invoke. These include a
 * digit test, list-to-position parsers, entry and map-entry formatters, mutators on Holder and
 * FlagState objects, a JSON definition registrar, an Activity lookup, and bodies that ignore their
 * argument and return a fixed value. Mutating bodies return the shared unit value. Each body casts
 * obj to the type it expects, so a wrong argument type fails with ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.util.List;
import java.util.Map;

public final class LambdaBody implements Transform {
    /**
     * Fixed at construction. Values from 29 up, and negative values, fall to the SelectionState
     * copy.
     */
    public final byte kind;

    public LambdaBody(byte b) {
        this.kind = b;
    }

    /**
     * Always selects kind 11; neither argument is stored.
     */
    public LambdaBody(int i, ConfigHolder configHolder) {
        this.kind = (byte) 11;
    }

    // Each kind is a separate lambda body merged into this class.
    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        Marker disabledMarker = Markers.DISABLED;
        boolean z = false;
        Object obj2 = null;
        Marker defaultMarker = Markers.DEFAULT;
        b67 unit = b67.a;
        switch (b) {
            case 0:
                char charValue = ((Character) obj).charValue();
                // ':' is the character right after '9', so this accepts exactly '0' through '9'.
                // For example, '7' gives true and ':' gives false.
                if ('0' <= charValue && charValue < ':') {
                    z = true;
                }
                return z;
            case 1:
                JsonBuilder jsonBuilder = (JsonBuilder) obj;
                jsonBuilder.getClass();
                FactoryLambda provider = new FactoryLambda((byte) 20);
                // Registers five element names, each paired with its own FactoryLambda kind from
                // 20 to 24, in this order.
                JsonBuilder.define(jsonBuilder, "JsonPrimitive", new Definition(provider));
                FactoryLambda provider2 = new FactoryLambda((byte) 21);
                JsonBuilder.define(jsonBuilder, "JsonNull", new Definition(provider2));
                FactoryLambda provider3 = new FactoryLambda((byte) 22);
                JsonBuilder.define(jsonBuilder, "JsonLiteral", new Definition(provider3));
                FactoryLambda provider4 = new FactoryLambda((byte) 23);
                JsonBuilder.define(jsonBuilder, "JsonObject", new Definition(provider4));
                FactoryLambda provider5 = new FactoryLambda((byte) 24);
                JsonBuilder.define(jsonBuilder, "JsonArray", new Definition(provider5));
                return unit;
            case 2:
                Map.Entry entry = (Map.Entry) obj;
                entry.getClass();
                String key = (String) entry.getKey();
                TagValue value = (TagValue) entry.getValue();
                StringBuilder sb = new StringBuilder();
                // Builds the quoted key, a colon, then the value appended through its string form.
                JsonQuoting.appendQuoted(key, sb);
                sb.append(':');
                sb.append(value);
                return sb.toString();
            case 3:
                FlagState flagState = (FlagState) obj;
                flagState.getClass();
                // Only sets enabled, then returns unit.
                flagState.enabled = true;
                return unit;
            case 4:
                ScopeArgument scopeArgument = (ScopeArgument) obj;
                // Kinds 4, 9, 11, 12, 13 and 14 only cast their argument and return unit. The cast
                // still throws for a non-null value of another type.
                return unit;
            case 5:
                List list = (List) obj;
                // Needs at least two Number elements. For example, [3, 120] gives position (3,
                // 120), and a shorter list throws IndexOutOfBoundsException.
                return new ItemPosition(((Number) list.get(0)).intValue(), ((Number) list.get(1)).intValue());
            case 6:
                ((Integer) obj).getClass();
                // Kinds 6, 7 and 8 only require a non-null Integer, and return EMPTY, -1 and null
                // in turn.
                return EmptyValues.EMPTY;
            case 7:
                ((Integer) obj).getClass();
                return -1;
            case 8:
                ((Integer) obj).getClass();
                return null;
            case 9:
                ScopeArgument scopeArgument2 = (ScopeArgument) obj;
                return unit;
            case 10:
                List list2 = (List) obj;
                // Same two-element rule as kind 5, building a ScrollPosition instead.
                return new ScrollPosition(((Number) list2.get(0)).intValue(), ((Number) list2.get(1)).intValue());
            case 11:
                PipState pip = (PipState) obj;
                return unit;
            case 12:
                st6 textFieldValue = (st6) obj;
                return unit;
            case 13:
                List recognized = (List) obj;
                return unit;
            case 14:
                EventArgument eventArgument = (EventArgument) obj;
                return unit;
            case 15:
                Holder holder = (Holder) obj;
                holder.getClass();
                HolderState state = holder.state;
                // Kind 15 is the only default-marker body that also calls update, passing null.
                // Kinds 23, 24, 25 and 27 set the same two fields without it, and kind 22 sets
                // only the marker.
                state.marker = defaultMarker;
                state.active = true;
                holder.update(null);
                return unit;
            case 16:
                Entry entry2 = (Entry) obj;
                entry2.getClass();
                Link link = entry2.link;
                // Returns the link only when it is itself an Entry; otherwise it returns null.
                return link instanceof Entry ? (Entry) link : obj2;
            case 17:
                Entry entry3 = (Entry) obj;
                entry3.getClass();
                // For example, key k and value 1 give "k=1", and a null key prints as "null".
                return String.valueOf(entry3.key) + "=" + entry3.value;
            case 18:
                ListOption listOption = (ListOption) obj;
                listOption.getClass();
                // Kinds 18 and 19 both return the option's label.
                return listOption.label;
            case 19:
                ListOption listOption2 = (ListOption) obj;
                listOption2.getClass();
                return listOption2.label;
            case 20:
                ((String) obj).getClass();
                // Requires a non-null String and ignores it.
                return unit;
            case 21:
                CompositionLocals locals = (CompositionLocals) obj;
                LocalKey localKey = AndroidLocals.CONTEXT;
                locals.getClass();
                Context context = (Context) CompositionLocalReader.read(locals, localKey);
                // Walks the wrapper chain up to the first Activity.
                while (context instanceof ContextWrapper) {
                    // An Activity is itself a ContextWrapper, so it is caught here before
                    // getBaseContext moves further down.
                    if (context instanceof Activity) {
                        obj2 = context;
                        break;
                    }
                    context = ((ContextWrapper) context).getBaseContext();
                }
                // Null when the chain reaches a Context that is not a wrapper without passing an
                // Activity.
                return (Activity) obj2;
            case 22:
                Holder holder2 = (Holder) obj;
                holder2.getClass();
                HolderState state2 = holder2.state;
                state2.marker = defaultMarker;
                return unit;
            case 23:
                Holder holder3 = (Holder) obj;
                holder3.getClass();
                HolderState state3 = holder3.state;
                state3.marker = defaultMarker;
                state3.active = true;
                return unit;
            case 24:
                Holder holder4 = (Holder) obj;
                holder4.getClass();
                HolderState state4 = holder4.state;
                state4.marker = defaultMarker;
                state4.active = true;
                return unit;
            case 25:
                Holder holder5 = (Holder) obj;
                holder5.getClass();
                HolderState state5 = holder5.state;
                state5.marker = defaultMarker;
                state5.active = true;
                return unit;
            case 26:
                Holder holder6 = (Holder) obj;
                holder6.getClass();
                HolderState state6 = holder6.state;
                // Kinds 26 and 28 set the disabled marker and call update with FALSE, leaving
                // active as it was.
                state6.marker = disabledMarker;
                holder6.update(Boolean.FALSE);
                return unit;
            case 27:
                Holder holder7 = (Holder) obj;
                holder7.getClass();
                HolderState state7 = holder7.state;
                state7.marker = defaultMarker;
                state7.active = true;
                return unit;
            case 28:
                Holder holder8 = (Holder) obj;
                holder8.getClass();
                HolderState state8 = holder8.state;
                state8.marker = disabledMarker;
                holder8.update(Boolean.FALSE);
                return unit;
            default:
                SelectionState selectionState = (SelectionState) obj;
                return SelectionState.copy(selectionState, null, null, true, false, 23);
        }
    }
}
