/*
 * Holds the arguments of one of three screen bodies and emits that body when l() is called with a
 * column scope, padding, composer and change bits. Each constructor fixes switchId and spreads its
 * twelve parameters over the same twelve fields, so which value sits in which field depends on the
 * constructor; l() casts them back in the matching case, and a change to one constructor must be
 * mirrored there. Cases 0 and 2 start a column sequence with c0() and end it with p(true) before
 * their buttons, while case 1 emits straight into the caller's column. Every case returns b67.a.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.node.LayoutNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Composable column content shared by several screens; {@link #switchId} selects the
 * create-check, notifications or periodicity-selection body.
 */
public final class ScreenContentLambda3
implements ju2 {
    /**
     * Set to 0, 1 or 2 by the three constructors; l() sends any value other than 0 or 1 to the
     * periodicity case.
     */
    public final byte switchId;
    public final Object context;
    public final Object defaultName;
    public final Object map;
    public final Object onDismiss;
    /**
     * The two typed fields receive a callback of the same type from every constructor; the Object
     * fields hold different types per constructor and are cast back in l().
     */
    public final rt2 onNotifyTimeChanged;
    public final pt2 onPrimaryClick;
    public final Object onSelect;
    public final Object options;
    public final Object secondary;
    public final Object state;
    public final Object style;
    public final Object tertiary;

    /**
     * Notifications body, switchId 1: the expand-all callback lands in onPrimaryClick, the
     * notification action in onNotifyTimeChanged, and filter change, filter click and sort click
     * in defaultName, onDismiss and context.
     */
    public ScreenContentLambda3(wr4 notificationsState, pt2 onExpandAllChange, so3 listState, rt2 onNotificationAction, rt2 onNotificationClick, pt2 onLoadMore, rt2 onMarkAsRead, rt2 onDelete, fu2 onGroupExpandChange, rt2 onFilterChange, pt2 onFilterClick, pt2 onSortClick) {
        this.switchId = 1;
        this.state = notificationsState;
        this.onPrimaryClick = onExpandAllChange;
        this.map = listState;
        this.onNotifyTimeChanged = onNotificationAction;
        this.secondary = onNotificationClick;
        this.onSelect = onLoadMore;
        this.tertiary = onMarkAsRead;
        this.style = onDelete;
        this.options = onGroupExpandChange;
        this.defaultName = onFilterChange;
        this.onDismiss = onFilterClick;
        this.context = onSortClick;
    }

    /**
     * Create-check body, switchId 0: the create click is kept in onPrimaryClick, cancel in
     * onSelect, the fallback name in defaultName and the Android Context in context.
     */
    public ScreenContentLambda3(ol1 checkState, pt2 onCreateClick, pt2 onCancelClick, Map fieldRequesters, fu2 onTextChange, fu2 onSelectionChange, pt2 onLocationClick, fu2 onScheduleChange, rt2 onNotifyTimeChanged, io2 inputHandle, String defaultName, Context context) {
        this.switchId = 0;
        this.state = checkState;
        this.onPrimaryClick = onCreateClick;
        this.onSelect = onCancelClick;
        this.map = fieldRequesters;
        this.options = onTextChange;
        this.secondary = onSelectionChange;
        this.onDismiss = onLocationClick;
        this.tertiary = onScheduleChange;
        this.onNotifyTimeChanged = onNotifyTimeChanged;
        this.style = inputHandle;
        this.defaultName = defaultName;
        this.context = context;
    }

    /**
     * Periodicity body, switchId 2: onSave is kept in onNotifyTimeChanged and onCancel in
     * onPrimaryClick, showErrorsState goes to options and initialState to defaultName; go by this
     * mapping rather than the field names.
     */
    public ScreenContentLambda3(lg6 resultState, rt2 onSave, pt2 onCancel, List firstOccurrenceOptions, xj4 periodicityState, io2 inputHandle, Map fieldRequesters, xj4 showErrorsState, Context context, xj4 selectedDaysState, lg6 invalidFieldsState, xj4 initialState) {
        this.switchId = (byte)2;
        this.state = resultState;
        this.onNotifyTimeChanged = onSave;
        this.onPrimaryClick = onCancel;
        this.onSelect = firstOccurrenceOptions;
        this.onDismiss = periodicityState;
        this.style = inputHandle;
        this.map = fieldRequesters;
        this.options = showErrorsState;
        this.context = context;
        this.secondary = selectedDaysState;
        this.tertiary = invalidFieldsState;
        this.defaultName = initialState;
    }

    @Override
    public final Object l(Object scopeArg, Object paddingArg, Object composerArg, Object changedArg) {
        byte by2 = this.switchId;
        bg4 emptyModifier = bg4.b;
        switch (by2) {
            case 0: {
                // Casts follow the switchId 0 constructor: onSelect is the cancel click, style the
                // input handle, defaultName the fallback name.
                ol1 checkState = (ol1)this.state;
                pt2 onCancelClick = (pt2)this.onSelect;
                Map fieldRequesters = (Map)this.map;
                fu2 onTextChange = (fu2)this.options;
                fu2 onSelectionChange = (fu2)this.secondary;
                pt2 onLocationClick = (pt2)this.onDismiss;
                fu2 onScheduleChange = (fu2)this.tertiary;
                io2 inputHandle = (io2)this.style;
                String fallbackName = (String)this.defaultName;
                Context appContext = (Context)this.context;
                l31 column = (l31)scopeArg;
                u90 contentPadding = (u90)paddingArg;
                nv2 composer = (nv2)composerArg;
                int changed = (Integer)changedArg;
                // Hint id shared by the responsible-employees and notify-employees pickers, both
                // passing it in the same argument position.
                Integer employeesHintRes = 2131755216;
                column.getClass();
                contentPadding.getClass();
                // When changed & 6 is zero it is filled from f(column): with changed = 0 and f
                // true it becomes 4, and 4 & 0x83 = 0, which is not 130, so P gets true as its
                // second argument. Only values where changed & 0x83 equals 130, such as 130
                // itself, make it false.
                if ((changed & 6) == 0) {
                    changed |= composer.f(column) ? 4 : 2;
                }
                // Skips the body when nothing changed since the last composition
                if (composer.P(changed & 1, (changed & 0x83) != 130)) {
                    // Cases 0 and 2 build this root modifier and column policy identically apart
                    // from the label string.
                    eg4 rootModifier = androidx.compose.ui.platform.a.a(cs8.e(xo8.j(l31.c(column,
                            androidx.compose.foundation.layout.b.c), 16.0F, 0.0F, 2), cs8.d(composer)),
                            "CreateCheckScreenTestTags.Root");
                    k31 columnPolicy = i31.a(ur.c, mj2.s0, composer, 0);
                    // compoundKey is Long.hashCode of composer.T, boxed to Integer before it is
                    // handed to jb9.d.
                    int compoundKey = Long.hashCode(composer.T);
                    o75 localMap = composer.l();
                    eg4 materializedModifier = i18.f(composer, rootModifier);
                    i71.k.getClass();
                    // From c0() through the jb9 calls, cases 0 and 2 run the same steps in the
                    // same order: k(LayoutNode.W0) when composer.S is set, otherwise m0(), then
                    // policy, local map, compound key, jb9.c and modifier.
                    composer.c0();
                    if (composer.S) {
                        composer.k(LayoutNode.W0);
                    } else {
                        composer.m0();
                    }
                    jb9.d(lh4.l0, composer, columnPolicy);
                    jb9.d(lh4.k0, composer, localMap);
                    Integer compoundKeyValue = compoundKey;
                    jb9.d(lh4.m0, composer, compoundKeyValue);
                    jb9.c(composer);
                    jb9.d(lh4.j0, composer, materializedModifier);
                    ay8.b(16.0F, null, composer, 6);
                    rr5 checkNameField = rr5.CHECK_NAME;
                    // One requester per field, created on first use
                    Object checkNameRequester = fieldRequesters.get(checkNameField);
                    if (checkNameRequester == null) {
                        checkNameRequester = new fa0();
                        fieldRequesters.put(checkNameField, checkNameRequester);
                    }
                    fa0 checkNameFocus = (fa0)checkNameRequester;
                    String checkNameLabel = o59.h(2131755140, composer);
                    Map fieldValues = checkState.j;
                    String selectedTime = checkState.h;
                    List invalidFields = checkState.r;
                    boolean showErrors = checkState.m;
                    boolean loading = checkState.p;
                    String storedName = (String)fieldValues.get(checkNameField);
                    // A field with no stored value shows as an empty string rather than null.
                    String checkName = storedName == null ? "" : storedName;
                    // Field errors appear only once showErrors is set; a field listed in
                    // invalidFields stays unmarked until then.
                    boolean checkNameError = invalidFields.contains(checkNameField) && showErrors;
                    // While loading is set, the name field, location row, both employee pickers
                    // and the create button receive enabled = false.
                    boolean enabled = !loading;
                    eg4 checkNameModifier = androidx.compose.ui.platform.a.a(emptyModifier, "CreateCheckScreenTestTags.CheckNameField");
                    Integer checkNamePlaceholder = 2131755218;
                    boolean textChangeChanged = composer.f(onTextChange);
                    Object checkNameCallback = composer.M();
                    df8 emptySlot = o71.a;
                    // The ht0 wrapper read back through M() is reused; a new one is built and
                    // stored with j0 only when f(onTextChange) returns true or the slot still
                    // holds the o71.a marker. Every callback below follows the same pattern.
                    if (textChangeChanged || checkNameCallback == emptySlot) {
                        // Each field wraps the shared callbacks in ht0 with its own byte: 8 here,
                        // 9 for template, 2 for responsible, 3 and 4 for time, 5 for notify.
                        checkNameCallback = new ht0(onTextChange, (byte)8);
                        composer.j0(checkNameCallback);
                    }
                    la9.a(checkNameModifier, checkNameFocus, checkNameLabel, checkNamePlaceholder, checkName, null, false, checkNameError, enabled, null, (rt2)checkNameCallback, composer, 805306374, 0, 96);
                    ay8.b(20.0F, null, composer, 6);
                    String templateLabel = o59.h(2131755189, composer);
                    rr5 templateField = rr5.TEMPLATE;
                    Object templateRequester = fieldRequesters.get(templateField);
                    if (templateRequester == null) {
                        templateRequester = new fa0();
                        fieldRequesters.put(templateField, templateRequester);
                    }
                    fa0 templateFocus = (fa0)templateRequester;
                    List templates = checkState.a;
                    boolean templateError = invalidFields.contains(templateField) && showErrors;
                    // The template picker also needs checkState.o to be false, so it can stay
                    // disabled after loading ends.
                    boolean templateEnabled = !checkState.o && !loading;
                    eg4 templateModifier = androidx.compose.ui.platform.a.a(emptyModifier, "CreateCheckScreenTestTags.TemplateField");
                    Integer templatePlaceholder = 2131755188;
                    boolean templateSelectionChanged = composer.f(onSelectionChange);
                    Object templateCallback = composer.M();
                    if (templateSelectionChanged || templateCallback == emptySlot) {
                        templateCallback = new ht0(onSelectionChange, (byte)9);
                        composer.j0(templateCallback);
                    }
                    ha9.a(templateModifier, templateLabel, templateFocus, null, null, templatePlaceholder, false, templates, false, false, templateEnabled, templateError, (rt2)templateCallback, composer,
                            805330950, 48, 328);
                    ay8.b(20.0F, null, composer, 6);
                    String ownerName = checkState.e.l;
                    // When qi6.A returns true for the owner's name, the defaultName given to the
                    // constructor is shown instead.
                    String shownName = qi6.A(ownerName) ? fallbackName : ownerName;
                    oo0.c(2131755221, shownName, enabled, onLocationClick, composer, 27648);
                    ay8.b(20.0F, null, composer, 6);
                    rr5 responsibleField = rr5.RESPONSIBLE_EMPLOYEES;
                    Object responsibleRequester = fieldRequesters.get(responsibleField);
                    if (responsibleRequester == null) {
                        responsibleRequester = new fa0();
                        fieldRequesters.put(responsibleField, responsibleRequester);
                    }
                    fa0 responsibleFocus = (fa0)responsibleRequester;
                    String responsibleLabel = o59.h(2131755226, composer);
                    List responsibleEmployees = checkState.c;
                    boolean responsibleError = invalidFields.contains(responsibleField) && showErrors;
                    eg4 responsibleModifier = androidx.compose.ui.platform.a.a(emptyModifier,
                            "CreateCheckScreenTestTags.ResponsibleEmployeesField");
                    Integer responsiblePlaceholder = 2131755225;
                    boolean responsibleSelectionChanged = composer.f(onSelectionChange);
                    Object responsibleCallback = composer.M();
                    if (responsibleSelectionChanged || responsibleCallback == emptySlot) {
                        responsibleCallback = new ht0(onSelectionChange, (byte)2);
                        composer.j0(responsibleCallback);
                    }
                    ha9.a(responsibleModifier, responsibleLabel, responsibleFocus, null, responsiblePlaceholder, employeesHintRes, false, responsibleEmployees, false, true, enabled, responsibleError, (rt2)responsibleCallback, composer,
                            805306374, 48, 328);
                    ay8.b(20.0F, null, composer, 6);
                    // Schedule inputs come from vd8.c, which receives the whole checkState and
                    // onScheduleChange rather than individual values.
                    vd8.c(checkState, onScheduleChange, composer, 8);
                    ay8.b(16.0F, null, composer, 6);
                    // The checkbox reflects checkState.f and reports through
                    // this.onNotifyTimeChanged; the same flag decides below whether the time
                    // picker appears.
                    ge9.a(checkState.f, false, o59.h(2131755149, composer),
                            androidx.compose.ui.platform.a.a(emptyModifier, "CreateCheckScreenTestTags.NotifyTimeCheckbox"), this.onNotifyTimeChanged,
                            composer, 3072, 2);
                    if (checkState.f) {
                        // Each Y(key) in l() is followed by p(false) on the same path, empty
                        // branches included; a new branch must keep that pairing.
                        composer.Y(-1181105712);
                        ay8.b(12.0F, null, composer, 6);
                        boolean selectedTimeChanged = composer.f(selectedTime);
                        Object timeOptions = composer.M();
                        // Time options are rebuilt only when f(selectedTime) returns true or the
                        // slot is empty, so a new selectedTime yields a fresh list.
                        if (selectedTimeChanged || timeOptions == emptySlot) {
                            r4 timeEntries = sq4.Y;
                            ArrayList optionList = new ArrayList<>(k21.d(timeEntries, 10));
                            timeOptions = optionList;
                            for (sq4 time : (Iterable<sq4>)timeEntries) {
                                // The ordinal string (for ordinal 3, "3") goes into the kt3 and,
                                // together with selectedTime, into ae3.b; the third kt3 argument
                                // comes from Context.getString(time.e), and requireNonNull throws
                                // if that is null.
                                optionList.add(new kt3(4, String.valueOf(time.ordinal()),
                                        Objects.requireNonNull(appContext.getString(time.e)),
                                        ae3.b(String.valueOf(time.ordinal()), selectedTime)));
                            }
                            composer.j0(timeOptions);
                        }
                        List timeOptionList = (List)timeOptions;
                        rr5 timeField = rr5.TIME;
                        Object timeRequester = fieldRequesters.get(timeField);
                        if (timeRequester == null) {
                            timeRequester = new fa0();
                            fieldRequesters.put(timeField, timeRequester);
                        }
                        fa0 timeFocus = (fa0)timeRequester;
                        String timeLabel = o59.h(2131755156, composer);
                        // storedTime feeds the shown value, while a second read of the same key
                        // feeds the error check.
                        String storedTime = (String)fieldValues.get(timeField);
                        String timeValue = storedTime == null ? "" : storedTime;
                        String timeToValidate = (String)fieldValues.get(timeField);
                        // Time is checked by its stored value rather than invalidFields: with
                        // showErrors set, "" is flagged but a missing entry (null) is not.
                        boolean timeError = timeToValidate != null && timeToValidate.length() == 0 && showErrors;
                        boolean timeTextChanged = composer.f(onTextChange);
                        Object timeTextCallback = composer.M();
                        if (timeTextChanged || timeTextCallback == emptySlot) {
                            timeTextCallback = new ht0(onTextChange, (byte)3);
                            composer.j0(timeTextCallback);
                        }
                        rt2 onTimeTextChange = (rt2)timeTextCallback;
                        boolean timeSelectionChanged = composer.f(onSelectionChange);
                        Object timeSelectionCallback = composer.M();
                        if (timeSelectionChanged || timeSelectionCallback == emptySlot) {
                            timeSelectionCallback = new ht0(onSelectionChange, (byte)4);
                            composer.j0(timeSelectionCallback);
                        }
                        // The time picker gets the byte-3 text wrapper, the byte-4 selection
                        // wrapper and inputHandle, but no enabled argument, unlike the other
                        // inputs.
                        mb9.a(timeValue, null, null, false, timeFocus, inputHandle, timeLabel, timeOptionList, null, timeError, onTimeTextChange, (rt2)timeSelectionCallback, composer, 48, 6, 156);
                        composer.p(false);
                    } else {
                        composer.Y(-1179567151);
                        composer.p(false);
                    }
                    ay8.b(20.0F, null, composer, 6);
                    rr5 notifyField = rr5.NOTIFY_EMPLOYEES;
                    Object notifyRequester = fieldRequesters.get(notifyField);
                    if (notifyRequester == null) {
                        notifyRequester = new fa0();
                        fieldRequesters.put(notifyField, notifyRequester);
                    }
                    fa0 notifyFocus = (fa0)notifyRequester;
                    String notifyLabel = o59.h(2131755148, composer);
                    List notifyEmployees = checkState.d;
                    boolean notifyError = invalidFields.contains(notifyField) && showErrors;
                    eg4 notifyModifier = androidx.compose.ui.platform.a.a(emptyModifier, "CreateCheckScreenTestTags.NotifyEmployeesField");
                    Integer notifyPlaceholder = 2131755219;
                    boolean notifySelectionChanged = composer.f(onSelectionChange);
                    Object notifyCallback = composer.M();
                    if (notifySelectionChanged || notifyCallback == emptySlot) {
                        notifyCallback = new ht0(onSelectionChange, (byte)5);
                        composer.j0(notifyCallback);
                    }
                    // The notify picker mirrors the responsible picker: same hint id, same enabled
                    // flag, with checkState.d as its list.
                    ha9.a(notifyModifier, notifyLabel, notifyFocus, null, notifyPlaceholder, employeesHintRes, false, notifyEmployees, false, true, enabled, notifyError, (rt2)notifyCallback, composer,
                            805306374, 48, 328);
                    ay8.b(8.0F, null, composer, 6);
                    // Pairs with c0() above, as p(true) does at the same point in case 2; the
                    // buttons come after it.
                    composer.p(true);
                    ay8.b(12.0F, null, composer, 6);
                    // The create button is enabled only while not loading and fires
                    // onPrimaryClick, which this constructor filled with onCreateClick.
                    cj8.a(androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.b.d(emptyModifier, 1.0F),
                            "CreateCheckScreenTestTags.CreateCheckButton"), 2131755246, null, enabled, null, this.onPrimaryClick, composer, 6,
                            20);
                    ay8.b(4.0F, null, composer, 6);
                    // Cancel fires onCancelClick, read from the onSelect field.
                    cj8.b(androidx.compose.ui.platform.a.a(xo8.j(emptyModifier, 16.0F, 0.0F, 2),
                            "CreateCheckScreenTestTags.CancelButton"), 2131755129, null, false, onCancelClick, composer, 6, 12);
                    ay8.b(8.0F, null, composer, 6);
                } else {
                    // With P false, no field is emitted and S() is called instead.
                    composer.S();
                }
                return b67.a;
            }
            case 1: {
                // Casts follow the switchId 1 constructor, e.g. map holds the list state and
                // defaultName the filter-change callback.
                wr4 notificationsState = (wr4)this.state;
                so3 listState = (so3)this.map;
                rt2 onNotificationClick = (rt2)this.secondary;
                pt2 onLoadMore = (pt2)this.onSelect;
                rt2 onMarkAsRead = (rt2)this.tertiary;
                rt2 onDelete = (rt2)this.style;
                fu2 onGroupExpandChange = (fu2)this.options;
                rt2 onFilterChange = (rt2)this.defaultName;
                pt2 onFilterClick = (pt2)this.onDismiss;
                pt2 onSortClick = (pt2)this.context;
                l31 column = (l31)scopeArg;
                u90 contentPadding = (u90)paddingArg;
                nv2 composer = (nv2)composerArg;
                int changed = (Integer)changedArg;
                column.getClass();
                contentPadding.getClass();
                // Same change-bit update as case 0, kept in dirty so the masked value can be
                // forwarded to en8.a.
                int dirty = (changed & 6) == 0 ? changed | (composer.f(column) ? 4 : 2) : changed;
                if (composer.P(dirty & 1, (dirty & 0x83) != 130)) {
                    // The empty view appears only when q is set and o is clear; any other
                    // combination shows the header, the expand-all switch and the hn1.f content.
                    if (notificationsState.q && !notificationsState.o) {
                        composer.Y(1947088351);
                        ay8.b(20.0F, null, composer, 6);
                        en8.a(column, 2131755768, null,
                                androidx.compose.ui.platform.a.a(emptyModifier, "NotificationsScreenTestTags.EmptyView"), composer,
                                dirty & 0xe | 0xc00, 2);
                        composer.p(false);
                    } else {
                        composer.Y(1947388648);
                        ay8.b(8.0F, null, composer, 6);
                        boolean headerVisible = notificationsState.d;
                        // Header content is built by zo7.d around a wa holding the state with the
                        // filter and sort clicks, and zi8.a receives state.d alongside it.
                        c61 headerContent = zo7.d(1535975446, new wa(notificationsState, onFilterClick, onSortClick, (byte)5), composer);
                        zi8.a(headerVisible, zl.a, 0, headerContent, composer, 196656);
                        eg4 expandAllModifier = androidx.compose.ui.platform.a.a(xo8.j(emptyModifier, 16.0F, 0.0F, 2),
                                "NotificationsScreenTestTags.ExpandAllSwitch");
                        boolean expandAll = notificationsState.k;
                        // hn1.i gets onPrimaryClick, which this constructor filled with
                        // onExpandAllChange, together with state.k.
                        hn1.i(6, this.onPrimaryClick, composer, expandAllModifier, expandAll);
                        // this.onNotifyTimeChanged carries the notification action in this case.
                        hn1.f(notificationsState, listState, this.onNotifyTimeChanged, onNotificationClick, onLoadMore, onMarkAsRead, onDelete, onGroupExpandChange, onFilterChange, composer, 8);
                        composer.p(false);
                    }
                } else {
                    composer.S();
                }
                return b67.a;
            }
            default: {
                // Casts follow the switchId 2 constructor: onSelect holds the option list,
                // onDismiss the periodicity state, options the showErrors state.
                lg6 resultState = (lg6)this.state;
                List firstOccurrenceOptions = (List)this.onSelect;
                xj4 periodicityState = (xj4)this.onDismiss;
                io2 inputHandle = (io2)this.style;
                Map fieldRequesters = (Map)this.map;
                lg6 showErrorsState = (xj4)this.options;
                Context appContext = (Context)this.context;
                // selectedDaysState is used only by ordinal 1, in both its inputs and its summary.
                xj4 selectedDaysState = (xj4)this.secondary;
                lg6 invalidFieldsState = (lg6)this.tertiary;
                // initialState reaches only the save callback below.
                xj4 initialState = (xj4)this.defaultName;
                l31 column = (l31)scopeArg;
                u90 contentPadding = (u90)paddingArg;
                nv2 composer = (nv2)composerArg;
                int changed = (Integer)changedArg;
                column.getClass();
                contentPadding.getClass();
                int dirty = (changed & 6) == 0 ? changed | (composer.f(column) ? 4 : 2) : changed;
                // Same change-bit handling and root setup as case 0, with its own root label.
                if (composer.P(dirty & 1, (dirty & 0x83) != 130)) {
                    eg4 rootModifier = androidx.compose.ui.platform.a.a(cs8.e(xo8.j(l31.c(column,
                            androidx.compose.foundation.layout.b.c), 16.0F, 0.0F, 2), cs8.d(composer)),
                            "PeriodicitySelectionScreenTestTags.Root");
                    k31 columnPolicy = i31.a(ur.c, mj2.s0, composer, 0);
                    int compoundKey = Long.hashCode(composer.T);
                    o75 localMap = composer.l();
                    eg4 materializedModifier = i18.f(composer, rootModifier);
                    i71.k.getClass();
                    composer.c0();
                    if (composer.S) {
                        composer.k(LayoutNode.W0);
                    } else {
                        composer.m0();
                    }
                    jb9.d(lh4.l0, composer, columnPolicy);
                    jb9.d(lh4.k0, composer, localMap);
                    Integer compoundKeyValue = compoundKey;
                    jb9.d(lh4.m0, composer, compoundKeyValue);
                    jb9.c(composer);
                    jb9.d(lh4.j0, composer, materializedModifier);
                    ay8.b(16.0F, null, composer, 6);
                    String firstOccurrenceLabel = sd1.m(o59.h(2131755154, composer), "*");
                    Integer firstOccurrencePlaceholder = 2131755221;
                    // This qa is built only when the slot holds o71.a; with no f check, it keeps
                    // the periodicityState it was first created with.
                    Object onOptionSelected = composer.M();
                    df8 emptySlot = o71.a;
                    if (onOptionSelected == emptySlot) {
                        onOptionSelected = new qa(periodicityState, (byte)14);
                        composer.j0(onOptionSelected);
                    }
                    ha9.a(null, firstOccurrenceLabel, null, null, firstOccurrencePlaceholder, null, false, firstOccurrenceOptions, false, false, false, false, (rt2)onOptionSelected,
                            composer, 806879232, 3504, 1325);
                    // A 20.0F spacer appears only when the periodicity is not rq4.NONE.
                    if (((b75)periodicityState.getValue()).a != rq4.NONE) {
                        composer.Y(-1920504559);
                        ay8.b(20.0F, null, composer, 6);
                        composer.p(false);
                    } else {
                        composer.Y(-1920453626);
                        composer.p(false);
                    }
                    // Periodicity-specific fields
                    switch (((b75)periodicityState.getValue()).a.ordinal()) {
                        // Ordinals 0 to 2 show their t38 inputs; ordinal 3 shows nothing here, and
                        // any other ordinal throws what fl6.m returns.
                        case 0: {
                            composer.Y(-1920171402);
                            // invalidFieldsState and showErrorsState are read with getValue() at
                            // each call, so every t38 input sees their current values.
                            t38.d(periodicityState, inputHandle, fieldRequesters, (List)invalidFieldsState.getValue(), (Boolean)showErrorsState.getValue(), composer, 6);
                            composer.p(false);
                            break;
                        }
                        case 1: {
                            composer.Y(-1919731295);
                            // Ordinal 1 also needs appContext and selectedDaysState, which its
                            // summary below reuses.
                            t38.q(appContext, selectedDaysState, periodicityState, inputHandle, fieldRequesters, (List)invalidFieldsState.getValue(), (Boolean)showErrorsState.getValue(), composer,
                                    432);
                            composer.p(false);
                            break;
                        }
                        case 2: {
                            composer.Y(-1919243479);
                            t38.h(appContext, periodicityState, inputHandle, fieldRequesters, (List)invalidFieldsState.getValue(), (Boolean)showErrorsState.getValue(), composer, 48);
                            composer.p(false);
                            break;
                        }
                        case 3: {
                            composer.Y(1046434176);
                            composer.p(false);
                            break;
                        }
                        default: {
                            throw fl6.m(1046431662, composer, false);
                        }
                    }
                    ay8.b(16.0F, null, composer, 6);
                    // Periodicity-specific summary
                    switch (((b75)periodicityState.getValue()).a.ordinal()) {
                        // The summaries mirror the ordinals above; ordinal 3 has no inputs, so its
                        // text is set here instead.
                        case 0: {
                            composer.Y(-1918034541);
                            t38.e(periodicityState, composer, 6);
                            composer.p(false);
                            break;
                        }
                        case 1: {
                            composer.Y(-1917835645);
                            t38.r(periodicityState, selectedDaysState, composer, 54);
                            composer.p(false);
                            break;
                        }
                        case 2: {
                            composer.Y(-1917591086);
                            t38.i(periodicityState, composer, 6);
                            composer.p(false);
                            break;
                        }
                        case 3: {
                            composer.Y(-1918604786);
                            // Ordinal 3 writes into periodicityState during l(): it copies the
                            // current b75 with null for every other argument and the text for id
                            // 2131755153 last, then shows the same text through t38.o. Each pass
                            // through this branch stores it again.
                            periodicityState.setValue(b75.a((b75)periodicityState.getValue(), null, null, null, null, null, null, null,
                                    null, null, null, null, o59.h(2131755153, composer), 2047));
                            t38.o(o59.h(2131755153, composer), composer, 0);
                            composer.p(false);
                            break;
                        }
                        default: {
                            throw fl6.m(1046486019, composer, false);
                        }
                    }
                    composer.p(true);
                    ay8.b(12.0F, null, composer, 6);
                    eg4 saveModifier = androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.b.d(emptyModifier, 1.0F),
                            "PeriodicitySelectionScreenTestTags.SaveButton");
                    // The save callback is rebuilt when f returns true for resultState or onSave;
                    // | rather than || makes both f calls run every time.
                    boolean resultChanged = composer.f(resultState);
                    rt2 onSave = this.onNotifyTimeChanged;
                    boolean callbacksChanged = resultChanged | composer.f(onSave);
                    Object onSaveClick = composer.M();
                    if (callbacksChanged || onSaveClick == emptySlot) {
                        // Takes initialState, showErrorsState, onSave, periodicityState and
                        // resultState; only resultState and onSave are checked above, so the
                        // others are those present when it was last built.
                        onSaveClick = new ki(initialState, showErrorsState, onSave, periodicityState, resultState, (byte)4);
                        composer.j0(onSaveClick);
                    }
                    cj8.a(saveModifier, 2131755227, null, false, null, (pt2)onSaveClick, composer, 6, 28);
                    ay8.b(4.0F, null, composer, 6);
                    // Cancel fires onPrimaryClick, which holds onCancel for this constructor.
                    cj8.b(androidx.compose.ui.platform.a.a(xo8.j(emptyModifier, 16.0F, 0.0F, 2),
                            "PeriodicitySelectionScreenTestTags.CancelButton"), 2131755129, null, false, this.onPrimaryClick, composer, 6,
                            12);
                    ay8.b(8.0F, null, composer, 6);
                } else {
                    composer.S();
                }
                return b67.a;
            }
        }
    }
}
