/*
 * Drop-down list popup anchored to a SpinnerView. show first sizes and places the list from the
 * spinner's width setting and padding, the popup background padding and the configured horizontal
 * offset. It then displays the list, selects and checks the spinner's current item, and on a
 * hidden-to-shown change attaches a layout listener to the spinner's view tree.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.LayoutDirection;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

public final class DropdownPopup extends PopupBase implements PopupController {
    public final SpinnerView spinner;
    public final Rect tempRect = new Rect();
    public CharSequence promptText;
    public DropdownAdapter dropDownAdapter;
    public int dropDownHorizontalOffset;

    /**
     * Anchors to the spinner, makes the popup modal and focusable, and installs an item click
     * listener bound to this popup.
     */
    public DropdownPopup(SpinnerView spinner, Context context, AttributeSet attrs) {
        super(context, attrs, 2130968844);
        this.spinner = spinner;
        this.anchorView = spinner;
        this.modal = true;
        popupWindow.setFocusable(true);
        this.itemClickListener = new ItemClickListener(this);
    }

    @Override
    public final CharSequence getPromptText() {
        return promptText;
    }

    @Override
    public final void setPromptText(CharSequence promptText) {
        this.promptText = promptText;
    }

    @Override
    public final void setDropDownHorizontalOffset(int i) {
        dropDownHorizontalOffset = i;
    }

    @Override
    public final void show(int textDirection2, int textAlignment2) {
        PopupWindow popup = popupWindow;
        // Captured before showing, so the layout and dismiss listeners are added only on a
        // hidden-to-shown change, not on repeated calls while visible.
        boolean wasShowing = popup.isShowing();
        updateDropDownLayout();
        popup.setInputMethodMode(2); // INPUT_METHOD_NOT_NEEDED
        show();
        ListView list = dropDownList;
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        list.setTextDirection(textDirection2);
        list.setTextAlignment(textAlignment2);
        SpinnerView anchor = spinner;
        int selectedPosition = anchor.getSelectedItemPosition();
        ListView listView2 = dropDownList;
        // Selection is applied only once the popup shows and its list exists; the item is also
        // checked because the list was set to single choice.
        if (popup.isShowing() && listView2 != null) {
            listView2.setListSelectionHidden(false);
            listView2.setSelection(selectedPosition);
            if (listView2.getChoiceMode() != ListView.CHOICE_MODE_NONE) {
                listView2.setItemChecked(selectedPosition, true);
            }
        }
        if (!wasShowing) {
            ViewTreeObserver vto = anchor.getViewTreeObserver();
            if (vto != null) {
                LayoutListener listener = new LayoutListener(this, (byte) 1);
                vto.addOnGlobalLayoutListener(listener);
                popup.setOnDismissListener(new DismissListener(this, listener));
            }
        }
    }

    @Override
    public final void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // An adapter that is not a DropdownAdapter makes this cast throw; the kept reference feeds
        // measureContentWidth.
        this.dropDownAdapter = (DropdownAdapter) adapter;
    }

    public final void updateDropDownLayout() {
        PopupWindow popup = popupWindow;
        Drawable background = popup.getBackground();
        SpinnerView anchor = spinner;
        Rect tempRect = anchor.tempRect;
        int paddingOffset;

        // Padding goes into the spinner's tempRect, not this popup's; RTL shifts by the right
        // padding, otherwise by the negated left padding, so a left padding of 8 gives -8.
        if (background != null) {
            background.getPadding(tempRect);
            boolean flag = DebugFlags.enabled;
            paddingOffset = anchor.getLayoutDirection() == LayoutDirection.RTL ? tempRect.right : -tempRect.left;
        } else {
            tempRect.right = 0;
            tempRect.left = 0;
            paddingOffset = 0;
        }

        int anchorPaddingStart = anchor.getPaddingLeft();
        int anchorPaddingEnd = anchor.getPaddingRight();
        int anchorWidth = anchor.getWidth();
        int cfgWidth = anchor.dropDownWidth;

        // Measured adapter width is capped at screen width minus background padding but kept at
        // least the spinner's inner width; screen 1080, padding 8 per side, measured 1200, spinner
        // 300 with padding 16 per side gives max(1064, 268) = 1064.
        if (cfgWidth == ViewGroup.LayoutParams.WRAP_CONTENT) {
            int adapterWidth = anchor.measureContentWidth(this.dropDownAdapter, popup.getBackground());
            int resources = anchor.getContext().getResources().getDisplayMetrics().widthPixels;
            int padded = resources - tempRect.left - tempRect.right;
            if (adapterWidth > padded) adapterWidth = padded;

            int measuredWidth = Math.max(adapterWidth, anchorWidth - anchorPaddingStart - anchorPaddingEnd);
            setContentWidth(measuredWidth);
        } else if (cfgWidth == ViewGroup.LayoutParams.MATCH_PARENT) {
            setContentWidth(anchorWidth - anchorPaddingStart - anchorPaddingEnd);
        } else {
            setContentWidth(cfgWidth);
        }

        boolean flag = DebugFlags.enabled;
        // RTL places the popup so its right edge meets the spinner's right padding, using the
        // inherited dropDownWidth; LTR starts at the left padding plus offset, e.g. 16 + 0 - 8 =
        // 8.
        if (anchor.getLayoutDirection() == LayoutDirection.RTL) {
            horizontalOffset = anchorWidth - anchorPaddingEnd - dropDownWidth - this.dropDownHorizontalOffset + paddingOffset;
        } else {
            horizontalOffset = anchorPaddingStart + dropDownHorizontalOffset + paddingOffset;
        }
    }
}
