/*
 * Message-like class holding a text string and one value slot that may carry a long, boolean,
 * double, string or byte string, with valueCase_ recording which. Each setter replaces value_ and
 * its case, so only the last value set is kept, and each getter returns its type's default when
 * the stored case differs. A single default instance is registered with CallableBase at class load
 * and backs newBuilder and dynamicMethod.
 */
package unnamed;

public final class FieldValue extends CallableBase {
    private static final FieldValue DEFAULT_INSTANCE;
    /**
     * Bit 0 is set once setText has run; no other bit is used here.
     */
    private int bitField0_;
    /**
     * 0 means unset, then 1 long, 2 boolean, 3 double, 4 string, 5 bytes.
     */
    private int valueCase_;
    private Object value_;

    static {
        FieldValue photoQAv2FieldValue = new FieldValue();
        DEFAULT_INSTANCE = photoQAv2FieldValue;
        CallableBase.registerDefaultInstance(FieldValue.class, photoQAv2FieldValue);
    }

    public FieldValue() {
        this.valueCase_ = 0;
        // Starting at "" and rejecting null in setText means getText never returns null.
        this.text_ = "";
    }

    public static FieldValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static FieldValueBuilder newBuilder() {
        return (FieldValueBuilder) DEFAULT_INSTANCE.toBuilder();
    }

    private String text_;

    public final void setText(String str) {
        // getClass throws NullPointerException on null before any field changes; the other
        // reference setters do the same.
        str.getClass();
        this.bitField0_ |= 1;
        this.text_ = str;
    }

    public final void setLongValue(long j) {
        this.valueCase_ = 1;
        this.value_ = Long.valueOf(j);
    }

    public final void setBooleanValue(boolean z) {
        this.valueCase_ = 2;
        this.value_ = Boolean.valueOf(z);
    }

    public final void setDoubleValue(double d) {
        this.valueCase_ = 3;
        this.value_ = Double.valueOf(d);
    }

    public final void setStringValue(String str) {
        str.getClass();
        this.valueCase_ = 4;
        this.value_ = str;
    }

    public final void setBytesValue(ByteString byteString) {
        byteString.getClass();
        this.valueCase_ = 5;
        this.value_ = byteString;
    }

    // no value set (case 0) is reported as 6
    public final int getValueCase() {
        // Stored cases 1 to 5 are returned unchanged, and any other stored value gives 0.
        int i = this.valueCase_;
        if (i == 0) {
            return 6;
        }
        if (i == 1) {
            return 1;
        }
        if (i == 2) {
            return 2;
        }
        if (i == 3) {
            return 3;
        }
        if (i != 4) {
            return i != 5 ? 0 : 5;
        }
        return 4;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Keyed by i - 1: 2 gives the message info, 3 a new instance, 4 a builder, 5 and 6 the
        // default instance, anything else null.
        int i2 = i - 1;
        if (i2 != 2) {
            if (i2 != 3) {
                if (i2 != 4) {
                    if (i2 != 5) {
                        if (i2 != 6) {
                            return null;
                        }
                        return CallableBase.defaultInstanceOf(FieldValue.class);
                    }
                    return DEFAULT_INSTANCE;
                }
                return new FieldValueBuilder(DEFAULT_INSTANCE);
            }
            return new FieldValue();
        }
        return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
    }

    public final String getText() {
        return this.text_;
    }

    public final long getLongValue() {
        if (this.valueCase_ == 1) {
            return ((Long) this.value_).longValue();
        }
        return 0L;
    }

    public final boolean getBooleanValue() {
        if (this.valueCase_ == 2) {
            return ((Boolean) this.value_).booleanValue();
        }
        return false;
    }

    public final double getDoubleValue() {
        if (this.valueCase_ == 3) {
            return ((Double) this.value_).doubleValue();
        }
        return 0.0d;
    }

    public final String getStringValue() {
        if (this.valueCase_ == 4) {
            return (String) this.value_;
        }
        return "";
    }

    public final EmptyByteString getBytesValue() {
        if (this.valueCase_ == 5) {
            return (EmptyByteString) this.value_;
        }
        return EmptyByteString.EMPTY;
    }
}
