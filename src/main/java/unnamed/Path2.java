/*
 * File-system path held as raw bytes that accepts both '/' and '\' as separators and recognises
 * drive-letter volumes such as "C:". Equality, hashing and ordering all use the bytes. toString
 * and toFile decode them as UTF-8. name, parent and segments split at separators, and relativeTo
 * compares the segments of two paths that share a root to build a ".."-prefixed path.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;

public final class Path2 implements Comparable {
    public final ByteSequence bytes;

    public Path2(ByteSequence bytes) {
        bytes.getClass();
        this.bytes = bytes;
    }

    public final String name() {
        ByteSequence slash = PathConstants.SLASH;
        ByteSequence bytes = this.bytes;
        // Forward slashes are searched first; backslashes are only tried when no '/' exists.
        int index = ByteSequence.lastIndexOfDefault(bytes, slash);
        if (index == -1) {
            index = ByteSequence.lastIndexOfDefault(bytes, PathConstants.BACKSLASH);
        }
        if (index != -1) {
            bytes = ByteSequence.substringDefault(bytes, index + 1, 0, 2);
        } else if (volumeLetter() != null && bytes.size() == 2) {
            bytes = ByteSequence.EMPTY;
        }
        return bytes.utf8();
    }

    /**
     * Returns the drive letter only for paths with no '/' whose second byte is ':' and whose first
     * is an ASCII letter. For example, "C:\dir" gives 'C' and "C:/dir" gives null.
     */
    public final Character volumeLetter() {
        ByteSequence slash = PathConstants.SLASH;
        ByteSequence bytes = this.bytes;
        if (ByteSequence.indexOfDefault(bytes, slash) == -1 && bytes.size() >= 2 && bytes.getByte(1) == 58) {
            char i = (char) bytes.getByte(0);
            if (('a' <= i && i < '{') || ('A' <= i && i < '[')) {
                return i;
            }
        }
        return null;
    }

    public final Path2 parent() {
        ByteSequence dot = PathConstants.DOT;
        ByteSequence bytes = this.bytes;
        if (ObjectUtils.areEqual(bytes, dot)) {
            return null;
        }
        ByteSequence slash = PathConstants.SLASH;
        if (ObjectUtils.areEqual(bytes, slash)) {
            return null;
        }
        ByteSequence backslash = PathConstants.BACKSLASH;
        if (ObjectUtils.areEqual(bytes, backslash)) {
            return null;
        }
        ByteSequence dotDot = PathConstants.DOT_DOT;
        bytes.getClass();
        dotDot.getClass();
        byte[] arr = dotDot.data;
        // Paths that are ".." or end in "/.." or "\.." have no computable parent, so null is
        // returned.
        if (bytes.rangeEquals(bytes.size() - arr.length, dotDot, arr.length)
                && (bytes.size() == 2 || bytes.rangeEquals(bytes.size() - 3, slash, 1) || bytes.rangeEquals(bytes.size() - 3, backslash, 1))) {
            return null;
        }

        int index = ByteSequence.lastIndexOfDefault(bytes, slash);
        if (index == -1) {
            index = ByteSequence.lastIndexOfDefault(bytes, backslash);
        }
        // For "C:\x" the parent is the volume root "C:\". "C:\" itself has no parent.
        if (index == 2 && volumeLetter() != null) {
            if (bytes.size() == 3) {
                return null;
            }
            return new Path2(ByteSequence.substringDefault(bytes, 0, 3, 1));
        }
        // A lone separator at index 1 after a leading backslash, as in "\\server", is treated as
        // having no parent.
        if (index == 1) {
            backslash.getClass();
            if (bytes.rangeEquals(0, backslash, backslash.size())) {
                return null;
            }
        }
        if (index != -1) {
            // A separator at index 0 means the parent is the one-byte root, e.g. "/x" gives "/".
            if (index == 0) {
                return new Path2(ByteSequence.substringDefault(bytes, 0, 1, 1));
            }
            return new Path2(ByteSequence.substringDefault(bytes, 0, index, 1));
        }
        // A bare relative name such as "a" has parent ".". A volume-relative "C:x" has parent
        // "C:".
        if (volumeLetter() == null) {
            return new Path2(dot);
        }
        if (bytes.size() == 2) {
            return null;
        }
        return new Path2(ByteSequence.substringDefault(bytes, 0, 2, 1));
    }

    public final ArrayList segments() {
        ArrayList arrayList = new ArrayList();
        // A rootLength of -1 means no root, so splitting starts at 0. A backslash right after the
        // root is skipped.
        int length = PathConstants.rootLength(this);
        ByteSequence byteString = this.bytes;
        if (length == -1) {
            length = 0;
        } else if (length < byteString.size() && byteString.getByte(length) == 92) {
            length++;
        }

        int length2 = byteString.size();
        int i = length;
        while (length < length2) {
            if (byteString.getByte(length) == 47 || byteString.getByte(length) == 92) {
                // Adjacent separators produce empty segments, so "a//b" splits into "a", "", "b".
                // A trailing separator adds no final empty segment.
                arrayList.add(byteString.substring(i, length));
                i = length + 1;
            }
            length++;
        }

        if (i < byteString.size()) {
            arrayList.add(byteString.substring(i, byteString.size()));
        }
        return arrayList;
    }

    @Override
    public int compareTo(Object obj) {
        Path2 path = (Path2) obj;
        path.getClass();
        return this.bytes.compareWith(path.bytes);
    }

    /**
     * Builds the path from other to this. Example: this "a/b/c", other "a/d" share one segment, so
     * one "../" is written and then "b/" and "c/", giving bytes "../b/c/" before toPath. It logs
     * an error and returns null when the roots differ or other's unshared segments contain "..".
     */
    public final Path2 relativeTo(Path2 other) {
        other.getClass();
        ByteSequence otherBytes = other.bytes;
        int rootLength = PathConstants.rootLength(this);
        ByteSequence byteString = this.bytes;
        Path2 root = rootLength == -1 ? null : new Path2(byteString.substring(0, rootLength));
        int otherRootLength = PathConstants.rootLength(other);
        if (ObjectUtils.areEqual(root, otherRootLength == -1 ? null : new Path2(otherBytes.substring(0, otherRootLength)))) {
            ArrayList thisSegments = segments();
            ArrayList otherSegments = other.segments();
            int min = Math.min(thisSegments.size(), otherSegments.size());
            int i;
            // count the leading segments both paths share
            for (i = 0; i < min && ObjectUtils.areEqual(thisSegments.get(i), otherSegments.get(i)); i++) {}
            // All shared and equal byte length means the paths match, giving ".".
            if (i == min && byteString.size() == otherBytes.size()) {
                return PathFactory.toPath(".", false);
            }
            if (otherSegments.subList(i, otherSegments.size()).indexOf(PathConstants.DOT_DOT) == -1) {
                if (ObjectUtils.areEqual(otherBytes, PathConstants.DOT)) {
                    return this;
                }
                Buffer2 buffer = new Buffer2();
                // The separator comes from other, then this, then the platform separator.
                ByteSequence separator = PathConstants.slash(other);
                if (separator == null) {
                    separator = PathConstants.slash(this);
                    if (separator == null) {
                        separator = PathConstants.toSlash(SEPARATOR);
                    }
                }
                int otherSize = otherSegments.size();
                for (int j = i; j < otherSize; j++) {
                    buffer.write(PathConstants.DOT_DOT);
                    buffer.write(separator);
                }
                int thisSize = thisSegments.size();
                for (; i < thisSize; i++) {
                    buffer.write((ByteSequence) thisSegments.get(i));
                    buffer.write(separator);
                }
                return PathConstants.toPath(buffer, false);
            }
            Log2.error("Impossible relative path to resolve: ", this, " and ", other);
            return null;
        }
        Log2.error("Paths of different roots cannot be relative to each other: ", this, " and ", other);
        return null;
    }

    public final Path2 resolve(String path2) {
        // The string is encoded as UTF-8 into a buffer, turned into a path and resolved against
        // this.
        path2.getClass();
        Buffer2 buffer = new Buffer2();
        buffer.writeUtf8(path2);
        return PathConstants.resolve(this, PathConstants.toPath(buffer, false), false);
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof Path2) && ObjectUtils.areEqual(((Path2) obj).bytes, this.bytes)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.bytes.hashCode();
    }

    @Override
    public final String toString() {
        return this.bytes.utf8();
    }

    public final File toFile() {
        return new File(this.bytes.utf8());
    }

    public static final String SEPARATOR;

    static {
        // Read once at class initialization from the JVM's platform separator.
        String property = File.separator;
        property.getClass();
        SEPARATOR = property;
    }

}
