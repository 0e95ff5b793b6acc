/*
 * Proxy camera command that is its own command key. delegateToSelf forwards to the target, cast to
 * this same type. invoke calls delegateToSelf and then throws, so it never returns normally.
 */
package unnamed;

public final class SelfDelegatingProxy extends ProxyBase implements CameraCommand, SuspendFunction2 {
    @Override
    public CommandKey getKey() {
        // Reading ClassKeys.KEY makes that class initialize before this is returned.
        ClassKeys.KEY.getClass();
        return this;
    }

    public void delegateToSelf() {
        ((SelfDelegatingProxy) this.getTarget()).delegateToSelf();
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        this.delegateToSelf();
        throw null;
    }

    public SelfDelegatingProxy(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }
}
