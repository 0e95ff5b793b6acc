/*
 * Searches a view tree for a pending view, descending only into views that are keys of viewMap and
 * visiting children from last to first. A non-null result from any child ends the search at once.
 * For a tracked view, the last entry of the list stored under a fixed tag is then dereferenced
 * before a static library call.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

public final class ViewTracker { 
    public static final ArrayList pendingViews;
    public WeakHashMap viewMap;
    public SparseArray viewArray;
    public WeakReference hostRef;

    static {
        pendingViews = new ArrayList();
    }

    public final View findPendingView(View view0) {
        if(this.viewMap != null && this.viewMap.containsKey(view0)) {
            if(view0 instanceof ViewGroup) {
                for(int v = ((ViewGroup)view0).getChildCount() - 1; v >= 0; --v) {
                    View view1 = this.findPendingView(((ViewGroup)view0).getChildAt(v));
                    if(view1 != null) {
                        return view1;
                    }
                }
            }
            ArrayList arrayList0 = (ArrayList)view0.getTag(2131296475);
            if(arrayList0 != null) {
                int v1 = arrayList0.size() - 1;
                if(v1 >= 0) {
                    // getClass dereferences the last entry, so a null entry throws before the call
                    // that follows.
                    arrayList0.get(v1).getClass();
                    io.sentry.d2.e();
                }
            }
        }
        return null;
    }
}
