/*
 * Works out photo-slot counts from the attached photo list against a fixed capacity of 7. The
 * counts are computed once in the constructor, and equality and hashing depend only on the list.
 */
package unnamed;

import java.util.List;

public final class PhotosData {
    public final List attachedPhotos;
    public final int displaySlots;
    public final boolean hasOneSlotLeft;
    public final boolean isFull;
    public final int remainingSlots;

    public PhotosData(List attachedPhotos) {
        attachedPhotos.getClass();
        this.attachedPhotos = attachedPhotos;
        // Slots left out of 7: for example, 5 photos leave 2 and 7 photos leave 0.
        remainingSlots = 7 - attachedPhotos.size();
        // At least 2 slots are shown even when fewer remain: 6 photos leave 1 slot but show 2, and
        // 7 photos show 2 as well.
        displaySlots = Math.max(2, remainingSlots);
        isFull = remainingSlots == 0;
        hasOneSlotLeft = remainingSlots == 1;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (!(other instanceof PhotosData)) {
                return false;
            } else {
                // Only the list is compared, because every other field is derived from it.
                if (!Equality.areEqual(attachedPhotos, ((PhotosData) other).attachedPhotos)) {
                    return false;
                }
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        return attachedPhotos.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilderExt.surround("PhotosData(attachedPhotos=", ")", attachedPhotos);
    }

    /**
     * With the empty list, 7 slots remain, 7 are shown and neither flag is set.
     */
    public PhotosData() {
        this(EmptyListSingleton.INSTANCE);
    }
}
