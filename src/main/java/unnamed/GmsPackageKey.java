/*
 * Value key made from a client name and a flag, with the package fixed to com.google.android.gms;
 * an empty name is rejected at construction.
 */
package unnamed;

import java.util.Arrays;

public final class GmsPackageKey {

	public final String clientName;
	public final boolean allowed;

	public GmsPackageKey(String str, boolean z) {
		Asserts.checkNotEmpty(str);
		this.clientName = str;
		Asserts.checkNotEmpty("com.google.android.gms");
		this.allowed = z;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj instanceof GmsPackageKey) {
			GmsPackageKey other = (GmsPackageKey) obj;
			// Only clientName and allowed can differ between instances; the package and null terms
			// always compare equal.
			if (Equality.equal(this.clientName, other.clientName) && Equality.equal("com.google.android.gms", "com.google.android.gms") && Equality.equal(null, null) && this.allowed == other.allowed) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final int hashCode() {
		// The fixed constants are hashed the same way in every instance, so equal keys always hash
		// equally.
		return Arrays.hashCode(new Object[]{this.clientName, "com.google.android.gms", null, 4225, Boolean.valueOf(this.allowed)});
	}

	@Override
	public final String toString() {
		String str = this.clientName;
		if (str != null) {
			return str;
		}
		Asserts.checkNotNull(null);
		throw null;
	}
}
