/*
 * Two-value enum with one shared EmptyMarker, built once from the byte 20.
 */
package unnamed;

public enum ScannerType {
    SCANNER,
    OTHER;

    public static final EmptyMarker converter = new EmptyMarker((byte) 20);

    ScannerType() {
    }
}
