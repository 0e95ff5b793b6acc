/*
 * Wraps a RemoteAction: a() passes it to r95.j, then returns b67.a.
 */
package unnamed;

import android.app.RemoteAction;

public final class RemoteActionInvoker implements pt2 {
    public final RemoteAction action;

    public RemoteActionInvoker(RemoteAction action) {
        this.action = action;
    }

    @Override
    public final Object a() {
        r95.j(action);
        return b67.a;
    }

}
