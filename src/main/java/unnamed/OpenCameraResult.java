/*
 * Value pairing an optional camera state source with an optional error code. An int mask in the
 * constructor can force either field to null, and equality and hashing cover both fields.
 */
package unnamed;

public final class OpenCameraResult {
    public final CameraStateSource cameraState;
    public final CameraErrorCode errorCode;

    public OpenCameraResult(CameraStateSource cameraStateSource, CameraErrorCode errorCode, int i) {
        // Bit 1 of i drops the state and bit 2 drops the error code, whatever was passed. For
        // example, i = 2 keeps the state and nulls the error code.
        CameraStateSource cameraStateSource2 = (i & 1) != 0 ? null : cameraStateSource;
        CameraErrorCode errorCode2 = (i & 2) != 0 ? null : errorCode;
        this.cameraState = cameraStateSource2;
        this.errorCode = errorCode2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OpenCameraResult)) {
            return false;
        }
        OpenCameraResult openCameraResult = (OpenCameraResult) obj;
        if (!ObjectUtils.areEqual(this.cameraState, openCameraResult.cameraState) || !ObjectUtils.areEqual(this.errorCode, openCameraResult.errorCode)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i;
        CameraStateSource cameraStateSource = this.cameraState;
        if (cameraStateSource == null) {
            i = 0;
        } else {
            i = cameraStateSource.hashCode();
        }
        // The hash is 31 times the state's hash plus the error code's integer code, with null
        // counting as 0. For example, a null state with code 5 gives Integer.hashCode(5) = 5.
        int i2 = i * 31;
        CameraErrorCode errorCode = this.errorCode;
        if (errorCode != null) {
            return Integer.hashCode(errorCode.code) + i2;
        }
        return i2;
    }

    @Override
    public final String toString() {
        return "OpenCameraResult(cameraState=" + this.cameraState + ", errorCode=" + this.errorCode + ")";
    }
}
