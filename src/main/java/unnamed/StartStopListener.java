/*
 * Two callbacks that an implementer receives, one on start and one on stop.
 */
package unnamed;

public interface StartStopListener {
    void onStart();
    void onStop();
}
