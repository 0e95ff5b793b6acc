/*
 * Renders a field from a two-argument call. The first argument is cast to UiComposer and passed,
 * with the stored schema, callback, enabled flag and changed bits, to FieldCodec.render. The
 * second argument is ignored and UnitValue is returned.
 */
package unnamed;

public final class FieldMapper implements TwoArgContent {
    public final FieldSchema schema;
    public final ActionCallback callback;
    public final boolean enabled;
    public final byte changed;

    public FieldMapper(FieldSchema fieldSchema, ActionCallback actionCallback, boolean z, int i) {
        this.schema = fieldSchema;
        this.callback = actionCallback;
        this.enabled = z;
        this.changed = (byte) i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        // Bit 0 is always forced on in the changed value before ChangedFlags.update sees it.
        FieldCodec.render(ChangedFlags.update(this.changed | 1), this.callback, composer, this.schema, this.enabled);
        return UnitValue.INSTANCE;
    }
}
