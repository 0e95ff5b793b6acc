/*
 * Turns fling gestures into focus moves on a Compose view. onFling reads the shared
 * FocusSwipeState. When the state is not locked, orientation 1 reacts only to flings that are
 * stronger on X, and orientation 2 only to flings that are stronger on Y. In either case it asks
 * the view's focus owner to move focus in direction 1 or 2, depending on the sign of the velocity.
 * Every boolean callback returns true, and the void callbacks do nothing.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.compose.ui.platform.AndroidComposeView;

public final class FocusSwipeGestureListener implements GestureDetector.OnGestureListener {

    public final FocusSwipeState state;

    public FocusSwipeGestureListener(FocusSwipeState state) {
        this.state = state;
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        // Returning true from onDown is needed for GestureDetector to deliver later events of the
        // gesture, including onFling.
        return true;
    }

    @Override
    public final void onShowPress(MotionEvent e) {
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        return true;
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return true;
    }

    @Override
    public final void onLongPress(MotionEvent e) {
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        FocusSwipeState state = this.state;
        FocusHost host = state.host;

        // A locked state still consumes the fling but moves no focus.
        if (state.locked) return true;

        int orientation = state.orientation;
        int direction;

        if (orientation != 1) {
            // Any orientation other than 1 or 2 ignores flings.
            if (orientation != 2) return true;
            if (Math.abs(velocityY) > Math.abs(velocityX)) {
                // Positive Y velocity, which is downward on screen, gives direction 1, and any
                // other value gives 2. For example, velocityY 800 with velocityX 100 gives
                // direction 1.
                direction = velocityY > 0.0F ? 1 : 2;

                AndroidComposeView view = host.view;
                Class tag = AndroidComposeView.N1;
                ComposeFocusOwner focusOwner = (ComposeFocusOwner) view.getFocusOwner();
                focusOwner.moveFocus(direction, false);
                return true;
            }
        } else if (Math.abs(velocityX) > Math.abs(velocityY)) {
            // Same mapping on X. For example, velocityX -500 with velocityY 50 gives direction 2.
            direction = velocityX > 0.0F ? 1 : 2;

            AndroidComposeView view2 = host.view;
            Class tag2 = AndroidComposeView.N1;
            ComposeFocusOwner focusOwner2 = (ComposeFocusOwner) view2.getFocusOwner();
            focusOwner2.moveFocus(direction, false);
            return true;
        }

        // Flings along the other axis, including ones with equal magnitudes, are consumed without
        // a focus move.
        return true;
    }
}
