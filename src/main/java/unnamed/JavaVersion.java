/*
 * Reads the java.version property once at class load and derives the runtime's major version from
 * it.
 */
package unnamed;

public abstract class JavaVersion {

    // Major version of the running Java runtime, 6 when it cannot be parsed
    public static final int MAJOR;

    static {
        int major;
        String property = System.getProperty("java.version");
        int fallback = -1;
        try {
            String[] parts = property.split("[._]", 3);
            int first = Integer.parseInt(parts[0]);
            // Versions in the old style start with 1. For example, "1.8.0_292" splits into 1, 8
            // and 0_292 and gives 8, while "17.0.2" gives 17.
            major = (first != 1 || parts.length <= 1) ? first : Integer.parseInt(parts[1]);
        } catch (NumberFormatException unused) {
            major = -1;
        }
        if (major == -1) {
            // The fallback keeps only the leading digits, so "11-ea" gives 11. With no leading
            // digits, parsing the empty string fails and major stays -1.
            try {
                StringBuilder sb = new StringBuilder();
                int index = 0;
                while (index < property.length() && Character.isDigit(property.charAt(index))) {
                    sb.append(property.charAt(index));
                    index++;
                }
                fallback = Integer.parseInt(sb.toString());
            } catch (NumberFormatException unused2) {
            }
            major = fallback;
        }
        MAJOR = major != -1 ? major : 6;
    }
}
