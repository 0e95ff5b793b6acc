/*
 * Value object holding three work contexts, a size source, a scale and a precision mode. equals
 * and hashCode cover only these six fields. The factories and other settings printed by toString
 * are fixed to ImageFactory.DEFAULT or null, so they never make two instances differ.
 */
package unnamed;

public final class ImageOptions {
    public final WorkContext interceptorContext;
    public final WorkContext fetcherContext;
    public final WorkContext decoderContext;
    public final SizeSource sizeResolver;
    public final ScaleMode scale;
    public final PrecisionMode precision;

    public ImageOptions(WorkContext interceptorContext, WorkContext fetcherContext, WorkContext decoderContext, SizeSource sizeResolver, ScaleMode scale, PrecisionMode precision) {
        this.interceptorContext = interceptorContext;
        this.fetcherContext = fetcherContext;
        this.decoderContext = decoderContext;
        this.sizeResolver = sizeResolver;
        this.scale = scale;
        this.precision = precision;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ImageOptions) {
                ImageOptions other = (ImageOptions) obj;
                // Contexts and size source are compared with the null-tolerant areEqual, and the
                // two modes by reference.
                if (Equality.areEqual(interceptorContext, other.interceptorContext) && Equality.areEqual(fetcherContext, other.fetcherContext) && Equality.areEqual(decoderContext, other.decoderContext) && Equality.areEqual(sizeResolver, other.sizeResolver) && this.scale == other.scale && precision == other.precision) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = 0;
        WorkContext interceptorContext = this.interceptorContext;
        int hash1 = (interceptorContext == null ? 0 : interceptorContext.hashCode()) * 31;
        WorkContext fetcherContext = this.fetcherContext;
        int hash2 = (hash1 + (fetcherContext == null ? 0 : fetcherContext.hashCode())) * 31;
        WorkContext decoderContext = this.decoderContext;
        // 923521 is 31 to the fourth power, so the result equals hashing three further fields
        // whose hash is zero after decoderContext.
        int hash3 = (hash2 + (decoderContext == null ? 0 : decoderContext.hashCode())) * 923521;
        // The default factory's hash is added three times, once for each factory slot shown in
        // toString, so it shifts every hash by the same amount.
        ImageFactory factory = ImageFactory.DEFAULT;
        int hash4 = (factory.hashCode() + hash3) * 31;
        int hash5 = (factory.hashCode() + hash4) * 31;
        int hash6 = (factory.hashCode() + hash5) * 31;
        SizeSource sizeResolver = this.sizeResolver;
        int hash7 = (hash6 + (sizeResolver == null ? 0 : sizeResolver.hashCode())) * 31;
        ScaleMode scale = this.scale;
        int hash8 = (hash7 + (scale == null ? 0 : scale.hashCode())) * 31;
        PrecisionMode precision = this.precision;
        // A null precision adds zero, as every other null field does.
        return hash8 + (precision != null ? precision.hashCode() : hash);
    }

    @Override
    public final String toString() {
        ImageFactory factory = ImageFactory.DEFAULT;
        // File system and the three cache policies are always printed as null.
        return "Defined(fileSystem=null, interceptorCoroutineContext=" + interceptorContext + ", fetcherCoroutineContext=" + fetcherContext + ", decoderCoroutineContext=" + decoderContext + ", memoryCachePolicy=null, diskCachePolicy=null, networkCachePolicy=null, placeholderFactory=" + factory + ", errorFactory=" + factory + ", fallbackFactory=" + factory + ", sizeResolver=" + sizeResolver + ", scale=" + scale + ", precision=" + precision + ")";
    }
}
