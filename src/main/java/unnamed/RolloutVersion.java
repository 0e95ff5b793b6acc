/*
 * Parcelable rollout version made of a name, a version kept as an int or a long, and a
 * fully-rolled-out flag. getEffectiveVersion uses the long unless it is -1 and otherwise falls
 * back to the int. equals, hashCode and toString compare or show only that effective value.
 * writeToParcel writes the raw int as field 2 and the effective value as field 3.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class RolloutVersion extends ParcelableBase {
    public static final Parcelable.Creator<RolloutVersion> CREATOR = new ParcelableCreator((byte) 21);
    public final String name;
    public final int versionInt;
    public final long versionLong;
    public final boolean fullyRolledOut;

    public RolloutVersion(String str, int i, long j, boolean z) {
        this.name = str;
        this.versionInt = i;
        this.versionLong = j;
        this.fullyRolledOut = z;
    }

    public RolloutVersion(String str, long j) {
        // The int is set to -1, so the long is the version. For example, (x, 5) has effective
        // version 5.
        this(str, -1, j, false);
    }

    public long getEffectiveVersion() {
        long j = this.versionLong;
        // A long of -1 means unset. For example, (n, 7, -1, false) reports 7, while (n, 7, 9,
        // false) reports 9.
        if (j != -1) {
            return j;
        }
        return (long) this.versionInt;
    }

    public boolean equals(Object o) {
        if (!(o instanceof RolloutVersion)) {
            return false;
        }
        RolloutVersion rolloutVersion = (RolloutVersion) o;
        // Since only the effective version is compared, (n, 7, -1, z) equals (n, -1, 7, z).
        if (!Objects2.equal(this.name, rolloutVersion.name) || getEffectiveVersion() != rolloutVersion.getEffectiveVersion() || this.fullyRolledOut != rolloutVersion.fullyRolledOut) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.name, Long.valueOf(getEffectiveVersion()), Boolean.valueOf(this.fullyRolledOut)});
    }

    public String toString() {
        ie4 stringHelper = new ie4(this);
        stringHelper.z(this.name, "name");
        stringHelper.z(Long.valueOf(getEffectiveVersion()), "version");
        stringHelper.z(Boolean.valueOf(this.fullyRolledOut), "is_fully_rolled_out");
        return stringHelper.toString();
    }

    public void writeToParcel(Parcel out, int flags) {
        // The fields sit in a block that beginHeader opens and finishHeader closes using the
        // returned mark. Each value follows a header that carries its field number.
        int mark = PaddingModifiers.beginHeader(out, 20293);
        PaddingModifiers.writeString(out, 1, this.name);
        PaddingModifiers.writeHeader(out, 2, 4);
        out.writeInt(this.versionInt);
        long versionLong2 = getEffectiveVersion();
        PaddingModifiers.writeHeader(out, 3, 8);
        out.writeLong(versionLong2);
        PaddingModifiers.writeHeader(out, 4, 4);
        // The flag is written as the int 1 or 0.
        out.writeInt(this.fullyRolledOut ? 1 : 0);
        PaddingModifiers.finishHeader(out, mark);
    }
}
