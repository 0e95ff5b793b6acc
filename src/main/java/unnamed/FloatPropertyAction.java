/*
 * Transform that reads owner's rotationX as a float and writes it into the alpha of the
 * GraphicsLayerState it receives, then returns Unit. The mode 0 case and the default run the same
 * statement, so mode does not change the result.
 */
package unnamed;

public final class FloatPropertyAction implements Transform {
    public final byte mode;
    public final PropertyOwner owner;

    public FloatPropertyAction(PropertyOwner owner, byte mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object o) {
        byte mode = this.mode;
        UnitValue unit = UnitValue.INSTANCE;
        PropertyOwner owner = this.owner;
        GraphicsLayerState layer = (GraphicsLayerState) o;
        switch (mode) {
            case 0:
                layer.setAlpha(((Number) owner.rotationX.getValue()).floatValue());
                break;
            default:
                layer.setAlpha(((Number) owner.rotationX.getValue()).floatValue());
                break;
        }
        return unit;
    }
}
