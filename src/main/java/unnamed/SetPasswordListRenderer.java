/*
 * Renders one row of a checklist edit list, taken by index from a flat item list, and picks the
 * row type by the item's class. A SectionHeaderItem becomes a section header with a click
 * callback, and a GroupItem becomes a group row with its own callback; either may be followed by a
 * horizontal divider. A FieldItem becomes a field row that looks up its values, state, position
 * and extra items in the view state. The many callbacks and content slots given to the constructor
 * are passed unchanged to the field row.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class SetPasswordListRenderer implements CameraRepository {
    public final CheckListEditViewState $state;
    public final List $stateIds;
    public final Transform $onItemClick;
    public final ChecklistEditForm $checklistForm;
    public final SuspendFunction2 $itemContent;
    public final Map $fieldIdsToIndex;
    public final Transform $onFieldValueChange;
    public final Transform $onFieldFocusChange;
    public final Transform $onFieldSubmit;
    public final SuspendFunction2 $fieldContent;
    public final Transform $onFieldAction;
    public final SuspendFunction2 $fieldActionContent;
    public final Transform $onFieldDone;
    public final SuspendFunction2 $fieldTrailingContent;
    public final SuspendFunction2 $fieldLeadingContent;
    public final Transform $onFieldSelect;
    public final SuspendFunction2 $fieldLabelContent;
    public final SuspendFunction2 $fieldSupportingContent;

    /**
     * Parameter order differs from field order: the view state is the fifth argument, after the
     * list, click handler, form and item content.
     */
    public SetPasswordListRenderer(List list, Transform transform, ChecklistEditForm checklistEditForm, SuspendFunction2 suspendFunction2, CheckListEditViewState checkListEditViewState, Map map, Transform transform2, Transform transform3, Transform transform4, SuspendFunction2 suspendFunction22, Transform transform5, SuspendFunction2 suspendFunction23, Transform transform6, SuspendFunction2 suspendFunction24, SuspendFunction2 suspendFunction25, Transform transform7, SuspendFunction2 suspendFunction26, SuspendFunction2 suspendFunction27) {
        this.$stateIds = list;
        this.$onItemClick = transform;
        this.$checklistForm = checklistEditForm;
        this.$itemContent = suspendFunction2;
        this.$state = checkListEditViewState;
        this.$fieldIdsToIndex = map;
        this.$onFieldValueChange = transform2;
        this.$onFieldFocusChange = transform3;
        this.$onFieldSubmit = transform4;
        this.$fieldContent = suspendFunction22;
        this.$onFieldAction = transform5;
        this.$fieldActionContent = suspendFunction23;
        this.$onFieldDone = transform6;
        this.$fieldTrailingContent = suspendFunction24;
        this.$fieldLeadingContent = suspendFunction25;
        this.$onFieldSelect = transform7;
        this.$fieldLabelContent = suspendFunction26;
        this.$fieldSupportingContent = suspendFunction27;
    }

    @Override // unnamed.CameraRepository
    public final Object renderItem(Object p0, Object p1, Object p2, Object p3) {
        ListItemScope itemScope = (ListItemScope) p0;
        int intValue = ((Number) p1).intValue();
        nv2 composer = (nv2) p2;
        int intValue2 = ((Number) p3).intValue();
        // If the caller's flags carry neither bit 2 nor bit 4 for the item scope, this fills in 4
        // when composer.f(itemScope) returns true and 2 otherwise. Bits 16 and 32 do the same for
        // the index through composer.d.
        if ((intValue2 & 6) == 0) {
            intValue2 |= composer.f(itemScope) ? 4 : 2;
        }
        if ((intValue2 & 48) == 0) {
            intValue2 |= composer.d(intValue) ? 32 : 16;
        }
        // The mask 147 keeps bits 1, 2, 16 and 128, so the second argument is false only when the
        // masked flags equal 146: bits 2, 16 and 128 set and bit 1 clear. Having 4 instead of 2,
        // or 32 instead of 16, makes it true.
        if (composer.P(intValue2 & 1, (intValue2 & 147) != 146)) {
            // The index selects the item from $stateIds. A null entry, or an item of none of the
            // three handled classes, ends in ComposeErrors.invalidBranch.
            ChecklistListItem obj = (ChecklistListItem) this.$stateIds.get(intValue);
            // Each path makes as many composer.p(false) calls as composer.Y calls: three each for
            // headers and groups, two for fields. Keep the counts equal when adding branches.
            composer.Y(-1713159730);
            if (obj == null) {
                throw ComposeErrors.invalidBranch(-1994925867, composer, false);
            }
            EmptyMarker empty = Unset.VALUE;
            if (obj instanceof SectionHeaderItem) {
                composer.Y(-1713181555);
                ChecklistSection item = ((SectionHeaderItem) obj).section;
                Modifier2 headerModifier = Padding.all(EmptyModifier.INSTANCE, 8.0f);
                Transform onItemClick = this.$onItemClick;
                // A new ActionSyncLambda is built and passed to composer.j0 only when
                // composer.f(onItemClick) or composer.h(obj) returns true, or composer.M() returns
                // Unset.VALUE. Otherwise the object from composer.M() is reused as the callback.
                boolean invalid = composer.f(onItemClick) | composer.h(obj);
                Object onClick = composer.M();
                if (invalid || onClick == empty) {
                    onClick = new ActionSyncLambda(onItemClick, obj, (byte) 2);
                    composer.j0(onClick);
                }
                ChecklistItems.sectionHeader(item.title, 0L, headerModifier, item.expanded, (Callback) onClick, composer, 384, 2);
                // The header is followed by a divider unless the row index equals the last section
                // index and the section is collapsed. With three sections, a collapsed header at
                // index 2 gets no divider.
                if (intValue != this.$checklistForm.sections.size() - 1 || item.expanded) {
                    composer.Y(-1712701024);
                    Dividers.horizontal(Padding.symmetricDefault(EmptyModifier.INSTANCE, 16.0f, 0.0f, 2), 0.0f, Palette.dividerColor, composer, 6, 2);
                    composer.p(false);
                } else {
                    composer.Y(-1712440593);
                    composer.p(false);
                }
                composer.p(false);
                composer.p(false);
            } else if (obj instanceof GroupItem) {
                composer.Y(-1712322669);
                ChecklistGroup group = ((GroupItem) obj).group;
                SuspendFunction2 itemContent = this.$itemContent;
                boolean invalid = composer.f(itemContent) | composer.h(obj);
                Object onClick = composer.M();
                if (invalid || onClick == empty) {
                    onClick = new ActionSyncLambda(itemContent, obj, (byte) 3);
                    composer.j0(onClick);
                }
                ChecklistItems.groupRow(group, group.number, (Callback) onClick, composer, 8);
                ChecklistSection section = ((GroupItem) obj).section;
                // A null section always gets a divider. Otherwise the divider is left out only
                // when the index equals the section's last group index and the group is collapsed.
                if (section == null || intValue != section.groups.size() - 1 || group.expanded) {
                    composer.Y(-1711755648);
                    Dividers.horizontal(Padding.symmetricDefault(EmptyModifier.INSTANCE, 16.0f, 0.0f, 2), 0.0f, Palette.dividerColor, composer, 6, 2);
                    composer.p(false);
                } else {
                    composer.Y(-1711495217);
                    composer.p(false);
                }
                composer.p(false);
                composer.p(false);
            } else {
                if (!(obj instanceof FieldItem)) {
                    throw ComposeErrors.invalidBranch(-1994925867, composer, false);
                }
                composer.Y(-1711351935);
                ChecklistGroup group = ((FieldItem) obj).group;
                ChecklistField field = ((FieldItem) obj).field;
                ChecklistField firstField = (ChecklistField) ListUtils.firstOrNull(group.fields);
                // True when this item equals a FieldItem rebuilt from the same section and group
                // with the group's first field; for an empty group the comparison is against null.
                boolean isFirstField = obj.equals(firstField == null ? null : new FieldItem(((FieldItem) obj).section, group, firstField));
                CheckListEditViewState checkListEditViewState = this.$state;
                List values = checkListEditViewState.editState.values;
                FieldPosition position = (FieldPosition) MapCapacity.getValue(field.getKey().getId(), this.$fieldIdsToIndex);
                FieldState fieldState = (FieldState) checkListEditViewState.fieldStates.get(field.getKey().getId());
                // A field with no entry in fieldItems gets EmptyLists.INSTANCE, while a missing
                // fieldStates entry is passed on as null.
                List list = (List) checkListEditViewState.fieldItems.get(field.getKey().getId());
                if (list == null) {
                    list = EmptyLists.INSTANCE;
                }
                ChecklistItems.fieldRow(field, values, isFirstField, fieldState, list, position, this.$onFieldValueChange, this.$onFieldFocusChange, this.$onFieldSubmit, this.$fieldContent, this.$onFieldAction, this.$fieldActionContent, this.$onFieldDone, this.$fieldTrailingContent, this.$fieldLeadingContent, this.$onFieldSelect, this.$fieldLabelContent, this.$fieldSupportingContent, composer, 4104);
                composer.p(false);
                composer.p(false);
            }
        } else {
            composer.S();
        }
        return b67.a;
    }
}
