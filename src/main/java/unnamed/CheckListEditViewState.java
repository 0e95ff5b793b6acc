/*
 * Holds one immutable snapshot of a checklist edit screen. The constructor stores every argument
 * as given and then computes hasRequiredFields, hasFieldsWithStage, fieldValuesById, sortedItems,
 * photoPaths, stagesById and firstFieldName from the form. It derives them in a fixed sequence: it
 * scans checklist.fields, then the ListSorter output of stages and partitions, then
 * fieldsAdditions. copy$default builds a new snapshot by taking each value either from an existing
 * snapshot or from its arguments, and then goes through the same constructor, so the derived
 * fields are rebuilt rather than carried over. equals, hashCode and toString cover only the stored
 * values, because the derived ones follow from checklist.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public final class CheckListEditViewState {

    public final EntryPoint entryPoint;

    public final ChecklistEditForm checklist;

    public final ChecklistEditForm syncForm;

    public final boolean isFieldValidationTriggered;

    public final String currentFocusedFieldId;

    public final boolean isChecklistAllFieldsPreFilled;

    public final BottomSheetType bottomSheetType;

    public final boolean isLoading;

    /**
     * Set by the constructor, not by callers. It is true when at least one entry of
     * checklist.fields is a FormulaField, which is exactly when fieldValuesById has at least one
     * entry.
     */
    public final boolean hasFieldsWithStage;

    public final SyncStatus lastSyncStatus;

    public final CommentData tempCommentData;

    public final PhotoAddedFrom photoAddedFrom;

    public final AdditionalPhotosData tempAdditionalPhotosData;

    /**
     * Stored as given. copy$default passes a LinkedHashMap here, but any Map type is accepted.
     */
    public final Map fieldCorrectiveActions;

    public final int openCorrectiveActionsCount;

    public final Throwable addAdditionalPhotoError;

    public final String currentStageId;

    public final String selectedStageId;

    public final StageType currentStageType;

    public final String selectedPartitionId;

    public final int selectedPartitionIndex;

    public final boolean triggeredPartitionSelection;

    /**
     * hashCode folds this in through its value field rather than the object's own hash.
     */
    public final DialogState dialogState;

    public final LoadedPhotosState loadedPhotosState;

    public final String scrollToCorrectiveActionsFieldId;

    public final FailureWrapper snackBarState;

    public final boolean isRequiredFieldsFilledNoticeShown;

    public final String checkTitle;

    /**
     * Set from checklist.stages alone: it is true when the form has at least one stage, whatever
     * its fields hold.
     */
    public final boolean hasRequiredFields;

    /**
     * Maps the descriptor id of each FormulaField to its formula's calculatedFields, or to null
     * when the descriptor has no formula. Iteration follows the order of the fields.
     */
    public final LinkedHashMap fieldValuesById;

    /**
     * The result of ListSorter.sort over checklist.stages and checklist.partitions, computed once
     * per snapshot. photoPaths is read from it.
     */
    public final ItemList sortedItems;

    /**
     * The path of every PhotoItem in sortedItems, kept in sorted order rather than in field order.
     */
    public final ArrayList photoPaths;

    /**
     * The entries of checklist.fieldsAdditions, keyed by their fieldId and kept in insertion
     * order.
     */
    public final LinkedHashMap stagesById;

    /**
     * The definition name of the first field whose getOptions() is non-empty, picked through
     * ListElements.first.
     */
    public final String firstFieldName;

    /**
     * The arguments arrive in a different order from the field declarations, and copy$default
     * forwards values in exactly this order. form must not be null, because its stages and fields
     * are dereferenced right away.
     */
    public CheckListEditViewState(ChecklistEditForm form, boolean isChecklistAllFieldsPreFilled, BottomSheetType bottomSheetType, int selectedPartitionIndex, String selectedStageId, String selectedPartitionId, boolean triggeredPartitionSelection, PhotoAddedFrom photoAddedFrom, Map map, int openCorrectiveActionsCount, boolean isRequiredFieldsFilledNoticeShown, String scrollToCorrectiveActionsFieldId, CommentData commentData, AdditionalPhotosData tempAdditionalPhotosData, Throwable addAdditionalPhotoError, boolean isFieldValidationTriggered, boolean isLoading, DialogState dialogState, FailureWrapper snackBarState, LoadedPhotosState loadedPhotosState, StageType stageType, ChecklistEditForm syncForm, SyncStatus lastSyncStatus, String currentFocusedFieldId, String stageId, String checkTitle, EntryPoint entryPoint) {
        this.checklist = form;
        this.isChecklistAllFieldsPreFilled = isChecklistAllFieldsPreFilled;
        this.bottomSheetType = bottomSheetType;
        this.selectedPartitionIndex = selectedPartitionIndex;
        this.selectedStageId = selectedStageId;
        this.selectedPartitionId = selectedPartitionId;
        this.triggeredPartitionSelection = triggeredPartitionSelection;
        this.photoAddedFrom = photoAddedFrom;
        this.fieldCorrectiveActions = map;
        this.openCorrectiveActionsCount = openCorrectiveActionsCount;
        this.isRequiredFieldsFilledNoticeShown = isRequiredFieldsFilledNoticeShown;
        this.scrollToCorrectiveActionsFieldId = scrollToCorrectiveActionsFieldId;
        this.tempCommentData = commentData;
        this.tempAdditionalPhotosData = tempAdditionalPhotosData;
        this.addAdditionalPhotoError = addAdditionalPhotoError;
        this.isFieldValidationTriggered = isFieldValidationTriggered;
        this.isLoading = isLoading;
        this.dialogState = dialogState;
        this.snackBarState = snackBarState;
        this.loadedPhotosState = loadedPhotosState;
        this.currentStageType = stageType;
        this.syncForm = syncForm;
        this.lastSyncStatus = lastSyncStatus;
        this.currentFocusedFieldId = currentFocusedFieldId;
        this.currentStageId = stageId;
        this.checkTitle = checkTitle;
        this.entryPoint = entryPoint;
        // Only the stage list decides hasRequiredFields; the fields themselves play no part in it.
        boolean hasStages = !form.stages.isEmpty();
        List<?> list = (List<?>) this.checklist.fields;
        this.hasRequiredFields = hasStages;
        boolean hasFormulaField = false;
        // The scan stops at the first FormulaField. With 50 fields whose second entry is a
        // formula, it reads two elements. An empty list leaves the flag false.
        if (!list.isEmpty()) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                // Each entry is cast to FieldValue2 before the instanceof test, so an entry of any
                // other type throws ClassCastException.
                if ((FieldValue2) it.next() instanceof FormulaField) {
                    hasFormulaField = true;
                    break;
                }
            }
        }
        this.hasFieldsWithStage = hasFormulaField;
        List<?> fields = (List<?>) this.checklist.fields;
        // Collects the formula fields in a separate pass so the map below can be sized from their
        // count.
        ArrayList formulaFields = new ArrayList();
        for (Object obj : fields) {
            if (obj instanceof FormulaField) {
                formulaFields.add(obj);
            }
        }
        // The capacity comes from CollectionSizes.sizeFor and MapCapacity over the formula list,
        // and is raised to at least 16 for small or empty lists.
        int mapCapacity = MapCapacity.capacity(CollectionSizes.sizeFor(formulaFields, 10));
        if (mapCapacity < 16) {
            mapCapacity = 16;
        }
        LinkedHashMap formulasById = new LinkedHashMap(mapCapacity);
        Iterator it2 = formulaFields.iterator();
        while (it2.hasNext()) {
            FormulaField formulaField = (FormulaField) it2.next();
            String id = formulaField.descriptor.id;
            FormulaData formula = formulaField.descriptor.formula;
            // A field whose descriptor has no formula still gets a key, mapped to null. If two
            // fields share an id, the later value replaces the earlier one, but the key keeps its
            // first position, as LinkedHashMap does on re-insertion.
            formulasById.put(id, formula != null ? formula.calculatedFields : null);
        }
        this.fieldValuesById = formulasById;
        ChecklistEditForm checklistForm = this.checklist;
        // sortedItems must be assigned here, before the photo scan below iterates it.
        this.sortedItems = ListSorter.sort(checklistForm.stages, checklistForm.partitions);
        ArrayList items = new ArrayList();
        // The walk keeps only PhotoItem entries. photoPaths therefore mirrors the sorted order of
        // stages and partitions.
        ListIterator iterator = this.sortedItems.listIterator(0);
        while (true) {
            ItemListIterator itemIterator = (ItemListIterator) iterator;
            if (!itemIterator.hasNext()) {
                break;
            }
            Object item = itemIterator.next();
            if (item instanceof PhotoItem) {
                items.add(item);
            }
        }
        ArrayList paths = new ArrayList(CollectionSizes.sizeFor(items, 10));
        Iterator it3 = items.iterator();
        while (it3.hasNext()) {
            paths.add(((PhotoItem) it3.next()).path);
        }
        this.photoPaths = paths;

        Iterable additions = this.checklist.fieldsAdditions;
        // Uses the same sizing rule as the formula map, with 16 as the lower bound.
        int additionsCapacity = MapCapacity.capacity(CollectionSizes.sizeFor(additions, 10));
        if (additionsCapacity < 16) {
            additionsCapacity = 16;
        }

        LinkedHashMap stagesById = new LinkedHashMap(additionsCapacity);
        for (Object element : additions) {
            // Every element must be an EntryField, or the cast throws. When a fieldId repeats, the
            // key holds only the last element with that id.
            stagesById.put(((EntryField) element).fieldId, element);
        }
        this.stagesById = stagesById;

        Iterable allFields = (List) this.checklist.fields;
        List fieldsWithOptions = new ArrayList();

        for (Object obj : allFields) {
            // A field qualifies when its options list is non-empty; a field with no options never
            // supplies the name.
            if (!((FieldValue2) obj).getOptions().isEmpty()) {
                fieldsWithOptions.add(obj);
            }
        }

        List fieldNames = new ArrayList(CollectionSizes.sizeFor(fieldsWithOptions, 10));
        for (Object item : fieldsWithOptions) {
            fieldNames.add(((FieldValue2) item).getDefinition().getName());
        }

        this.firstFieldName = (String) ListElements.first(fieldNames);
    }

    /**
     * Each bit of mask selects one value. A set bit keeps the value from checkListEditViewState,
     * and a clear bit takes the argument. For example, mask 5 (bits 1 and 4) keeps checklist and
     * bottomSheetType from the source and takes every other value from the arguments.
     * selectedStageId and selectedPartitionId have no parameters here and always come from the
     * source, so bits 16 and 32 have no effect.
     */
    public static CheckListEditViewState copy$default(CheckListEditViewState checkListEditViewState, ChecklistEditForm form, boolean isChecklistAllFieldsPreFilled, BottomSheetType bottomSheetType, int selectedPartitionIndex, boolean triggeredPartitionSelection, PhotoAddedFrom photoAddedFrom, LinkedHashMap map, int openCorrectiveActionsCount, boolean isRequiredFieldsFilledNoticeShown, String scrollToCorrectiveActionsFieldId, CommentData commentData, AdditionalPhotosData additionalPhotosData, Throwable addAdditionalPhotoError, boolean isFieldValidationTriggered, boolean isLoading, DialogState dialogState, FailureWrapper snackBarState, LoadedPhotosState loadedPhotosState, StageType stageType, ChecklistEditForm syncForm, SyncStatus syncStatus, String currentFocusedFieldId, String currentStageId, String checkTitle, EntryPoint entryPoint, int mask) {
        ChecklistEditForm form2;
        if ((mask & 1) != 0) {
            form2 = checkListEditViewState.checklist;
        } else {
            form2 = form;
        }
        boolean isChecklistAllFieldsPreFilled2 = (mask & 2) != 0 ? checkListEditViewState.isChecklistAllFieldsPreFilled : isChecklistAllFieldsPreFilled;
        BottomSheetType bottomSheetType2 = (mask & 4) != 0 ? checkListEditViewState.bottomSheetType : bottomSheetType;
        int selectedPartitionIndex2 = (mask & 8) != 0 ? checkListEditViewState.selectedPartitionIndex : selectedPartitionIndex;
        String selectedStageId2 = checkListEditViewState.selectedStageId;
        String selectedPartitionId2 = checkListEditViewState.selectedPartitionId;
        boolean triggeredPartitionSelection2 = (mask & 64) != 0 ? checkListEditViewState.triggeredPartitionSelection : triggeredPartitionSelection;
        PhotoAddedFrom photoAddedFrom2 = (mask & 128) != 0 ? checkListEditViewState.photoAddedFrom : photoAddedFrom;
        // When bit 256 is set, the Map already on the source is carried over unchanged, whatever
        // its type.
        Map fieldCorrectiveActions2 = (mask & 256) != 0 ? checkListEditViewState.fieldCorrectiveActions : map;
        int openCorrectiveActionsCount2 = (mask & 512) != 0 ? checkListEditViewState.openCorrectiveActionsCount : openCorrectiveActionsCount;
        boolean isRequiredFieldsFilledNoticeShown2 = (mask & 1024) != 0 ? checkListEditViewState.isRequiredFieldsFilledNoticeShown : isRequiredFieldsFilledNoticeShown;
        String scrollToCorrectiveActionsFieldId2 = (mask & 2048) != 0 ? checkListEditViewState.scrollToCorrectiveActionsFieldId : scrollToCorrectiveActionsFieldId;
        CommentData tempCommentData2 = (mask & 4096) != 0 ? checkListEditViewState.tempCommentData : commentData;
        AdditionalPhotosData tempAdditionalPhotosData2 = (mask & 8192) != 0 ? checkListEditViewState.tempAdditionalPhotosData : additionalPhotosData;
        Throwable addAdditionalPhotoError2 = (mask & 16384) != 0 ? checkListEditViewState.addAdditionalPhotoError : addAdditionalPhotoError;
        boolean isFieldValidationTriggered2 = (mask & 32768) != 0 ? checkListEditViewState.isFieldValidationTriggered : isFieldValidationTriggered;
        boolean isLoading2 = (65536 & mask) != 0 ? checkListEditViewState.isLoading : isLoading;
        DialogState dialogState2 = (131072 & mask) != 0 ? checkListEditViewState.dialogState : dialogState;
        FailureWrapper snackBarState2 = (262144 & mask) != 0 ? checkListEditViewState.snackBarState : snackBarState;
        LoadedPhotosState loadedPhotosState2 = (524288 & mask) != 0 ? checkListEditViewState.loadedPhotosState : loadedPhotosState;
        StageType currentStageType2 = (1048576 & mask) != 0 ? checkListEditViewState.currentStageType : stageType;
        ChecklistEditForm syncForm2 = (2097152 & mask) != 0 ? checkListEditViewState.syncForm : syncForm;
        SyncStatus lastSyncStatus2 = (4194304 & mask) != 0 ? checkListEditViewState.lastSyncStatus : syncStatus;
        String currentFocusedFieldId2 = (8388608 & mask) != 0 ? checkListEditViewState.currentFocusedFieldId : currentFocusedFieldId;
        String currentStageId2 = (16777216 & mask) != 0 ? checkListEditViewState.currentStageId : currentStageId;
        String checkTitle2 = (67108864 & mask) != 0 ? checkListEditViewState.checkTitle : checkTitle;
        EntryPoint entryPoint2 = (134217728 & mask) != 0 ? checkListEditViewState.entryPoint : entryPoint;
        // Going back through the constructor recomputes every derived field from form2. A copy
        // that gets a new checklist therefore also gets fresh sortedItems, photoPaths and lookup
        // maps.
        return new CheckListEditViewState(form2, isChecklistAllFieldsPreFilled2, bottomSheetType2, selectedPartitionIndex2, selectedStageId2, selectedPartitionId2, triggeredPartitionSelection2, photoAddedFrom2, fieldCorrectiveActions2, openCorrectiveActionsCount2, isRequiredFieldsFilledNoticeShown2, scrollToCorrectiveActionsFieldId2, tempCommentData2, tempAdditionalPhotosData2, addAdditionalPhotoError2, isFieldValidationTriggered2, isLoading2, dialogState2, snackBarState2, loadedPhotosState2, currentStageType2, syncForm2, lastSyncStatus2, currentFocusedFieldId2, currentStageId2, checkTitle2, entryPoint2);
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares every constructor argument and skips the derived fields, which follow from
        // checklist.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckListEditViewState)) {
            return false;
        }
        CheckListEditViewState checkListEditViewState = (CheckListEditViewState) obj;
        // bottomSheetType, photoAddedFrom, currentStageType, lastSyncStatus and entryPoint are
        // matched with ==. The other objects use equals, either directly or through
        // Equality.equal.
        if (this.checklist.equals(checkListEditViewState.checklist) && this.isChecklistAllFieldsPreFilled == checkListEditViewState.isChecklistAllFieldsPreFilled && this.bottomSheetType == checkListEditViewState.bottomSheetType && this.selectedPartitionIndex == checkListEditViewState.selectedPartitionIndex && this.selectedStageId.equals(checkListEditViewState.selectedStageId) && this.selectedPartitionId.equals(checkListEditViewState.selectedPartitionId) && this.triggeredPartitionSelection == checkListEditViewState.triggeredPartitionSelection && this.photoAddedFrom == checkListEditViewState.photoAddedFrom && this.fieldCorrectiveActions.equals(checkListEditViewState.fieldCorrectiveActions) && this.openCorrectiveActionsCount == checkListEditViewState.openCorrectiveActionsCount && this.isRequiredFieldsFilledNoticeShown == checkListEditViewState.isRequiredFieldsFilledNoticeShown && Equality.equal(this.scrollToCorrectiveActionsFieldId, checkListEditViewState.scrollToCorrectiveActionsFieldId) && this.tempCommentData.equals(checkListEditViewState.tempCommentData) && this.tempAdditionalPhotosData.equals(checkListEditViewState.tempAdditionalPhotosData) && Equality.equal(this.addAdditionalPhotoError, checkListEditViewState.addAdditionalPhotoError) && this.isFieldValidationTriggered == checkListEditViewState.isFieldValidationTriggered && this.isLoading == checkListEditViewState.isLoading && Equality.equal(this.dialogState, checkListEditViewState.dialogState) && Equality.equal(this.snackBarState, checkListEditViewState.snackBarState) && this.loadedPhotosState.equals(checkListEditViewState.loadedPhotosState) && this.currentStageType == checkListEditViewState.currentStageType && this.syncForm.equals(checkListEditViewState.syncForm) && this.lastSyncStatus == checkListEditViewState.lastSyncStatus && Equality.equal(this.currentFocusedFieldId, checkListEditViewState.currentFocusedFieldId) && Equality.equal(this.currentStageId, checkListEditViewState.currentStageId) && this.checkTitle.equals(checkListEditViewState.checkTitle) && this.entryPoint == checkListEditViewState.entryPoint) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds in the same values in the same order as equals, multiplying by 31 between steps,
        // so snapshots that are equal by equals hash alike. Null values contribute 0.
        int result = Registry.combineBoolean(this.checklist.hashCode() * 31, 31, this.isChecklistAllFieldsPreFilled);
        BottomSheetType bottomSheetType = this.bottomSheetType;
        result = (result + (bottomSheetType == null ? 0 : bottomSheetType.hashCode())) * 31;
        result = Registry.combineInt(this.selectedPartitionIndex, result, 31);
        result = StringUtil.hashString(this.selectedStageId, result, 31);
        result = Registry.combineBoolean(StringUtil.hashString(this.selectedPartitionId, result, 31), 31, this.triggeredPartitionSelection);
        result = (this.photoAddedFrom.hashCode() + result) * 31;
        result = (this.fieldCorrectiveActions.hashCode() + result) * 31;
        result = Registry.combineBoolean(Registry.combineInt(this.openCorrectiveActionsCount, result, 31), 31, this.isRequiredFieldsFilledNoticeShown);
        String scrollToCorrectiveActionsFieldId = this.scrollToCorrectiveActionsFieldId;
        result = (result + (scrollToCorrectiveActionsFieldId == null ? 0 : scrollToCorrectiveActionsFieldId.hashCode())) * 31;
        result = (this.tempCommentData.hashCode() + result) * 31;
        result = (this.tempAdditionalPhotosData.hashCode() + result) * 31;
        Throwable addAdditionalPhotoError = this.addAdditionalPhotoError;
        result = Registry.combineBoolean(Registry.combineBoolean((result + (addAdditionalPhotoError == null ? 0 : addAdditionalPhotoError.hashCode())) * 31, 31, this.isFieldValidationTriggered), 31, this.isLoading);
        DialogState dialogState = this.dialogState;
        // Uses dialogState.value, not dialogState itself, in line with how this field is hashed.
        result = (result + (dialogState == null ? 0 : dialogState.value.hashCode())) * 31;
        FailureWrapper failureWrapper = this.snackBarState;
        result = (result + (failureWrapper == null ? 0 : failureWrapper.hashCode())) * 31;
        result = (this.loadedPhotosState.hashCode() + result) * 31;
        StageType currentStageType = this.currentStageType;
        result = (result + (currentStageType == null ? 0 : currentStageType.hashCode())) * 31;
        result = (this.syncForm.hashCode() + result) * 31;
        result = (this.lastSyncStatus.hashCode() + result) * 31;
        String currentFocusedFieldId = this.currentFocusedFieldId;
        result = (result + (currentFocusedFieldId == null ? 0 : currentFocusedFieldId.hashCode())) * 31;
        String currentStageId = this.currentStageId;
        // The always-null checkId contributes 0, hence the extra factor of 31.
        result = (result + (currentStageId == null ? 0 : currentStageId.hashCode())) * 961;
        result = StringUtil.hashString(this.checkTitle, result, 31);
        EntryPoint entryPoint = this.entryPoint;
        // The final value is added without a trailing multiply by 31.
        return result + (entryPoint != null ? entryPoint.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Writes each stored value in the same order as equals. The derived fields are not
        // printed.
        StringBuilder sb = new StringBuilder("CheckListEditViewState(checklist=");
        sb.append(this.checklist);
        sb.append(", isChecklistAllFieldsPreFilled=");
        sb.append(this.isChecklistAllFieldsPreFilled);
        sb.append(", bottomSheetType=");
        sb.append(this.bottomSheetType);
        sb.append(", selectedPartitionIndex=");
        sb.append(this.selectedPartitionIndex);
        sb.append(", selectedStageId=");
        StringUtil.appendAll(sb, this.selectedStageId, ", selectedPartitionId=", this.selectedPartitionId, ", triggeredPartitionSelection=");
        sb.append(this.triggeredPartitionSelection);
        sb.append(", photoAddedFrom=");
        sb.append(this.photoAddedFrom);
        sb.append(", fieldCorrectiveActions=");
        sb.append(this.fieldCorrectiveActions);
        sb.append(", openCorrectiveActionsCount=");
        sb.append(this.openCorrectiveActionsCount);
        sb.append(", isRequiredFieldsFilledNoticeShown=");
        sb.append(this.isRequiredFieldsFilledNoticeShown);
        sb.append(", scrollToCorrectiveActionsFieldId=");
        sb.append(this.scrollToCorrectiveActionsFieldId);
        sb.append(", tempCommentData=");
        sb.append(this.tempCommentData);
        sb.append(", tempAdditionalPhotosData=");
        sb.append(this.tempAdditionalPhotosData);
        sb.append(", addAdditionalPhotoError=");
        sb.append(this.addAdditionalPhotoError);
        sb.append(", isFieldValidationTriggered=");
        sb.append(this.isFieldValidationTriggered);
        sb.append(", isLoading=");
        sb.append(this.isLoading);
        sb.append(", dialogState=");
        sb.append(this.dialogState);
        sb.append(", snackBarState=");
        sb.append(this.snackBarState);
        sb.append(", loadedPhotosState=");
        sb.append(this.loadedPhotosState);
        sb.append(", currentStageType=");
        sb.append(this.currentStageType);
        sb.append(", syncForm=");
        sb.append(this.syncForm);
        sb.append(", lastSyncStatus=");
        sb.append(this.lastSyncStatus);
        sb.append(", currentFocusedFieldId=");
        sb.append(this.currentFocusedFieldId);
        sb.append(", currentStageId=");
        // checkId is printed as a fixed null, matching the zero it contributes in hashCode.
        StringUtil.appendAll(sb, this.currentStageId, ", checkId=null, checkTitle=", this.checkTitle, ", entryPoint=");
        sb.append(this.entryPoint);
        sb.append(")");
        return sb.toString();
    }
}
