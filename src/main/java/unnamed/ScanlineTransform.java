/*
 * Places every non-null child of a measure result into the scope passed to g, at the offset that
 * result.a.b.a computes from the child's packed size, the container's packed size and nk3.Ltr. The
 * kind byte selects which child array and which size pair are used, and g returns b67.a either
 * way.
 */
package unnamed;

public final class ScanlineTransform extends dk3 implements rt2 {
    public final byte kind;
    public final ol measureResult;

    public ScanlineTransform(ol measureResult, byte kind) {
        super(1);
        this.kind = kind;
        this.measureResult = measureResult;
    }

    @Override
    public final Object g(Object obj) {
        b67 unit = b67.a;
        ol result = this.measureResult;
        // Kind 0 reads children c with width e and height g; any other kind reads children b with
        // width d and height f.
        switch (this.kind) {
            case 0:
                b95 scope = (b95) obj;
                c95[] placeables = result.c;
                placeables.getClass();
                int width = result.e;
                int height = result.g;
                for (c95 placeable : placeables) {
                    if (placeable != null) {
                        // Sizes are packed as (width << 32) | height
                        long offset = result.a.b.a(((long) placeable.e << 32) | (placeable.X & 4294967295L), (height & 4294967295L) | ((long) width << 32), nk3.Ltr);
                        // b95.h gets the high 32 bits of the offset first and the low 32 bits
                        // second, matching the width-high, height-low packing.
                        b95.h(scope, placeable, (int) (offset >> 32), (int) (offset & 4294967295L));
                    }
                }
                return unit;
            default:
                b95 scope2 = (b95) obj;
                c95[] placeables2 = result.b;
                placeables2.getClass();
                int width2 = result.d;
                int height2 = result.f;
                for (c95 placeable2 : placeables2) {
                    if (placeable2 != null) {
                        long offset2 = result.a.b.a((placeable2.X & 4294967295L) | ((long) placeable2.e << 32), (height2 & 4294967295L) | ((long) width2 << 32), nk3.Ltr);
                        b95.h(scope2, placeable2, (int) (offset2 >> 32), (int) (offset2 & 4294967295L));
                    }
                }
                return unit;
        }
    }
}
