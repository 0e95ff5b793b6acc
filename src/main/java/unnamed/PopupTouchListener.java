/*
 * Posts the owner's dismiss runnable 250 ms after a press inside the showing popup and removes it
 * on ACTION_UP, so only a hold of 250 ms or more runs it.
 */
package unnamed;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

public final class PopupTouchListener implements View.OnTouchListener {
    public final PopupBase owner;

    public PopupTouchListener(PopupBase popupBase) {
        this.owner = popupBase;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        PopupBase inst = this.owner;
        DismissRunnable dism = inst.dismissRunnable;
        Handler handler = inst.handler;
        PopupWindow window = inst.popupWindow;
        int action = event.getAction();
        int x = (int) event.getX();
        int y = (int) event.getY();
        // Action 0 is ACTION_DOWN; bounds run from 0 inclusive to width and height exclusive, so x
        // equal to the width counts as outside.
        if (action == 0 && window != null && window.isShowing() && x >= 0 && x < window.getWidth() && y >= 0 && y < window.getHeight()) {
            handler.postDelayed(dism, 250L);

        } else if (action == 1) {

            handler.removeCallbacks(dism);
        }
        // Returning false leaves the event unconsumed.
        return false;
    }
}
