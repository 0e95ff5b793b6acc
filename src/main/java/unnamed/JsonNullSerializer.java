/*
 * Serializer object for the kotlinx.serialization JsonNull type, with its descriptor built once in
 * the static block.
 */
package unnamed;

public final class JsonNullSerializer implements zi3 {
    public static final JsonNullSerializer INSTANCE = new JsonNullSerializer();
    public static final w46 descriptor;

    static {
        descriptor = ut8.b("kotlinx.serialization.json.JsonNull", z46.c, new u46[0]);
    }

    @Override
    public final void a(ii6 encoder, Object value) {
        j79.f(encoder);
        encoder.o();
    }

    @Override
    public final Object c(xs1 decoder) {
        j79.e(decoder);
        // Fails with an "Expected 'null' literal" error when decoder.w() is true; otherwise
        // returns the shared jh3.INSTANCE.
        if(decoder.w()) {
            throw new rg3(o79.d(-1, "Expected 'null' literal", null, null, null), null);
        }

        return jh3.INSTANCE;
    }

    @Override
    public final u46 d() {
        return JsonNullSerializer.descriptor;
    }
}
