/*
 * Static helpers used across the program: string concatenation and builder shortcuts,
 * integer-state name lookups, case transforms, single hash-combining steps, small Compose slot
 * helpers, and wrappers that turn module factories into Providers. None keeps state. Helpers that
 * take a StringBuilder mutate it, and some also return its contents.
 */
package unnamed;

import java.util.List;

public abstract class StringUtil {

    public static void appendAll(StringBuilder builder, String s1, String s2, String s3, String s4) {
        builder.append(s1);
        builder.append(s2);
        builder.append(s3);
        builder.append(s4);
    }

    /**
     * Maps 1 to 5 onto names; any other value, including 0, yields the four-character text null
     * rather than a null reference.
     */
    public static String stateName(int state) {
        String name;
        switch (state) {
            case 1:
                name = "PENDING_OPEN";
                break;
            case 2:
                name = "OPENING";
                break;
            case 3:
                name = "OPEN";
                break;
            case 4:
                name = "CLOSING";
                break;
            case 5:
                name = "CLOSED";
                break;
            default:
                name = "null";
        }
        return name;
    }

    /**
     * Uses the same scheme for 1 to 9; out-of-range values give the text null.
     */
    public static String pipelineStateName(int state) {
        String str;

        switch (state) {
            case 1:
                str = "CONFIGURED";
                break;
            case 2:
                str = "STARTED";
                break;
            case 3:
                str = "PAUSED";
                break;
            case 4:
                str = "STOPPING";
                break;
            case 5:
                str = "PENDING_START";
                break;
            case 6:
                str = "PENDING_START_PAUSED";
                break;
            case 7:
                str = "PENDING_RELEASE";
                break;
            case 8:
                str = "ERROR";
                break;
            case 9:
                str = "RELEASED";
                break;
            default:
                str = "null";
        }

        return str;
    }

    /**
     * Inserts the delimiter before each uppercase char, except when nothing has been written yet,
     * and never changes case. fooBarBaz with '_' gives foo_Bar_Baz, and FooBar gives Foo_Bar.
     * Consecutive capitals each get one, so ABc becomes A_B_c.
     */
    public static String toDelimited(String str, char delimeter) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            char ch = str.charAt(i);
            if (Character.isUpperCase(ch) && result.length() != 0) {
                result.append(delimeter);
            }
            result.append(ch);
        }
        return result.toString();
    }

    /**
     * Uppercases the first letter found, skipping leading non-letters, so 12ab gives 12Ab. If that
     * letter is already uppercase, or there is no letter, the input is returned unchanged.
     */
    public static String capitalizeFirst(String str) {
        int length = str.length();
        int i = 0;
        while (i < length) {
            char ch = str.charAt(i);
            if (Character.isLetter(ch)) {
                if (Character.isUpperCase(ch)) break;
                char upper = Character.toUpperCase(ch);
                return (i == 0)
                        ? upper + str.substring(1)
                        : new StringBuilder(str.substring(0, i)).append(upper).append(str.substring(i + 1)).toString();
            }
            i++;
        }
        return str;
    }

    /**
     * Codes 1 to 4 map to themselves; anything else throws NullPointerException through throw
     * null.
     */
    public static byte toEnumCode(int enumId) {
        switch (enumId) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            default:
                throw null;
        }
    }

    /**
     * Subtracts factor times the leading zero count from total. With value 5 (29 leading zeros),
     * factor 1 and total 32 the result is 3, the bit length of 5. Zero counts 32 leading zeros.
     */
    public static int computeBitSize(int value, int factor, int total) {
        return total - Integer.numberOfLeadingZeros(value) * factor;
    }

    /**
     * Performs one accumulation step of (hashCode + h) * prime; int overflow wraps silently.
     */
    public static int hashObject(FieldState e, int h, int prime) {
        return (e.hashCode() + h) * prime;
    }

    public static int hashString(String s, int h, int prime) {
        return (s.hashCode() + h) * prime;
    }

    /**
     * Stores a fresh holder into the composer's current remembered slot without reading it first,
     * so the caller must already have found that slot empty or stale.
     */
    public static ObjectUtilsHolder rememberHolder(Composer composer) {
        ObjectUtilsHolder h = new ObjectUtilsHolder();
        composer.updateRememberedValue(h);
        return h;
    }

    /**
     * Each of these wraps a factory in ProviderFactory.create, passing the int and byte through
     * unchanged.
     */
    public static Provider createStateFlow(StateModule module, StateDependencies dependencies, int i) {
        return ProviderFactory.create(new CombinedFactory((byte) 0, i, module, dependencies));
    }

    public static Provider createSourceFlow(SourceModule module, int i) {
        return ProviderFactory.create(new SingleFactory(module, i, (byte) 0));
    }

    public static Provider createRemoteFlow(RemoteModule module, int i) {
        return ProviderFactory.create(new SingleFactory(module, i, (byte) 1));
    }

    public static String concatInts(int a, int b, String prefix, String suffix) {
        return new StringBuilder(prefix).append(a).append(suffix).append(b).toString();
    }

    public static String appendPrefixed(int value, String suffix, StringBuilder builder) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String concatObject(Object e, String prefix) {
        return new StringBuilder(prefix).append(e).toString();
    }

    public static String concatLong(String prefix, long l) {
        return new StringBuilder(prefix).append(l).toString();
    }

    public static String concatPair(String s1, String s2) {
        return new StringBuilder(s1).append(s2).toString();
    }

    public static String concatFour(String s1, String s2, String s3, String s4) {
        return new StringBuilder(s1).append(s2).append(s3).append(s4).toString();
    }

    public static String concatBuilder(String prefix, StringBuilder sb) {
        // The Object cast selects append(Object), which appends the builder's toString text.
        return new StringBuilder(prefix).append((Object) sb).toString();
    }

    public static String appendCharSuffix(StringBuilder builder, String prefix, char ch) {
        builder.append(prefix);
        builder.append(ch);
        return builder.toString();
    }

    public static String appendAllToString(StringBuilder builder, String s1, String s2, String s3, String s4) {
        builder.append(s1);
        builder.append(s2);
        builder.append(s3);
        builder.append(s4);
        return builder.toString();
    }

    public static String appendList(StringBuilder builder, List<?> list, String suffix) {
        builder.append(list);
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder newBuilderWithInt(String prefix, int value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static StringBuilder newBuilderWithTwoInts(String s1, int i1, String s2, int i2, String s3) {
        return new StringBuilder(s1).append(i1).append(s2).append(i2).append(s3);
    }

    /**
     * Renders c into a group the caller opened, then closes that group.
     */
    public static void renderWithFlag(int j, ComposableFunction c, Composer composer, boolean flag) {
        c.call(composer, j);
        composer.endGroup(flag);
    }

    /**
     * Writes j through setter to the node being built, then flushes the key hash on inner.
     */
    public static void renderSlot(int j, Composer composer, NodeSetter setter, Composer inner) {
        NodeUpdater.set(setter, composer, j);
        NodeUpdater.flushKeyHash(inner);
    }

    public static void appendFormattedLong(long value, String suffix, StringBuilder builder) {
        builder.append((Object) ColorValues.describe(value));
        builder.append(suffix);
    }

    /**
     * A null argument returns at once.
     */
    public static void captureIfNotNull(Object throwable) {
        if (throwable == null) return;
        io.sentry.d2.e();
    }

}
