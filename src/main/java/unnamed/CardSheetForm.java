/*
 * Immutable state of a card-sheet form. The constructor stores the twelve inputs and derives
 * hasPhotos and photoIds from the attached photos. getRequiredSteps checks the current values
 * against the rules for the form's type and returns what is still missing, and needsAttachment
 * decides from the type and any pending local photo. copy and the short constructor build new
 * instances instead of changing one; the short constructor creates a fresh idempotency key, while
 * copy carries the old one over.
 */
package unnamed;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public final class CardSheetForm {
    public final AutosaveState autosaveState;
    public final List positionIds;
    public final CardSheetType type;
    public final String idempotencyKey;
    public final PhotosData photosData;
    public final boolean isSubmitFailed;
    public final String reason;
    public final boolean isPhotoChooserShown;
    /**
     * Id of each attached photo in list order, computed once, so it reflects photosData as it was
     * at construction.
     */
    public final ArrayList photoIds;
    /**
     * True only when some attached photo is local and not yet uploaded, not merely when any photos
     * exist.
     */
    public final boolean hasPhotos;
    public final Instant deadline;
    public final boolean cascade;
    public final String text;
    public final boolean showErrors;

    public CardSheetForm(CardSheetType type, String text, String reason, PhotosData photosData, Instant deadline, List positionIds, boolean cascade, boolean showErrors, boolean isPhotoChooserShown, boolean isSubmitFailed, AutosaveState autosaveState, String idempotencyKey) {
        // text and photosData must be non-null; getClass throws NullPointerException before any
        // field is set.
        text.getClass();
        photosData.getClass();
        this.type = type;
        this.text = text;
        this.reason = reason;
        this.photosData = photosData;
        this.deadline = deadline;
        this.positionIds = positionIds;
        this.cascade = cascade;
        this.showErrors = showErrors;
        this.isPhotoChooserShown = isPhotoChooserShown;
        this.isSubmitFailed = isSubmitFailed;
        this.autosaveState = autosaveState;
        this.idempotencyKey = idempotencyKey;
        List photos = photosData.attachedPhotos;
        boolean found = false;
        // The scan stops at the first local photo that is not uploaded; an empty list skips it and
        // leaves found false.
        if (photos == null || !photos.isEmpty()) {
            Iterator iterator = photos.iterator();
            do {
                if (!iterator.hasNext()) {
                    break;
                }
                Object item = iterator.next();
                if (((CardItem) item).isLocal && !((CardItem) item).isUploaded) {
                    found = true;
                    break;
                }
            } while (true);
        }
        this.hasPhotos = found;
        Iterable iterable = this.photosData.attachedPhotos;
        // Capacity comes from CollectionSizes.sizeOrDefault with 10 passed as the default; the
        // loop then adds every photo's id.
        ArrayList ids = new ArrayList(CollectionSizes.sizeOrDefault(iterable, 10));
        Iterator photoIterator = iterable.iterator();
        while (photoIterator.hasNext()) {
            ids.add(((CardItem) photoIterator.next()).id);
        }
        this.photoIds = ids;
    }

    /**
     * Returns the requirements the form still fails for its type, and an empty set means nothing
     * is missing. Example: type ordinal 3 with blank text but one attached photo adds nothing,
     * while blank text and no photos add TEXT.
     */
    public final RequiredStepSet getRequiredSteps(CardDetails cardDetails) {
        cardDetails.getClass();
        // cardDetails must be non-null even though its flags are read only for ordinal 0.
        RequirementFlags flags = cardDetails.requirements;
        RequiredStepSet result = new RequiredStepSet();

        boolean textIsEmpty = StringContains.isBlank(this.text);
        boolean photosAreEmpty = this.photosData.attachedPhotos.isEmpty();

        CardRequirement textRequirement = CardRequirement.TEXT;
        CardRequirement photosRequirement = CardRequirement.PHOTOS;
        CardRequirement reasonRequirement = CardRequirement.REASON;

        // Cases follow the declaration order of CardSheetType, so reordering its constants changes
        // which rules apply to each type.
        switch (this.type.ordinal()) {
            case 0:
                // Only this type consults the card's flags, and each missing item is added on its
                // own.
                if (flags.textRequired && textIsEmpty) {
                    result.add(textRequirement);
                }
                if (flags.photosRequired && photosAreEmpty) {
                    result.add(photosRequirement);
                }
                break;
            case 1:
            case 2:
            case 8:
                if (StringContains.isBlank(this.reason)) {
                    result.add(reasonRequirement);
                }
                break;
            case 3:
                // Either text or photos satisfies this type, so TEXT is reported only when both
                // are empty.
                if (textIsEmpty && photosAreEmpty) {
                    result.add(textRequirement);
                }
                break;
            case 4:
                if (photosAreEmpty) {
                    result.add(photosRequirement);
                }
                break;
            case 5:
                // The clock is read on each call, so a form that passes now reports DEADLINE once
                // its deadline falls before the current time. For example, a deadline one hour ago
                // makes isBefore true and adds DEADLINE. A null deadline always counts as missing.
                Instant now = Instant.now();
                if (this.deadline == null || this.deadline.isBefore(now)) {
                    result.add(CardRequirement.DEADLINE);
                }
                if (StringContains.isBlank(this.reason)) {
                    result.add(reasonRequirement);
                }
                break;
            case 6:
            case 7:
                // An empty positionIds list adds POSITIONS, and the reason is checked
                // independently.
                if (this.positionIds.isEmpty()) {
                    result.add(CardRequirement.POSITIONS);
                }
                if (StringContains.isBlank(this.reason)) {
                    result.add(reasonRequirement);
                }
                break;
            default:
                // An ordinal outside 0 to 8 reaches this branch; if unreachable returns, the
                // method yields null instead of a set.
                Logger2.unreachable();
                return null;
        }

        return SetUtils.build(result);
    }

    /**
     * True when z is set, or for ATTACH_PHOTO when a local photo has not been uploaded; for any
     * other type only z counts.
     */
    public final boolean needsAttachment(boolean z) {
        return z || (this.type == CardSheetType.ATTACH_PHOTO && this.hasPhotos);
    }

    /**
     * Compares the twelve stored inputs; hasPhotos and photoIds are left out because they are
     * derived from photosData's attached photos.
     */
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CardSheetForm) {
                CardSheetForm form = (CardSheetForm) other;
                if (type == form.type && Equality.areEqual(text, form.text) && Equality.areEqual(reason, form.reason) && Equality.areEqual(photosData, form.photosData) && Equality.areEqual(deadline, form.deadline) && Equality.areEqual(positionIds, form.positionIds) && cascade == form.cascade && showErrors == form.showErrors && isPhotoChooserShown == form.isPhotoChooserShown && isSubmitFailed == form.isSubmitFailed && autosaveState == form.autosaveState && Equality.areEqual(idempotencyKey, form.idempotencyKey)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in the same order as equals, multiplying by 31 between steps; photosData
     * counts only through its attachedPhotos list, and a null deadline adds 0. autosaveState and
     * idempotencyKey are dereferenced directly, so both must be non-null for hashing.
     */
    public final int hashCode() {
        int typeHash = type.hashCode() * 31;
        int textHash = HashHelper.hashString(text, typeHash, 31);
        int reasonHash = HashHelper.hashString(reason, textHash, 31);
        int result = RuntimeHelper.hashCollection(photosData.attachedPhotos, reasonHash, 31);
        int hash = deadline == null ? 0 : deadline.hashCode();
        int withDeadline = result + hash;
        int deadlineResult = withDeadline * 31;
        int positionsHash = RuntimeHelper.hashCollection(positionIds, deadlineResult, 31);
        int cascadeHash = Registry.hashBoolean(positionsHash, 31, cascade);
        int showErrorsHash = Registry.hashBoolean(cascadeHash, 31, showErrors);
        int chooserHash = Registry.hashBoolean(showErrorsHash, 31, isPhotoChooserShown);
        int submitHash = Registry.hashBoolean(chooserHash, 31, isSubmitFailed);
        int autosaveHash = submitHash + autosaveState.hashCode();
        return idempotencyKey.hashCode() + (31 * autosaveHash);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("CardSheetForm(type=");
        sb.append(type);
        sb.append(", text=");
        sb.append(text);
        sb.append(", reason=");
        sb.append(reason);
        sb.append(", photosData=");
        sb.append(photosData);
        sb.append(", deadline=");
        sb.append(deadline);
        sb.append(", positionIds=");
        sb.append(positionIds);
        sb.append(", cascade=");
        StringBuilderExt.appendBooleans(sb, cascade, ", showErrors=", showErrors, ", isPhotoChooserShown=");
        StringBuilderExt.appendBooleans(sb, isPhotoChooserShown, ", isSubmitFailed=", isSubmitFailed, ", autosaveState=");
        sb.append(autosaveState);
        sb.append(", idempotencyKey=");
        sb.append(idempotencyKey);
        sb.append(")");
        return sb.toString();
    }

    // Bits of mask select which values are taken from the given form; showErrors and isSubmitFailed default to true.
    public static CardSheetForm copy(CardSheetForm form, String text, String reason, PhotosData photosData, Instant deadline, ArrayList positionIds, boolean cascade, boolean isPhotoChooserShown, AutosaveState autosaveState, int mask) {
        // type and idempotencyKey are always taken from form, so a copy keeps the form's type and
        // key whatever mask holds.
        CardSheetType type = form.type;
        // Example: mask 0x0A takes text (bit 2) and photosData (bit 8) from form and every other
        // value from the arguments; bit 1 is never tested.
        if ((mask & 2) != 0) {
            text = form.text;
        }
        if ((mask & 4) != 0) {
            reason = form.reason;
        }
        if ((mask & 8) != 0) {
            photosData = form.photosData;
        }
        if ((mask & 0x10) != 0) {
            deadline = form.deadline;
        }
        List positions = positionIds;
        if ((mask & 0x20) != 0) {
            positions = form.positionIds;
        }
        if ((mask & 0x40) != 0) {
            cascade = form.cascade;
        }
        boolean showErrors = (mask & 0x80) != 0 ? form.showErrors : true;
        if ((mask & 0x100) != 0) {
            isPhotoChooserShown = form.isPhotoChooserShown;
        }
        boolean isSubmitFailed = (mask & 0x200) != 0 ? form.isSubmitFailed : true;
        if ((mask & 0x400) != 0) {
            autosaveState = form.autosaveState;
        }
        String idempotencyKey = form.idempotencyKey;

        // Every merged value except deadline must be non-null; the first null one throws
        // NullPointerException before construction.
        type.getClass();
        text.getClass();
        reason.getClass();
        photosData.getClass();
        positions.getClass();
        autosaveState.getClass();
        idempotencyKey.getClass();

        return new CardSheetForm(type, text, reason, photosData, deadline, positions, cascade, showErrors, isPhotoChooserShown, isSubmitFailed, autosaveState, idempotencyKey);
    }

    public CardSheetForm(CardSheetType type, String text, PhotosData photosData, Instant deadline, ArrayList positionIds, int mask) {
        // Bits 2, 8, 16 and 32 replace text, photosData, deadline and positionIds with empty
        // values. For example, mask 48 clears deadline and positions but keeps the given text and
        // photos. reason starts empty, all four flags start false, autosave starts IDLE, and each
        // call gets its own random UUID key.
        this(
                type,
                (mask & 2) != 0 ? "" : text,
                "",
                (mask & 8) != 0 ? new PhotosData() : photosData,
                (mask & 16) != 0 ? null : deadline,
                (mask & 32) != 0 ? EmptyLists.EMPTY : positionIds,
                false,
                false,
                false,
                false,
                AutosaveState.IDLE,
                UUID.randomUUID().toString()
        );
    }
}
