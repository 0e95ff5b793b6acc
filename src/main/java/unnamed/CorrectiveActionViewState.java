/*
 * Immutable snapshot of a corrective-action editing screen: the form and its initial copy,
 * employee position lists, photos, validation and error fields, dialog and snackbar state, and
 * loading or sending flags. The constructor derives two extra values, firstErrorField (taken from
 * hasErrorFields through j21.E) and hasChanges (from comparing the form, photo ids and reason
 * against their starting values). copy builds a new state in which each set bit of chosenParams
 * keeps the actor's field instead of the matching argument. equals and toString cover the eighteen
 * constructor inputs but not the derived fields, and hashCode folds in the same inputs, taking
 * photosData only through attachedPhotos.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CorrectiveActionViewState {
    /**
     * May be null: hashCode maps null to 0, and equals compares it through ae3.b rather than
     * calling equals on it.
     */
    public final FailureWrapper snackBarState;
    /**
     * May be null: hashCode maps null to 0 and otherwise hashes its value field, not the object
     * itself.
     */
    public final CorrectiveActionDialogState dialogState;
    public final boolean validationTriggered;
    public final boolean showFieldsErrors;
    public final CorrectiveActionContext context;
    public final CorrectiveActionForm form;
    public final CorrectiveActionForm initialForm;
    public final List responsibleEmployeePositions;
    public final List notifyEmployeePositions;

    public final PhotosData photosData;
    public final boolean isAdditionalSettingsExpanded;
    /**
     * firstErrorField is derived from this list at construction.
     */
    public final List hasErrorFields;
    public final boolean isSending;
    public final boolean isEditMode;
    public final boolean isLoading;
    /**
     * Photo ids the screen started with; the constructor compares the ids of
     * photosData.attachedPhotos against this list, in order.
     */
    public final List initialPhotoIds;

    public final String reason;
    public final boolean isReasonRequired;
    /**
     * Derived in the constructor, never passed in, and left out of equals, hashCode and toString.
     */
    public final CorrectiveActionField firstErrorField;
    /**
     * Derived in the constructor from form, photos and reason; not a constructor argument, so copy
     * cannot set it directly.
     */
    public final boolean hasChanges;

    public CorrectiveActionViewState(FailureWrapper snackBarState, CorrectiveActionDialogState dialogState,
                                     boolean validationTriggered, boolean showFieldsErrors, CorrectiveActionContext context,
                                     CorrectiveActionForm form, CorrectiveActionForm initialForm,
                                     List responsibleEmployeePositions, List notifyEmployeePositions, PhotosData photosData,
                                     boolean isAdditionalSettingsExpanded, List hasErrorFields, boolean isSending, boolean isEditMode,
                                     boolean isLoading, List photoIds, String reason, boolean isReasonRequired) {
        this.snackBarState = snackBarState;
        this.dialogState = dialogState;
        this.validationTriggered = validationTriggered;
        this.showFieldsErrors = showFieldsErrors;
        this.context = context;
        this.form = form;
        this.initialForm = initialForm;
        this.responsibleEmployeePositions = responsibleEmployeePositions;
        this.notifyEmployeePositions = notifyEmployeePositions;
        this.photosData = photosData;
        this.isAdditionalSettingsExpanded = isAdditionalSettingsExpanded;
        this.hasErrorFields = hasErrorFields;
        this.isSending = isSending;
        this.isEditMode = isEditMode;
        this.isLoading = isLoading;
        this.initialPhotoIds = photoIds;
        this.reason = reason;
        this.isReasonRequired = isReasonRequired;
        // Computed once here; because copy always goes through this constructor, a copied state
        // recomputes it from its own hasErrorFields.
        this.firstErrorField = (CorrectiveActionField) j21.E(hasErrorFields);
        // form must not be null, or this call throws NullPointerException.
        boolean formChanged = !form.equals(initialForm);

        // photos are only compared when the form itself is unchanged
        boolean photosChanged = false;
        // When the form already differs, hasChanges is true regardless, so the photo id list is
        // not built.
        if (!formChanged) {
            Iterable current = photosData.attachedPhotos;
            // The list is pre-sized by k21.d(current, 10) and then filled with one id per attached
            // photo.
            ArrayList currentIds = new ArrayList(k21.d(current, 10));
            Iterator iterator = current.iterator();
            while (iterator.hasNext()) {
                CardItem photo = (CardItem) iterator.next();
                currentIds.add(photo.id);
            }

            // List.equals is order-sensitive, so attached ids [a, b] against initial [b, a] count
            // as a change, while [a, b] against [a, b] do not.
            photosChanged = !currentIds.equals(photoIds);
        }

        // Example: an unchanged form with matching photo ids leaves hasChanges to the reason check
        // alone, so it is true only when qi6.A(reason) returns false.
        this.hasChanges = formChanged || photosChanged || (!qi6.A(reason));
    }

    /**
     * Bits of chosenParams run in field order from 1 (snackBarState) to 131072 (isReasonRequired);
     * a set bit keeps the actor's value, a clear bit takes the argument. Example: chosenParams = 1
     * | 32 = 33 keeps the actor's snackBarState and form and takes the rest from the arguments,
     * apart from the two flags that fall back to true.
     */
    public static CorrectiveActionViewState copy(CorrectiveActionViewState actor, FailureWrapper snackBarState,
                                                 CorrectiveActionDialogState dialogState,
                                                 boolean validationTriggered, CorrectiveActionContext context,
                                                 CorrectiveActionForm form, CorrectiveActionForm initialForm,
                                                 ArrayList responsibleEmployeePositions, ArrayList notifyEmployeePositions,
                                                 PhotosData photosData, boolean isAdditionalSettingsExpanded,
                                                 ArrayList hasErrorFields, boolean isSending, boolean isLoading,
                                                 List initialPhotoIds, String reason, boolean isReasonRequired, int chosenParams) {
        FailureWrapper wrapper = (chosenParams & 1) != 0 ? actor.snackBarState : snackBarState;
        CorrectiveActionDialogState dialog = (chosenParams & 2) != 0 ? actor.dialogState : dialogState;
        boolean bl = (chosenParams & 4) != 0 ? actor.validationTriggered : validationTriggered;
        // There is no showFieldsErrors argument, so a clear bit 8 yields true rather than a passed
        // value.
        boolean showFieldsError = (chosenParams & 8) != 0 ? actor.showFieldsErrors : true;
        CorrectiveActionContext contextValue = (chosenParams & 16) != 0 ? actor.context : context;
        CorrectiveActionForm formValue = (chosenParams & 32) != 0 ? actor.form : form;
        CorrectiveActionForm initialFormValue = (chosenParams & 64) != 0 ? actor.initialForm : initialForm;
        List list = (chosenParams & 128) != 0 ? actor.responsibleEmployeePositions : responsibleEmployeePositions;
        List list2 = (chosenParams & 256) != 0 ? actor.notifyEmployeePositions : notifyEmployeePositions;
        PhotosData photosData2 = (chosenParams & 512) != 0 ? actor.photosData : photosData;
        boolean bl2 = (chosenParams & 1024) != 0 ? actor.isAdditionalSettingsExpanded : isAdditionalSettingsExpanded;
        List list3 = (chosenParams & 2048) != 0 ? actor.hasErrorFields : hasErrorFields;
        boolean bl3 = (chosenParams & 4096) != 0 ? actor.isSending : isSending;
        // There is no isEditMode argument either, so a clear bit 8192 yields true.
        boolean bl4 = (chosenParams & 8192) != 0 ? actor.isEditMode : true;
        boolean loading = (chosenParams & 16384) != 0 ? actor.isLoading : isLoading;
        List list4 = (chosenParams & 32768) != 0 ? actor.initialPhotoIds : initialPhotoIds;
        String string = (chosenParams & 65536) != 0 ? actor.reason : reason;
        boolean req = (chosenParams & 131072) != 0 ? actor.isReasonRequired : isReasonRequired;

        // The new instance recomputes firstErrorField and hasChanges from the chosen values
        // instead of copying them from actor.
        return new CorrectiveActionViewState(wrapper, dialog, bl, showFieldsError, contextValue, formValue, initialFormValue, list,
                list2, photosData2, bl2, list3, bl3, bl4, loading, list4, string, req);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CorrectiveActionViewState)) {
            return false;
        }
        CorrectiveActionViewState that = (CorrectiveActionViewState) other;
        // Fields are compared in declaration order; apart from the two that go through ae3.b, each
        // reference field calls equals on this side, so a null one throws instead of returning
        // false.
        return ae3.b(this.snackBarState, that.snackBarState) &&
                ae3.b(this.dialogState, that.dialogState) &&
                this.validationTriggered == that.validationTriggered &&
                this.showFieldsErrors == that.showFieldsErrors &&
                this.context.equals(that.context) &&
                this.form.equals(that.form) &&
                this.initialForm.equals(that.initialForm) &&
                this.responsibleEmployeePositions.equals(that.responsibleEmployeePositions) &&
                this.notifyEmployeePositions.equals(that.notifyEmployeePositions) &&
                this.photosData.equals(that.photosData) &&
                this.isAdditionalSettingsExpanded == that.isAdditionalSettingsExpanded &&
                this.hasErrorFields.equals(that.hasErrorFields) &&
                this.isSending == that.isSending &&
                this.isEditMode == that.isEditMode &&
                this.isLoading == that.isLoading &&
                this.initialPhotoIds.equals(that.initialPhotoIds) &&
                this.reason.equals(that.reason) &&
                this.isReasonRequired == that.isReasonRequired;
    }

    @Override
    public final int hashCode() {
        // Seeds the hash from the two nullable fields, treating null as 0 for each.
        int hash = (this.snackBarState == null ? 0 : this.snackBarState.hashCode()) * 31 +
                (this.dialogState != null ? this.dialogState.value.hashCode() : 0);
        // Each later step folds one more field into the running hash with multiplier 31, following
        // the same field order as equals.
        hash = Registry.mix(Registry.mix(hash * 31, 31, this.validationTriggered), 31, this.showFieldsErrors);
        hash = (this.context.hashCode() + hash) * 31;
        hash = (hash + this.form.hashCode()) * 31;
        hash = (hash + this.initialForm.hashCode()) * 31;
        hash = RuntimeHelper.combineHash(this.responsibleEmployeePositions, hash, 31);
        hash = RuntimeHelper.combineHash(this.notifyEmployeePositions, hash, 31);
        // Only the attachedPhotos list of photosData enters the hash, not the whole object.
        hash = RuntimeHelper.combineHash(this.photosData.attachedPhotos, hash, 31);
        hash = Registry.mix(hash, 31, this.isAdditionalSettingsExpanded);
        hash = RuntimeHelper.combineHash(this.hasErrorFields, hash, 31);
        hash = Registry.mix(hash, 31, this.isSending);
        hash = Registry.mix(hash, 31, this.isEditMode);
        hash = Registry.mix(hash, 31, this.isLoading);
        hash = RuntimeHelper.combineHash(this.initialPhotoIds, hash, 31);
        hash = StringUtil.hashString(this.reason, hash, 31);
        // The last field is added without a further multiply by 31.
        return Boolean.hashCode(this.isReasonRequired) + hash;
    }

    @Override
    public final String toString() {
        // Prints the eighteen constructor inputs in declaration order; firstErrorField and
        // hasChanges are not shown.
        StringBuilder builder = new StringBuilder("CorrectiveActionViewState(snackBarState=");
        builder.append(this.snackBarState);
        builder.append(", dialogState=");
        builder.append(this.dialogState);
        builder.append(", validationTriggered=");
        builder.append(this.validationTriggered);
        builder.append(", showFieldsErrors=");
        builder.append(this.showFieldsErrors);
        builder.append(", context=");
        builder.append(this.context);
        builder.append(", form=");
        builder.append(this.form);
        builder.append(", initialForm=");
        builder.append(this.initialForm);
        builder.append(", responsibleEmployeePositions=");
        builder.append(this.responsibleEmployeePositions);
        builder.append(", notifyEmployeePositions=");
        builder.append(this.notifyEmployeePositions);
        builder.append(", photosData=");
        builder.append(this.photosData);
        builder.append(", isAdditionalSettingsExpanded=");
        builder.append(this.isAdditionalSettingsExpanded);
        builder.append(", hasErrorFields=");
        builder.append(this.hasErrorFields);
        builder.append(", isSending=");
        builder.append(this.isSending);
        builder.append(", isEditMode=");
        builder.append(this.isEditMode);
        builder.append(", isLoading=");
        builder.append(this.isLoading);
        builder.append(", initialPhotoIds=");
        builder.append(this.initialPhotoIds);
        builder.append(", reason=");
        builder.append(this.reason);
        builder.append(", isReasonRequired=");
        builder.append(this.isReasonRequired);
        builder.append(")");
        return builder.toString();
    }
}
