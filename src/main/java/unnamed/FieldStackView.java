/*
 * A ViewGroup that holds one FieldView child, recorded in both lists with visibleCount 1. It
 * reports a size of zero and does nothing during layout.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class FieldStackView extends ViewGroup {

    public final byte kind;
    public final ArrayList views;
    public final ArrayList viewRefs;
    public final LayoutHelper layoutHelper;
    public int visibleCount;

    public FieldStackView(Context context) {
        super(context);
        kind = 5;
        views = new ArrayList();
        viewRefs = new ArrayList();
        layoutHelper = new LayoutHelper((byte) 9);
        this.setClipChildren(false);
        FieldView fieldView = new FieldView(context);
        this.addView(fieldView);
        this.views.add(fieldView);
        this.viewRefs.add(fieldView);
        this.visibleCount = 1;
        this.setTag(2131296375, Boolean.TRUE);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored and the child is never measured here.
        this.setMeasuredDimension(0, 0);
    }

    @Override
    public final void requestLayout() {
    }
}
