/*
 * Keeps one ViewState per View in a fixed tag slot and creates it on first request, so later calls
 * return the same object. A shared default Category spec is built at class load, and subclasses
 * supply computeSize.
 */
package unnamed;

import android.view.View;

public abstract class ViewStateHelper {
    public static final Category defaultSpec;

    static {
        TaggedFunction content = new TaggedFunction((byte) 18);
        defaultSpec = new Category(-1759434350, false, content);
    }

    public static final ViewState getOrCreateState(View view0) {
        ViewState viewState0 = (ViewState) view0.getTag(2131296409);
        if(viewState0 == null) {
            viewState0 = new ViewState();
            view0.setTag(2131296409, viewState0);
        }
        return viewState0;
    }

    public abstract int computeSize(int arg1, int arg2, Direction arg3);
}
