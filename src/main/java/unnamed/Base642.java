/*
 * Builds ALPHABET, a byte array produced by StringEncoder from the standard 64-character Base64
 * alphabet ending in '+' and '/'.
 */
package unnamed;

public abstract class Base642 {
    public static final byte[] ALPHABET;
    
    static {
        ByteString base64Alphabet = ByteString.INSTANCE;
        ALPHABET = StringEncoder.encode("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;
        StringEncoder.encode("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
