package unnamed;

/**
 * Declares the AUTO and STEP modes together with one shared codec constant.
 */
public enum EnablementMode {
    AUTO,
    STEP;

    public static final CameraOutputHelper CODEC = new CameraOutputHelper((byte) 25);
}
