/*
 * Pairs a file name with its bytes. Both are compared by value, and equality, hashing and text
 * output use the array contents rather than array identity.
 */
package unnamed;

import java.util.Arrays;

public final class FileSnapshot extends FileRecord {

    public final String filename;

    public final byte[] contents;

    public FileSnapshot(String filename, byte[] contents) {
        this.filename = filename;
        // The array is stored as given, so later writes to it by the caller change equality and
        // the hash.
        this.contents = contents;
    }

    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof FileRecord) {
                FileRecord record = (FileRecord) obj;
                FileSnapshot other = (FileSnapshot) record;
                if (this.filename.equals(other.filename)) {
                    if (Arrays.equals(this.contents, (record instanceof FileSnapshot ? (FileSnapshot) record : other).contents)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Takes the name hash XOR 1000003, multiplies it by 1000003, then XORs the result with the
        // content hash.
        return ((this.filename.hashCode() ^ 1000003) * 1000003) ^ Arrays.hashCode(this.contents);
    }

    public final String toString() {
        return "File{filename=" + this.filename + ", contents=" + Arrays.toString(this.contents) + "}";
    }
}
