/*
 * Pairs a bounds provider with a pending ResultDeferred and renders both as text for debugging.
 */
package unnamed;

public final class Request {
    public final BoundsProvider bounds;
    public final ResultDeferred continuation;

    public Request(BoundsProvider bounds, ResultDeferred continuation) {
        this.bounds = bounds;
        this.continuation = continuation;
    }

    public final String toString() {
        String str;
        ResultDeferred resultDeferred = this.continuation;
        // When the continuation's context carries a coroutine name, it is inserted in brackets,
        // giving text such as Request@1f[loader](currentBounds()=..., continuation=...) with the
        // hash code written in hex.
        CoroutineNameElement nameElement = (CoroutineNameElement) resultDeferred.context.get(CoroutineNameElement.KEY);
        if (nameElement != null) {
            str = nameElement.name;
        } else {
            str = null;
        }
        int hashCode = hashCode();
        CharUtils.checkRadix(16);
        String hex = Integer.toString(hashCode, 16);
        hex.getClass();
        return "Request@" + hex + (str != null ? StringBuilderExt.concat("[", str, "](") : "(") + "currentBounds()=" + this.bounds.currentBounds() + ", continuation=" + resultDeferred + ")";
    }
}
