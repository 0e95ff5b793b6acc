/*
 * Immutable description of an image frame: a path, four floats, a mode, a timestamp, a rotation
 * and a flip flag, plus a per-instance serial number. Equality and hashing cover every field
 * except serialNumber, so two frames built from the same arguments are equal even though their
 * serials differ.
 */
package unnamed;

public final class ImageFrame {
    public static int instanceCount;
    /**
     * Constructors synchronize on this object, so concurrent constructions each take a distinct
     * serial.
     */
    public static final EmptyMarker lock = new EmptyMarker((byte) 18);
    public final String name;
    public final float offsetX;
    public final float offsetY;
    public final float scaleX;
    public final float scaleY;
    public final ImageMode mode;
    public final long timestamp;
    public final int rotation;
    public final boolean flipped;
    public final int serialNumber;

    public ImageFrame(String path, float angle, float scale, float offsetX, float offsetY, ImageMode mode, long timestamp, int rotation, boolean flipped) {
        int serial;
        synchronized (lock) {
            // Post-increment: the first frame gets 0 and the next 1; past Integer.MAX_VALUE the
            // int wraps to negative.
            serial = instanceCount++;
        }
        this.name = path;
        // Parameters are stored by position: angle into offsetX, scale into offsetY, offsetX into
        // scaleX and offsetY into scaleY.
        this.offsetX = angle;
        this.offsetY = scale;
        this.scaleX = offsetX;
        this.scaleY = offsetY;
        this.mode = mode;
        this.timestamp = timestamp;
        this.rotation = rotation;
        this.flipped = flipped;
        this.serialNumber = serial;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImageFrame)) {
            return false;
        }
        ImageFrame obj = (ImageFrame) other;
        String sr1 = obj.name;
        boolean srcOk = Equality.equal(this.name, sr1) && Dimensions.isEqualFloat(this.offsetX, obj.offsetX) &&
                Dimensions.isEqualFloat(this.offsetY, obj.offsetY) &&
                Dimensions.isEqualFloat(this.scaleX, obj.scaleX) && Dimensions.isEqualFloat(this.scaleY, obj.scaleY);
        return srcOk && this.mode.equals(obj.mode) &&
                TimeUtils.equal(this.timestamp, obj.timestamp) &&
                this.rotation == obj.rotation &&
                this.flipped == obj.flipped;
    }

    @Override
    public final int hashCode() {
        // Starts from name's hash times 31, then folds in each field in the order equals compares
        // them; a null name or mode throws NullPointerException here.
        int result = this.name.hashCode() * 31;
        result = HashMixer.mixFloat(this.offsetX, result, 31);
        result = HashMixer.mixFloat(this.offsetY, result, 31);
        result = HashMixer.mixFloat(this.scaleX, result, 31);
        result = HashMixer.mixFloat(this.scaleY, result, 31);
        result = (this.mode.hashCode() + result) * 31;
        result = LongHashMixer.mixLong(result, 31, this.timestamp);
        result = HashMixer.mixInt(this.rotation, result, 31);
        return Boolean.hashCode(this.flipped) + result;
    }
}
