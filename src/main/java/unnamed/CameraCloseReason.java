/*
 * Lists the ways a camera can close, split between app-side and Camera2-side causes.
 */
package unnamed;

public enum CameraCloseReason {
    APP_CLOSED,
    APP_DISCONNECTED,
    CAMERA2_CLOSED,
    CAMERA2_DISCONNECTED,
    CAMERA2_ERROR,
    CAMERA2_EXCEPTION
}
