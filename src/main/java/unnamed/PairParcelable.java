/*
 * A Parcelable holding a pair of strings, key and value.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class PairParcelable extends ParcelableBase {
  public String key;

  public String value;

  public static final Parcelable.Creator<PairParcelable> CREATOR = new ParcelableCreator((byte) 7);

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // Both strings are written inside an object header, the key under field id 2 and the value
    // under 3; the header is then closed using the position returned when it was opened.
    int beginObjectHeader = PaddingModifiers.beginObjectHeader(dest, 20293);
    PaddingModifiers.writeString(dest, 2, this.key);
    PaddingModifiers.writeString(dest, 3, this.value);
    PaddingModifiers.finishObjectHeader(dest, beginObjectHeader);
  }
}
