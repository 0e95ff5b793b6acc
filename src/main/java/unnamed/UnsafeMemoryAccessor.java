/*
 * A MemoryAccessor that reads and writes primitives at raw offsets of an object through
 * sun.misc.Unsafe. Doubles and floats are stored as their long and int bit patterns. Boolean and
 * byte writes, and boolean reads, go to UnsafeAccess helpers chosen by its bigEndian flag.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends MemoryAccessor {
    public final byte variant;

    public UnsafeMemoryAccessor(Unsafe unsafe, byte b2) {
        // The superclass is always given byte 3, whatever b2 is; b2 is kept in variant.
        super(unsafe, (byte) 3);
        this.variant = b2;
    }

    @Override
    public final double getDouble(long j, Object obj) {
        switch (this.variant) {
            case 0:
                return Double.longBitsToDouble(this.unsafe.getLong(obj, j));
            default:
                return Double.longBitsToDouble(this.unsafe.getLong(obj, j));
        }
    }

    @Override
    public final float getFloat(long j, Object obj) {
        switch (this.variant) {
            case 0:
                return Float.intBitsToFloat(this.unsafe.getInt(obj, j));
            default:
                return Float.intBitsToFloat(this.unsafe.getInt(obj, j));
        }
    }

    @Override
    public final void putBoolean(Object obj, long j, boolean z) {
        switch (this.variant) {
            case 0:
                if (UnsafeAccess.bigEndian) {
                    UnsafeAccess.putByteBigEndian(z ? (byte) 1 : 0, j, obj);
                    return;
                } else {
                    UnsafeAccess.putByteLittleEndian(z ? (byte) 1 : 0, j, obj);
                    return;
                }
            default:
                if (UnsafeAccess.bigEndian) {
                    UnsafeAccess.putByteBigEndian(z ? (byte) 1 : 0, j, obj);
                    return;
                } else {
                    UnsafeAccess.putByteLittleEndian(z ? (byte) 1 : 0, j, obj);
                    return;
                }
        }
    }

    @Override
    public final void putByte(byte b2, long j, Object obj) {
        switch (this.variant) {
            case 0:
                if (UnsafeAccess.bigEndian) {
                    UnsafeAccess.putByteBigEndian(b2, j, obj);
                    return;
                } else {
                    UnsafeAccess.putByteLittleEndian(b2, j, obj);
                    return;
                }
            default:
                if (UnsafeAccess.bigEndian) {
                    UnsafeAccess.putByteBigEndian(b2, j, obj);
                    return;
                } else {
                    UnsafeAccess.putByteLittleEndian(b2, j, obj);
                    return;
                }
        }
    }

    @Override
    public final void putDouble(Object obj, long j, double d) {
        switch (this.variant) {
            case 0:
                long doubleToLongBits = Double.doubleToLongBits(d);
                this.unsafe.putLong(obj, j, doubleToLongBits);
                return;
            default:
                long doubleToLongBits2 = Double.doubleToLongBits(d);
                this.unsafe.putLong(obj, j, doubleToLongBits2);
                return;
        }
    }

    @Override
    public final void putFloat(Object obj, long j, float f) {
        switch (this.variant) {
            case 0:
                int floatToIntBits = Float.floatToIntBits(f);
                this.unsafe.putInt(obj, j, floatToIntBits);
                return;
            default:
                int floatToIntBits2 = Float.floatToIntBits(f);
                this.unsafe.putInt(obj, j, floatToIntBits2);
                return;
        }
    }

    @Override
    public final boolean getBoolean(long j, Object obj) {
        switch (this.variant) {
            case 0:
                if (UnsafeAccess.bigEndian) {
                    return UnsafeAccess.getBooleanBigEndian(j, obj);
                }
                return UnsafeAccess.getBooleanLittleEndian(j, obj);
            default:
                if (UnsafeAccess.bigEndian) {
                    return UnsafeAccess.getBooleanBigEndian(j, obj);
                }
                return UnsafeAccess.getBooleanLittleEndian(j, obj);
        }
    }
}
