/*
 * Immutable value record of one log event: timestamps, an optional code, compliance and network
 * data, experiment ids, and a source extension given either as bytes or as a proto3 JSON string.
 * equals, hashCode and toString all cover every field. The byte array is compared, hashed and
 * printed by content rather than by reference.
 */
package unnamed;

import java.util.Arrays;

public final class LogEvent extends EventBase {
    public final long eventTimeMs;
    public final Integer eventCode;
    public final ComplianceData complianceData;
    public final long eventUptimeMs;
    /**
     * Kept as the same array object passed to the constructor, so later changes to that array by
     * the caller show up in equals, hashCode and toString.
     */
    public final byte[] sourceExtension;
    public final String sourceExtensionJsonProto3;
    public final long timezoneOffsetSeconds;
    public final NetworkConnectionInfo networkConnectionInfo;
    public final ExperimentIds experimentIds;

    public LogEvent(long eventTimeMs, Integer eventCode, ComplianceData complianceData, long eventUptimeMs, byte[] bArr, String str, long timezoneOffsetSeconds, NetworkConnectionInfo networkConnectionInfo, ExperimentIds experimentIds) {
        this.eventTimeMs = eventTimeMs;
        this.eventCode = eventCode;
        this.complianceData = complianceData;
        this.eventUptimeMs = eventUptimeMs;
        this.sourceExtension = bArr;
        this.sourceExtensionJsonProto3 = str;
        this.timezoneOffsetSeconds = timezoneOffsetSeconds;
        this.networkConnectionInfo = networkConnectionInfo;
        this.experimentIds = experimentIds;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof EventBase)) {
            return false;
        }
        LogEvent logEvent = (LogEvent) object;
        // Long fields compare with ==. Nullable fields match when both are null or when equals
        // holds. The byte arrays match when Arrays.equals does, including when both are null.
        if (this.eventTimeMs == logEvent.eventTimeMs
                && (this.eventCode == null ? logEvent.eventCode == null : this.eventCode.equals(logEvent.eventCode))
                && (this.complianceData == null ? logEvent.complianceData == null : this.complianceData.equals(logEvent.complianceData))
                && this.eventUptimeMs == logEvent.eventUptimeMs
                && Arrays.equals(this.sourceExtension, logEvent.sourceExtension)
                && (this.sourceExtensionJsonProto3 == null ? logEvent.sourceExtensionJsonProto3 == null : this.sourceExtensionJsonProto3.equals(logEvent.sourceExtensionJsonProto3))
                && this.timezoneOffsetSeconds == logEvent.timezoneOffsetSeconds
                && (this.networkConnectionInfo == null ? logEvent.networkConnectionInfo == null : this.networkConnectionInfo.equals(logEvent.networkConnectionInfo))
                && (this.experimentIds == null ? logEvent.experimentIds == null : this.experimentIds.equals(logEvent.experimentIds))) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts from 1000003. Each field is XORed in and the result multiplied by 1000003. A long
        // is folded to an int as (v ^ v >>> 32), so 0x100000001L folds to 0. Null fields add 0,
        // and Arrays.hashCode(null) is 0, so hashes stay consistent with equals.
        long j = this.eventTimeMs;
        int iHashCode = (((1000003 ^ ((int) (j ^ (j >>> 32)))) * 1000003) ^ (this.eventCode == null ? 0 : this.eventCode.hashCode())) * 1000003;
        int iHashCode2 = this.complianceData == null ? 0 : this.complianceData.hashCode();
        long j2 = this.eventUptimeMs;
        int iHashCode3 = (((((iHashCode ^ iHashCode2) * 1000003) ^ ((int) (j2 ^ (j2 >>> 32)))) * 1000003) ^ Arrays.hashCode(this.sourceExtension)) * 1000003;
        int iHashCode4 = this.sourceExtensionJsonProto3 == null ? 0 : this.sourceExtensionJsonProto3.hashCode();
        long j3 = this.timezoneOffsetSeconds;
        int iHashCode5 = (((iHashCode3 ^ iHashCode4) * 1000003) ^ ((int) (j3 ^ (j3 >>> 32)))) * 1000003;
        int iHashCode6 = this.networkConnectionInfo == null ? 0 : this.networkConnectionInfo.hashCode();
        return ((iHashCode6 ^ iHashCode5) * 1000003) ^ (this.experimentIds != null ? this.experimentIds.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Arrays.toString prints the bytes as a bracketed list, or "null" when absent.
        return "LogEvent{eventTimeMs=" + this.eventTimeMs + ", eventCode=" + this.eventCode + ", complianceData=" + this.complianceData
                + ", eventUptimeMs=" + this.eventUptimeMs + ", sourceExtension=" + Arrays.toString(this.sourceExtension)
                + ", sourceExtensionJsonProto3=" + this.sourceExtensionJsonProto3 + ", timezoneOffsetSeconds=" + this.timezoneOffsetSeconds
                + ", networkConnectionInfo=" + this.networkConnectionInfo + ", experimentIds=" + this.experimentIds + "}";
    }
}
