/*
 * A parcelable record of message metadata, made up of six strings and an int priority, written as
 * a tagged object in which each value carries a numeric field id.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class FirebaseMessageRecord extends ParcelableBase {

    public final String appId;
    public int priority;
    public final String packageName;
    public final String sdkVersion;
    public final String senderId;
    public final String collapseKey;
    public final String messageType;

    public FirebaseMessageRecord(int priority, String packageName, String appId, String senderId, String collapseKey, String messageType, String sdkVersion) {
        this.packageName = packageName;
        this.appId = appId;
        this.senderId = senderId;
        this.collapseKey = collapseKey;
        this.messageType = messageType;
        this.priority = priority;
        this.sdkVersion = sdkVersion;
    }

    /**
     * This constructor leaves priority at the int default 0 and fixes sdkVersion to a built-in
     * string.
     */
    public FirebaseMessageRecord(String packageName, String appId, String senderId, String collapseKey, String messageType) {
        this.packageName = packageName;
        this.appId = appId;
        this.senderId = senderId;
        this.collapseKey = collapseKey;
        this.messageType = messageType;
        this.sdkVersion = "fcm-26.0.1";
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Starts the tagged object; endObject at the end closes it using the position returned
        // here.
        int pos = PaddingModifiers.beginObject(dest, 20293);
        PaddingModifiers.writeString(dest, 1, this.packageName);
        PaddingModifiers.writeString(dest, 2, this.appId);
        PaddingModifiers.writeString(dest, 3, this.senderId);
        PaddingModifiers.writeString(dest, 4, this.collapseKey);
        PaddingModifiers.writeString(dest, 5, this.messageType);
        int priority = this.priority;
        // priority has no string helper, so a header with id 6 and size 4 is written before the
        // raw int.
        PaddingModifiers.writeHeader(dest, 6, 4);
        dest.writeInt(priority);
        PaddingModifiers.writeString(dest, 7, this.sdkVersion);
        PaddingModifiers.endObject(dest, pos);
    }

    public static final Parcelable.Creator<FirebaseMessageRecord> CREATOR = new RecordCreator((byte) 7);
}
