/*
 * Listener contract for session lifecycle events, from attach and bind through swap, reset and
 * release to detach, close and finish; each method is a notification with no return value.
 */
package unnamed;

public interface SessionCallbacks {
    void onAttach(SessionTarget target, AttachRequest request, SessionContext context, SessionHandle handle);

    void onDetach();

    void onFinish();

    void onBind(SessionTarget target, BindRequest request, SectionList sectionList, BindOptions options, Name name, Name name2);

    void onRelease();

    void onSwap(SessionTarget target, SessionTarget target2);

    void onReset();

    void onClose(Name name);
}
