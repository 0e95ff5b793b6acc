/*
 * Holds a task list's sections plus a RefreshingState, and computes the empty and refreshing flags
 * once from them in the constructor. copy builds a new instance, with a bit mask choosing which
 * old values to keep. equals, hashCode and toString look only at sections and refreshingState.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class TasksState {
    public static final List DEFAULT_SECTIONS;
    public final RefreshingState refreshingState;
    public final boolean empty;
    public final boolean refreshing;
    public final List sections;

    static {
        // Six default sections in fixed order, from SIGNATURE to CORRECTIVE_ACTION. TODAY, TIMER
        // and OVERDUE carry a null PageState.
        DEFAULT_SECTIONS = k21.j(new Section[]{
                new Section(Stage.SIGNATURE, 2131755727, 2131230873, new PageState(null, false, 7)),
                new Section(Stage.RECORD, 2131755724, 2131230857, new PageState(null, false, 7)),
                new Section(Stage.TODAY, 2131755744, 2131230884, null),
                new Section(Stage.TIMER, 2131755743, 2131230885, null),
                new Section(Stage.OVERDUE, 2131755730, 2131230844, null),
                new Section(Stage.CORRECTIVE_ACTION, 2131755259, 2131230849, new PageState(null, false, 7))
        });
    }

    public TasksState(List sections, RefreshingState refreshingState) {
        // Null sections throw NullPointerException before any field is set.
        sections.getClass();
        this.sections = sections;
        this.refreshingState = refreshingState;
        // Both flags are fixed at construction; a null refreshingState throws at the equals call.
        this.empty = sections.isEmpty();
        this.refreshing = refreshingState.equals(RefreshingStates.REFRESHING);
    }

    /**
     * Bit 1 of i keeps tasksState.sections and bit 2 keeps tasksState.refreshingState, and the
     * matching argument is then ignored. Example: i = 1 takes the new refreshingState only, and i
     * = 3 copies both old values.
     */
    public static TasksState copy(TasksState tasksState, ArrayList sections, RefreshingState refreshingState, int i) {
        List sections1;
        if ((i & 1) != 0) {
            sections1 = tasksState.sections;
        } else {
            sections1 = sections;
        }
        if ((i & 2) != 0) {
            refreshingState = tasksState.refreshingState;
        }
        sections1.getClass();
        return new TasksState(sections1, refreshingState);
    }

    public boolean equals(Object other) {
        boolean result = true;
        if (this == other) {
            return result;
        }
        if (!(other instanceof TasksState)) {
            result = false;
        } else {
            TasksState state = (TasksState) other;
            // The derived flags are left out because they follow from these two fields.
            result = ae3.b(this.sections, state.sections) && this.refreshingState.equals(state.refreshingState);
        }
        return result;
    }

    public int hashCode() {
        return this.refreshingState.hashCode() + this.sections.hashCode() * 31;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TasksState(sections=");
        sb.append(this.sections);
        sb.append(", refreshingState=");
        sb.append(this.refreshingState);
        sb.append(")");
        return sb.toString();
    }
}
