/*
 * Small shared helpers: a close icon built once and kept in a static field, identity-hash hex
 * strings, and debug text for continuations built from those hashes. Also a formatter that never
 * lets an argument's toString failure escape. lenientFormat first rewrites every argument into
 * text inside the given array, then substitutes the text into the template.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.internal.DispatchedContinuation;

public abstract class ChecklistUtils {

    public static q63 cachedCloseIcon;

    public static final int zeroValue = 0;

    public static final k47 titleStyle = k47.TitleLarge;

    // Builds the outlined close icon once and caches it.
    public static final q63 getOutlinedClose() {
        // The cache is a plain static field, so the icon is built only while that field is still
        // null.
        q63 cached = ChecklistUtils.cachedCloseIcon;
        if (cached != null) {
            return cached;
        }
        p63 builder = new p63("Outlined.Close", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        int fillType = id7.a;
        yd6 fill = new yd6(q21.b);
        r45 path = new r45((byte) 0);
        path.i(19.0F, 6.41F);
        path.g(17.59F, 5.0F);
        path.g(12.0F, 10.59F);
        path.g(6.41F, 5.0F);
        path.g(5.0F, 6.41F);
        path.g(10.59F, 12.0F);
        path.g(5.0F, 17.59F);
        path.g(6.41F, 19.0F);
        path.g(12.0F, 13.41F);
        path.g(17.59F, 19.0F);
        path.g(19.0F, 17.59F);
        path.g(13.41F, 12.0F);
        path.g(19.0F, 6.41F);
        path.b();
        p63.a(builder, path.a, fill);
        return ChecklistUtils.cachedCloseIcon = builder.b();
    }

    public static final String getHexAddress(Object object) {
        return Integer.toHexString(System.identityHashCode(object));
    }

    public static final String toDebugString(Continuation continuation) {
        if (continuation instanceof DispatchedContinuation) {
            return ((DispatchedContinuation) continuation).toString();
        }
        Object result;
        try {
            // Concatenation calls the continuation's toString, which may throw. For example, text
            // "Foo" with identity hash 1a2b gives "Foo@1a2b".
            result = continuation + "@" + getHexAddress(continuation);
        } catch (Throwable e) {
            result = new ws5(e);
        }
        // Falls back to the class name when toString() failed.
        return (String) (ct5.a(result) != null
                ? new StringBuilder(continuation.getClass().getName()).append('@').append(getHexAddress(continuation)).toString() : result);
    }

    // Replaces each "%s" with the next argument; leftover arguments are appended in brackets.
    public static String lenientFormat(String template, Object... args) {
        int argIndex = 0;
        int index = 0;
        int argCount;
        while (true) {
            argCount = args.length;
            if (index >= argCount) {
                break;
            }
            // A null argument becomes "null". With zero arguments this loop is skipped and the
            // template comes back unchanged.
            Object arg = args[index];
            String text;
            if (arg == null) {
                text = "null";
            } else {
                try {
                    text = arg.toString();
                } catch (Exception e) {
                    // Class name plus identity hash still names the failing object in the output,
                    // e.g. "<Foo@1a2b threw java.lang.IllegalStateException>".
                    String objectName = new StringBuilder(arg.getClass().getName()).append('@')
                            .append(Integer.toHexString(System.identityHashCode(arg))).toString();
                    Logger.getLogger("com.google.common.base.Strings")
                            .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                            "Exception during lenientFormat for ".concat(objectName), e);
                    text = StringConcat.builder("<", objectName, " threw ").append(e.getClass().getName()).append(">").toString();
                }
            }
            // Writes the text back into args itself, so an array the caller passed explicitly is
            // changed in place.
            args[index] = text;
            index++;
        }
        int templateLength = template.length();
        // Reserves 16 characters per argument; a 10-character template with 3 arguments reserves
        // 58.
        StringBuilder builder = new StringBuilder(templateLength + (argCount << 4));
        int templateStart = 0;
        int totalArgs;
        while (true) {
            totalArgs = args.length;
            if (argIndex >= totalArgs) {
                break;
            }
            // The search resumes after the previous placeholder, so a "%s" inside substituted text
            // is never expanded again.
            int placeholderStart = template.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }
            builder.append(template, templateStart, placeholderStart);
            builder.append(args[argIndex]);
            argIndex++;
            templateStart = placeholderStart + 2;
        }
        builder.append(template, templateStart, template.length());
        // Leftover arguments are appended, e.g. "a %s b" with (1, 2, 3) gives "a 1 b [2, 3]".
        // Surplus placeholders stay literal: "%s %s" with ("x") gives "x %s".
        if (argIndex < totalArgs) {
            builder.append(" [");
            builder.append(args[argIndex]);
            for (int extraIndex = argIndex + 1; extraIndex < args.length; extraIndex++) {
                builder.append(", ");
                builder.append(args[extraIndex]);
            }
            builder.append(']');
        }
        return builder.toString();
    }
}
