/*
 * Adds create, destroy, pause, resume, save-state and restore-state callbacks to
 * StartStopListener, each given the lifecycle owner.
 */
package unnamed;

public interface LifecycleCallbacks extends StartStopListener {
    void onCreate(Owner lifecycleOwner);
    void onDestroy(Owner lifecycleOwner);
    void onPause(Owner lifecycleOwner);
    void onResume(Owner lifecycleOwner);
    void onSaveState(Owner lifecycleOwner);
    void onRestoreState(Owner lifecycleOwner);
}
