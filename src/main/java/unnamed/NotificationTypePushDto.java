/*
 * Push message carrying a type string and a payload, built by a serializer that reports through a
 * bitmask which fields it read.
 */
package unnamed;

public final class NotificationTypePushDto extends BasePushDto {
    public static final NotificationTypePushDtoCompanion Companion = new NotificationTypePushDtoCompanion();
    public final String type;
    public final NotificationPayload payload;

    public NotificationTypePushDto(int i, String str, NotificationPayload notificationPayload) {
        // Both fields are required when deserializing.
        if (3 != (i & 3)) {
            // i must have both low bits set; e.g. i = 1 gives 1 & 3 = 1, so throwMissing runs with
            // the expected mask 3 and the serializer's descriptor.
            MissingFields.throwMissing(i, 3, NotificationTypePushDtoSerializer.INSTANCE.getDescriptor());
            // throw null keeps control from reaching the assignments if throwMissing returns.
            throw null;
        }
        super();
        this.type = str;
        this.payload = notificationPayload;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotificationTypePushDto)) {
            return false;
        }
        NotificationTypePushDto dto = (NotificationTypePushDto) obj;
        if (!Intrinsics.areEqual(this.type, dto.type) || !Intrinsics.areEqual(this.payload, dto.payload)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // payloadHash + typeHash * 31, calling hashCode on both fields directly.
        return this.payload.hashCode() + (this.type.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "NotificationTypePushDto(type=" + this.type + ", payload=" + this.payload + ")";
    }
}
