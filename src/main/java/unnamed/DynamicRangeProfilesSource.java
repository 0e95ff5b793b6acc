/*
 * Exposes the platform dynamic range profiles, the supported dynamic ranges and the profiles
 * supported for a given range.
 */
package unnamed;

import android.hardware.camera2.params.DynamicRangeProfiles;

import java.util.Set;

public interface DynamicRangeProfilesSource {

    public DynamicRangeProfiles getDynamicRangeProfiles();

    public Set getDynamicRanges();

    public Set getSupportedProfiles(RangeProfile arg);

}
