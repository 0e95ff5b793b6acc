/*
 * Mutable set of layer drawing properties. Each setter compares the new value with the current one
 * and, only on a change, ORs that property's bit into dirtyFlags before storing it. Several fields
 * have no setter and are assigned directly or in reset. Density and font scale come from the
 * replaceable delegate. reset writes defaults back and then zeroes dirtyFlags.
 */
package unnamed;

public final class GraphicsLayerState implements DensityScope {
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public float alpha = 1.0f;
    public float translationX;
    public float translationY;
    public float shadowElevation = 8.0f;
    public float rotationX;
    public float rotationY;
    public float rotationZ;
    public float cameraDistance;
    public long transformOrigin;
    public boolean clip;
    public LayerEffect renderEffect;
    public long ambientShadowColor;
    public long size;
    public ShapeSpec shape;

    public LazyValues outline;
    public LayoutDir layoutDirection;
    public DensityScope delegate;
    public LayerBlend blendMode;
    public int compositingStrategy;
    public long internalOffset;

    /**
     * Bitmask of changed properties: scaleX 1, scaleY 2, alpha 4, translationX 8, translationY 16,
     * rotationZ 32, transformOrigin 64, size 128, rotationX 256, rotationY 512, cameraDistance
     * 1024, shadowElevation 2048, offset 4096, shape 8192, clip 16384, compositingStrategy 32768,
     * renderEffect 262144, filterQuality 524288, blendMode 1048576.
     */
    public int dirtyFlags;
    public int filterQuality;

    @Override
    public final float getFontScale() {
        // Both density values are read from delegate on every call, so assigning a new delegate
        // changes what later calls return.
        return this.delegate.getFontScale();
    }

    @Override
    public final float getDensity() {
        return this.delegate.getDensity();
    }

    /**
     * reset writes these same defaults back for every field here except delegate and
     * layoutDirection.
     */
    public GraphicsLayerState() {
        this.transformOrigin = TransformOriginF.serial;
        this.size = TransformOriginF.serial;
        this.internalOffset = GraphicsTypes.DEFAULT;
        this.shape = DefaultShapes.RECTANGLE;
        this.compositingStrategy = 0;
        this.ambientShadowColor = 9205357640488583168L;
        this.blendMode = LayerBlend.DEFAULT;
        this.delegate = DensityProvider.create();
        this.layoutDirection = LayoutDir.Ltr;
        this.filterQuality = 3;
    }

    public final void setAlpha(float value) {
        // Float equality makes a repeated value a no-op, e.g. setAlpha(0.5f) twice sets bit 4
        // once; NaN never equals itself, so setting NaN always marks alpha dirty.
        if (this.alpha == value) {
            return;
        }
        this.dirtyFlags |= 4;
        this.alpha = value;
    }

    public final void setTransformOrigin(long transformOrigin) {
        if (PackedLongs.equal(this.transformOrigin, transformOrigin)) {
            return;
        }
        this.dirtyFlags |= 64;
        this.transformOrigin = transformOrigin;
    }

    public final void setClip(boolean clip) {
        if (this.clip == clip) {
            return;
        }
        this.dirtyFlags |= 16384;
        this.clip = clip;
    }

    public final void setScaleY(float value) {
        if (this.scaleY == value) {
            return;
        }
        this.dirtyFlags |= 2;
        this.scaleY = value;
    }

    public final void setRotationZ(float value) {
        if (this.rotationZ == value) {
            return;
        }
        this.dirtyFlags |= 32;
        this.rotationZ = value;
    }

    public final void setShape(ShapeSpec shape) {
        if (!Equality.areEqual(this.shape, shape)) {
            this.dirtyFlags |= 8192;
            this.shape = shape;
        }
    }

    public final void setSize(long size) {
        if (PackedLongs.equal(this.size, size)) {
            return;
        }
        this.dirtyFlags |= 128;
        this.size = size;
    }

    public final void setOffset(long offset) {
        if (GraphicsTypes.checkOffsetEquals(this.internalOffset, offset)) {
            return;
        }
        this.dirtyFlags |= 4096;
        this.internalOffset = offset;
    }

    public final void reset() {
        // Setters are reused where they exist; fields without one repeat the same compare, flag,
        // assign pattern inline with their own bit.
        setScaleX(1f);
        setScaleY(1f);
        setAlpha(1f);
        if (this.translationX != 0.0f) {
            this.dirtyFlags |= 8;
            this.translationX = 0.0f;
        }
        if (this.translationY != 0.0f) {
            this.dirtyFlags |= 16;
            this.translationY = 0.0f;
        }
        setRotationZ(0f);
        setTransformOrigin(TransformOriginF.serial);
        setSize(TransformOriginF.serial);
        if (this.rotationX != 0.0f) {
            this.dirtyFlags |= 256;
            this.rotationX = 0.0f;
        }
        if (this.rotationY != 0.0f) {
            this.dirtyFlags |= 512;
            this.rotationY = 0.0f;
        }
        if (this.cameraDistance != 0.0f) {
            this.dirtyFlags |= 1024;
            this.cameraDistance = 0.0f;
        }
        if (this.shadowElevation != 8.0f) {
            this.dirtyFlags |= 2048;
            this.shadowElevation = 8.0f;
        }
        setOffset(GraphicsTypes.DEFAULT);
        setShape(DefaultShapes.RECTANGLE);
        setClip(false);
        LayerEffect currentRenderEffect = this.renderEffect;
        if (!Equality.areEqual(currentRenderEffect, null)) {
            this.dirtyFlags |= 262144;
            this.renderEffect = null;
        }
        if (this.filterQuality != 3) {
            this.dirtyFlags |= 524288;
            this.filterQuality = 3;
        }
        if (this.compositingStrategy != 0) {
            this.dirtyFlags |= 32768;
            this.compositingStrategy = 0;
        }
        LayerBlend defaultBlendMode = LayerBlend.DEFAULT;
        if (!Equality.areEqual(this.blendMode, defaultBlendMode)) {
            this.dirtyFlags |= 1048576;
            this.blendMode = defaultBlendMode;
        }
        // ambientShadowColor and outline are restored without setting any flag bit.
        this.ambientShadowColor = 9205357640488583168L;
        this.outline = null;
        // Zeroing the mask last discards every bit set above, so after reset the state reports no
        // pending changes.
        this.dirtyFlags = 0;
    }

    public final void setScaleX(float value) {
        if (this.scaleX == value) {
            return;
        }
        this.dirtyFlags |= 1;
        this.scaleX = value;
    }
}
