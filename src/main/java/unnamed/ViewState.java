/*
 * Mutable holder for a View, its four bounds, an enabled flag and three untyped values, all
 * exposed as public fields.
 */
package unnamed;

import android.view.View;

public final class ViewState {
    public Object data;
    public int bottom;
    public int left;
    public int right;
    public boolean enabled;
    public Object extra;
    public int top;
    public View view;
    public Object tag;
}
