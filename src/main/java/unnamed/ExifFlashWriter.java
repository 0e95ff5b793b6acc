package unnamed;

import java.util.ArrayList;

/** Interface for capturing results with flash state. */
public interface ExifFlashWriter {

  /** Returns the state of the flash */
  int getFlashState();

  /**
   * Adds flash state to the given EXIF.
   *
   * @param exif where the EXIF data will be added
   */
  default void writeFlashTags(ExifAttributes exif) {
    ArrayList tags = exif.attributes;

    int flashState = getFlashState();
    // This state writes no tags at all.
    if (flashState == 1 /* UNKNOWN */) {
      return;
    }

    // Map the flash state to the value of the EXIF Flash tag
    int exifFlagValue;
    switch (RuntimeHelper.ordinal(flashState)) {
      case 1:
        exifFlagValue = 32;
        break;
      case 2:
        exifFlagValue = 0;
        break;
      case 3:
        exifFlagValue = 1;
        break;
      default:
        // Any other state logs a warning and leaves the EXIF data untouched.
        DebugFlags2.warn(
                "ExifData",
                "Unknown flash state: "
                        .concat(
                                flashState != 1
                                        ? flashState != 2
                                        ? flashState != 3
                                        ? flashState != 4 ? "null" : "FIRED"
                                        : "READY"
                                        : "NONE"
                                        : "UNKNOWN"));
        return;
    }

    // Bit 0 of the EXIF Flash value means the flash fired. Of the values above, only 1 sets it.
    if ((exifFlagValue & 1) == 1) {
      // Flash fired: also record the light source
      exif.setAttribute("LightSource", String.valueOf(4), tags);
    }

    // Set the FLASH flags
    exif.setAttribute("Flash", String.valueOf(exifFlagValue), tags);
  }

  LightSourceType getLightSource();

  long getTimestamp();

  MeteringMode getMeteringMode();

  WhiteBalanceState getWhiteBalance();

  SensorInfo getSensorInfo();
}
