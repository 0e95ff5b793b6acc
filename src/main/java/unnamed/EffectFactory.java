/*
 * Contract for building a swipe effect for a view and for reporting whether the factory is
 * currently active.
 */
package unnamed;

import android.view.View;

public interface EffectFactory {

    SwipeEffect createEffect(View view, boolean reverse, long durationMillis,
                             float centerX, float centerY, boolean accelerate,
                             EffectContext context, float velocity);

    boolean isActive();
}
