/*
 * Forwards a single field edit from checklist editing to the view model. invoke receives a field
 * id and a new value, and the mode fixed at construction picks which change event wraps them. The
 * event goes to viewModel.handleAction, and invoke then returns the unit value.
 */
package unnamed;

/**
 * Callback lambdas for interaction with fields in the edit/creation of checklists
 */
public final class ChecklistEditActions implements TwoArgContent {
    /**
     * The modes map to events as follows: 0 date-time change, 1 toggle, 2 checked, 3 text, 4
     * comment, 5 flag, and any other value a date-time set event.
     */
    public final byte mode;
    public final ChecklistEditViewModel viewModel;

    public ChecklistEditActions(ChecklistEditViewModel viewModel, byte mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object fieldId, Object value) {
        UnitValue unit = UnitValue.INSTANCE;
        switch(mode) {
            case 0:
                DateTimeSelection selection = (DateTimeSelection)value;
                this.viewModel.handleAction(new FieldDateTimeChanged((String)fieldId, selection));
                return unit;
            case 1:
                boolean toggleValue = ((Boolean)value).booleanValue();
                this.viewModel.handleAction(new FieldToggleChanged((String)fieldId, toggleValue));
                return unit;
            case 2:
                boolean checkedValue = ((Boolean)value).booleanValue();
                this.viewModel.handleAction(new FieldCheckedChanged((String)fieldId, checkedValue));
                return unit;
            case 3:
                String text = (String)value;
                this.viewModel.handleAction(new FieldTextChanged((String)fieldId, text));
                return unit;
            case 4:
                String comment = (String)value;
                this.viewModel.handleAction(new FieldCommentChanged((String)fieldId, comment));
                return unit;
            case 5:
                boolean flagValue = ((Boolean)value).booleanValue();
                this.viewModel.handleAction(new FieldFlagChanged((String)fieldId, flagValue));
                return unit;
            // Every mode outside 0 to 5 lands here. A new mode therefore needs its own case above
            // this one, or its edits are sent as FieldDateTimeSet.
            default:
                DateTimeSelection otherSelection = (DateTimeSelection)value;
                this.viewModel.handleAction(new FieldDateTimeSet((String)fieldId, otherSelection));
                return unit;
        }
    }
}
