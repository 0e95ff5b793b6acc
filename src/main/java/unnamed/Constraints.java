/*
 * Value type for a set of requirements: a network request and network type, charging, idle,
 * battery and storage flags, and content-URI trigger delays and URIs. Instances are built in one
 * of three ways: from every value, by copying another instance field by field, or with defaults
 * where nothing is required. equals, hashCode and toString all cover the same fields. The network
 * request takes part only through its inner field a.
 */
package unnamed;

import java.util.Set;

public final class Constraints {

	/**
	 * Shared instance made by the no-argument constructor, so it holds the default values listed
	 * there.
	 */
	public static final Constraints NONE = new Constraints();

	public final bo4 networkRequestCompat;
	public final NetworkType requiredNetworkType;
	public final boolean requiresCharging;
	public final boolean requiresDeviceIdle;
	public final boolean requiresBatteryNotLow;
	public final boolean requiresStorageNotLow;
	/**
	 * The default constructor sets both delay fields to -1.
	 */
	public final long contentTriggerUpdateDelayMillis;
	public final long contentTriggerMaxDelayMillis;
	public final Set contentUriTriggers;

	public Constraints(bo4 networkRequest, NetworkType requiredNetworkType, boolean requiresCharging, boolean requiresDeviceIdle, boolean requiresBatteryNotLow, boolean requiresStorageNotLow, long contentTriggerUpdateDelayMillis, long contentTriggerMaxDelayMillis, Set contentUriTriggers) {
		this.networkRequestCompat = networkRequest;
		this.requiredNetworkType = requiredNetworkType;
		this.requiresCharging = requiresCharging;
		this.requiresDeviceIdle = requiresDeviceIdle;
		this.requiresBatteryNotLow = requiresBatteryNotLow;
		this.requiresStorageNotLow = requiresStorageNotLow;
		this.contentTriggerUpdateDelayMillis = contentTriggerUpdateDelayMillis;
		this.contentTriggerMaxDelayMillis = contentTriggerMaxDelayMillis;
		this.contentUriTriggers = contentUriTriggers;
	}

	/**
	 * Copies references only, so the trigger set and the network request object end up shared with
	 * other.
	 */
	public Constraints(Constraints other) {
		this.requiresCharging = other.requiresCharging;
		this.requiresDeviceIdle = other.requiresDeviceIdle;
		this.networkRequestCompat = other.networkRequestCompat;
		this.requiredNetworkType = other.requiredNetworkType;
		this.requiresBatteryNotLow = other.requiresBatteryNotLow;
		this.requiresStorageNotLow = other.requiresStorageNotLow;
		this.contentUriTriggers = other.contentUriTriggers;
		this.contentTriggerUpdateDelayMillis = other.contentTriggerUpdateDelayMillis;
		this.contentTriggerMaxDelayMillis = other.contentTriggerMaxDelayMillis;
	}

	/**
	 * Defaults: NetworkType.NOT_REQUIRED, every boolean false, both delays -1, triggers e82.e, and
	 * a network request built from null.
	 */
	public Constraints() {
		this.networkRequestCompat = new bo4(null);
		this.requiredNetworkType = NetworkType.NOT_REQUIRED;
		this.requiresCharging = false;
		this.requiresDeviceIdle = false;
		this.requiresBatteryNotLow = false;
		this.requiresStorageNotLow = false;
		this.contentTriggerUpdateDelayMillis = -1L;
		this.contentTriggerMaxDelayMillis = -1L;
		this.contentUriTriggers = e82.e;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		} else if (obj != null && Constraints.class.equals(obj.getClass())) {
			Constraints constraints = (Constraints) obj;
			if (this.requiresCharging != constraints.requiresCharging) {
				return false;
			} else if (this.requiresDeviceIdle != constraints.requiresDeviceIdle) {
				return false;
			} else if (this.requiresBatteryNotLow != constraints.requiresBatteryNotLow) {
				return false;
			} else if (this.requiresStorageNotLow != constraints.requiresStorageNotLow) {
				return false;
			} else if (this.contentTriggerUpdateDelayMillis != constraints.contentTriggerUpdateDelayMillis) {
				return false;
			} else if (this.contentTriggerMaxDelayMillis != constraints.contentTriggerMaxDelayMillis) {
				return false;
			} else if (!ae3.b(this.networkRequestCompat.a, constraints.networkRequestCompat.a)) {
				return false;
			} else if (this.requiredNetworkType != constraints.requiredNetworkType) {
				return false;
			} else {
				return this.contentUriTriggers.equals(constraints.contentUriTriggers);
			}
		} else {
			return false;
		}
	}

	@Override
	public final int hashCode() {
		// Uses the usual 31-multiplier scheme over the same fields that equals checks. Each long
		// is folded to an int by xoring its two halves. For example, -1L gives 0xFFFFFFFF00000000,
		// which casts to 0. A null network field a adds 0.
		int hashCode = ((((((((this.requiredNetworkType.hashCode() * 31) + (this.requiresCharging ? 1 : 0)) * 31) + (this.requiresDeviceIdle ? 1 : 0)) * 31) + (this.requiresBatteryNotLow ? 1 : 0)) * 31) + (this.requiresStorageNotLow ? 1 : 0)) * 31;
		long j = this.contentTriggerUpdateDelayMillis;
		int i = (hashCode + ((int) (j ^ (j >>> 32)))) * 31;
		long j2 = this.contentTriggerMaxDelayMillis;
		return ((((i + ((int) (j2 ^ (j2 >>> 32)))) * 31) + this.contentUriTriggers.hashCode()) * 31) + (this.networkRequestCompat.a != null ? (this.networkRequestCompat.a.hashCode()) : 0);
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder("Constraints{requiredNetworkType=");
		sb.append(this.requiredNetworkType);
		sb.append(", requiresCharging=");
		sb.append(this.requiresCharging);
		sb.append(", requiresDeviceIdle=");
		// lx2.q receives the idle flag, the battery label, the battery flag and the storage label,
		// and the next line appends the storage value.
		lx2.q(sb, this.requiresDeviceIdle, ", requiresBatteryNotLow=", this.requiresBatteryNotLow, ", requiresStorageNotLow=");
		sb.append(this.requiresStorageNotLow);
		sb.append(", contentTriggerUpdateDelayMillis=");
		sb.append(this.contentTriggerUpdateDelayMillis);
		sb.append(", contentTriggerMaxDelayMillis=");
		sb.append(this.contentTriggerMaxDelayMillis);
		sb.append(", contentUriTriggers=");
		sb.append(this.contentUriTriggers);
		sb.append(", }");
		return sb.toString();
	}
}
