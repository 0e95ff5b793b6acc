/*
 * Immutable pair of a library name and a version string. It has value equality, a hash that mixes
 * both with the constant 1000003, and a brace-style toString. Only version is checked for null at
 * construction.
 */
package unnamed;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        if (version == null) {
            // A null version stops construction here, and the throw below ensures this even if the
            // helper returns.
            ExceptionHelpers.throwNullPointer("Null version");
            throw null;
        }
        this.version = version;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof LibraryVersion) {
            LibraryVersion other = (LibraryVersion) obj;
            if (!this.libraryName.equals(other.libraryName) || !this.version.equals(other.version)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // XORs the name hash with 1000003, multiplies by 1000003 and then XORs the version hash,
        // so equal pairs always hash alike.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LibraryVersion{libraryName=");
        sb.append(this.libraryName);
        sb.append(", version=");
        return StringBuilderExt.appendWithSuffix(sb, this.version, "}");
    }
}
