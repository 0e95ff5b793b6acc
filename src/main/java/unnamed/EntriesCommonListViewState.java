/*
 * Immutable snapshot of an entries list screen, holding a logbook id, stage flags, the section
 * list, loading and empty flags, a dialog, a scanner entry point, an entry section and timer data.
 * The constructor stores its ten arguments and derives hasSingleSection from the section count.
 * copy builds a new snapshot, taking each field either from its argument or from the old state
 * according to a bitmask. equals, hashCode and toString give the snapshot value semantics over the
 * ten constructor-supplied fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class EntriesCommonListViewState {
    public final boolean canFillFirstStage;
    public final EntriesDialogState dialogState;
    public final ScannerType entryPoint;
    public final boolean hasIncompleteStages;
    public final boolean hasSingleSection;
    public final boolean isEntriesEmpty;
    public final boolean isLoading;
    public final LogbookEntrySection logbookEntrySection;
    public final String logbookId;
    public final List sections;
    public final TimerData timerData;

    public EntriesCommonListViewState(String logbookId, boolean hasIncompleteStages, boolean canFillFirstStage, List sections, boolean isEntriesEmpty, boolean isLoading, EntriesDialogState dialogState, ScannerType entryPoint, LogbookEntrySection logbookEntrySection, TimerData timerData) {
        this.logbookId = logbookId;
        this.hasIncompleteStages = hasIncompleteStages;
        this.canFillFirstStage = canFillFirstStage;
        this.sections = sections;
        this.isEntriesEmpty = isEntriesEmpty;
        this.isLoading = isLoading;
        this.dialogState = dialogState;
        this.entryPoint = entryPoint;
        this.logbookEntrySection = logbookEntrySection;
        this.timerData = timerData;
        // Computed once here, so sections must be non-null or size() throws; exactly one section
        // gives true, while zero or several give false.
        this.hasSingleSection = sections.size() == 1;
    }

    /**
     * Each set mask bit keeps the old state's value for one field: 2 hasIncompleteStages, 4
     * canFillFirstStage, 8 sections, 16 isEntriesEmpty, 32 isLoading, 64 dialogState, 128
     * entryPoint, 256 logbookEntrySection, 512 timerData. For example, mask 514 (2 | 512) keeps
     * hasIncompleteStages and timerData and takes every other field from the arguments. logbookId
     * has no parameter and always comes from state.
     */
    public static EntriesCommonListViewState copy(EntriesCommonListViewState state, boolean hasIncompleteStages, boolean canFillFirstStage, ArrayList sections, boolean isEntriesEmpty, boolean isLoading, EntriesDialogState dialogState, ScannerType entryPoint, LogbookEntrySection logbookEntrySection, TimerData timerData, int mask) {
        List sectionList = sections;
        String logbookId = state.logbookId;
        if ((mask & 2) != 0) {
            hasIncompleteStages = state.hasIncompleteStages;
        }
        if ((mask & 4) != 0) {
            canFillFirstStage = state.canFillFirstStage;
        }
        if ((mask & 8) != 0) {
            sectionList = state.sections;
        }
        if ((mask & 16) != 0) {
            isEntriesEmpty = state.isEntriesEmpty;
        }
        if ((mask & 32) != 0) {
            isLoading = state.isLoading;
        }
        if ((mask & 64) != 0) {
            dialogState = state.dialogState;
        }
        if ((mask & 128) != 0) {
            entryPoint = state.entryPoint;
        }
        if ((mask & 256) != 0) {
            logbookEntrySection = state.logbookEntrySection;
        }
        TimerData newTimerData = (mask & 512) != 0 ? state.timerData : timerData;
        state.getClass();
        // The merged logbookEntrySection must be non-null, or this throws NullPointerException
        // before any snapshot is built.
        logbookEntrySection.getClass();
        return new EntriesCommonListViewState(logbookId, hasIncompleteStages, canFillFirstStage, sectionList, isEntriesEmpty, isLoading, dialogState, entryPoint, logbookEntrySection, newTimerData);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof EntriesCommonListViewState) {
            EntriesCommonListViewState other = (EntriesCommonListViewState) obj;
            // logbookId and dialogState may be null and go through areEqual, while entryPoint is
            // compared with ==. sections, logbookEntrySection and timerData are dereferenced, so a
            // null there in this object throws. hasSingleSection is left out because it follows
            // from sections.
            if (EqualityUtils.areEqual(this.logbookId, other.logbookId) && this.hasIncompleteStages == other.hasIncompleteStages && this.canFillFirstStage == other.canFillFirstStage && this.sections.equals(other.sections) && this.isEntriesEmpty == other.isEntriesEmpty && this.isLoading == other.isLoading && EqualityUtils.areEqual(this.dialogState, other.dialogState) && this.entryPoint == other.entryPoint && this.logbookEntrySection.equals(other.logbookEntrySection) && this.timerData.equals(other.timerData)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        String str = this.logbookId;
        // Fields are folded in the same order that equals compares them, each step multiplying by
        // 31. A null logbookId, dialogState or entryPoint contributes 0.
        int h0 = Registry.mixBoolean(Registry.mixBoolean((str == null ? 0 : str.hashCode()) * 31, 31, this.hasIncompleteStages), 31, this.canFillFirstStage);
        int h1 = Registry.mixBoolean(Registry.mixBoolean(RuntimeHelper.mixHash(this.sections, h0, 31), 31, this.isEntriesEmpty), 31, this.isLoading);
        EntriesDialogState dialogState = this.dialogState;
        int hashCode = (h1 + (dialogState == null ? 0 : dialogState.hashCode())) * 31;
        ScannerType scannerType = this.entryPoint;
        return this.timerData.hashCode() + ((this.logbookEntrySection.hashCode() + ((hashCode + (scannerType != null ? scannerType.hashCode() : 0)) * 31)) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("EntriesCommonListViewState(logbookId=");
        sb.append(this.logbookId);
        sb.append(", hasIncompleteStages=");
        sb.append(this.hasIncompleteStages);
        sb.append(", canFillFirstStage=");
        sb.append(this.canFillFirstStage);
        sb.append(", sections=");
        sb.append(this.sections);
        sb.append(", isEntriesEmpty=");
        // One helper call writes the isEntriesEmpty and isLoading values with the labels between
        // them, ending at the dialogState= label.
        StringBuilderExt.appendBooleans(sb, this.isEntriesEmpty, ", isLoading=", this.isLoading, ", dialogState=");
        sb.append(this.dialogState);
        sb.append(", entryPoint=");
        sb.append(this.entryPoint);
        sb.append(", logbookEntrySection=");
        sb.append(this.logbookEntrySection);
        sb.append(", timerData=");
        sb.append(this.timerData);
        sb.append(")");
        return sb.toString();
    }
}
