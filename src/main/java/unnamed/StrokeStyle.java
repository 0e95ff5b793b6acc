/*
 * Value class for stroke paint settings: width, miter limit, cap, join and an optional path
 * effect. equals and hashCode compare all five fields, and toString prints cap and join by
 * readable names.
 */
package unnamed;

public final class StrokeStyle extends PaintStyle {
    public final float width;
    public final float miter;
    public final int cap;
    public final int join;
    public final LinePathEffect pathEffect;

    /**
     * Default-argument form: mask bits 2, 4, 8 and 16 replace miter with 4.0, cap and join with 0,
     * and pathEffect with null, while width is always taken as given. Example: mask 0x1E yields a
     * stroke with miter 4.0, Butt cap, Miter join and no effect.
     */
    public StrokeStyle(float width, float miter, int cap, int join, LinePathEffect pathEffect, int mask) {
        // Bits of mask select the default value for each optional argument
        float f = (mask & 2) != 0 ? 4.0F : miter;
        int capValue = (mask & 4) != 0 ? 0 : cap;
        int joinValue = (mask & 8) != 0 ? 0 : join;
        LinePathEffect effect = (mask & 0x10) != 0 ? null : pathEffect;
        this.width = width;
        this.miter = f;
        this.cap = capValue;
        this.join = joinValue;
        this.pathEffect = effect;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StrokeStyle)) {
            return false;
        }
        StrokeStyle strokeStyle = (StrokeStyle) other;
        if (this.width != strokeStyle.width || this.miter != strokeStyle.miter || this.cap != strokeStyle.cap || this.join != strokeStyle.join || !Equality.areEqual(this.pathEffect, strokeStyle.pathEffect)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier chain over width, miter, cap and join, to which a null path effect adds
        // 0.
        int hashValue = Float.hashCode(this.width) * 31;
        int miterHash = Registry.mixFloat(this.miter, hashValue, 31);
        int capHash = Registry.mixInt(this.cap, miterHash, 31);
        int joinHash = Registry.mixInt(this.join, capHash, 31);
        LinePathEffect pathEffect = this.pathEffect;
        return joinHash + (pathEffect != null ? pathEffect.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String text;
        // Cap 0, 1 and 2 print as Butt, Round and Square, and join 0, 1 and 2 as Miter, Round and
        // Bevel; other codes print Unknown, with concat reused as the join text.
        int i = this.cap;
        String concat = "Unknown";
        if (i == 0) {
            text = "Butt";
        } else if (i == 1) {
            text = "Round";
        } else {
            text = i != 2 ? concat : "Square";
        }
        int i2 = this.join;
        if (i2 == 0) {
            concat = "Miter";
        } else if (i2 == 1) {
            concat = "Round";
        } else if (i2 == 2) {
            concat = "Bevel";
        }
        StringBuilder sb = RuntimeHelper.newBuilder("Stroke(width=", this.width, ", miter=", this.miter, ", cap=");
        StringUtil.appendAll(sb, text, ", join=", concat, ", pathEffect=");
        sb.append(this.pathEffect);
        sb.append(")");
        return sb.toString();
    }
}
