/*
 * Composable content lambda for a logbook edit screen. It is invoked with a modifier scope, a
 * density value, the composer and a change bitmask, and it reads the captured LogbookEditState. It
 * emits an optional view-logbook button and then either a save button alone or the main body. The
 * main body is a loading indicator or an optional message plus the entry form, followed by an
 * action bar. Five of the handlers go to the form through adapters that are remembered in the
 * composer and rebuilt only when the wrapped handler changes, so recompositions reuse the same
 * wrapper objects.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class LogbookEditContent implements CameraRepository {
    public final LogbookEditState state;
    /**
     * Passed to ViewLogbookButton as its click handler.
     */
    public final Callback onViewLogbook;
    public final Callback onSave;
    /**
     * Passed unchanged to EntryForm as its entry list argument.
     */
    public final EntryList formatter;
    public final Transform onEntryClick;
    /**
     * onAddItem, onCancel, onRefresh, onSubmit and onDismissDialog never reach the form directly;
     * invoke wraps each of them in a remembered adapter first.
     */
    public final ComposeInvokable onAddItem;
    public final Transform onTitleChange;
    public final SuspendFunction2 onDelete;
    public final SuspendFunction2 onShare;
    public final SuspendFunction2 onCancel;
    public final ComposeInvokable onRefresh;
    public final SuspendFunction2 onSubmit;
    public final ComposeInvokable onDismissDialog;
    public final Callback onBack;
    public final SuspendFunction2 onExport;
    public final Transform onMenuAction;
    public final SuspendFunction2 onSettings;
    /**
     * onPrimary and onSecondary are used only by the action bar.
     */
    public final Transform onPrimary;
    public final Callback onSecondary;

    public LogbookEditContent(LogbookEditState logbookEditState, Callback callback, Callback callback2, EntryList entryList, Transform transform, ComposeInvokable composeInvokable, Transform transform2, SuspendFunction2 suspendFunction2, SuspendFunction2 suspendFunction22, SuspendFunction2 suspendFunction23, ComposeInvokable composeInvokable2, SuspendFunction2 suspendFunction24, ComposeInvokable composeInvokable3, Callback callback3, SuspendFunction2 suspendFunction25, Transform transform3, SuspendFunction2 suspendFunction26, Transform transform4, Callback callback4) {
        this.state = logbookEditState;
        this.onViewLogbook = callback;
        this.onSave = callback2;
        this.formatter = entryList;
        this.onEntryClick = transform;
        this.onAddItem = composeInvokable;
        this.onTitleChange = transform2;
        this.onDelete = suspendFunction2;
        this.onShare = suspendFunction22;
        this.onCancel = suspendFunction23;
        this.onRefresh = composeInvokable2;
        this.onSubmit = suspendFunction24;
        this.onDismissDialog = composeInvokable3;
        this.onBack = callback3;
        this.onExport = suspendFunction25;
        this.onMenuAction = transform3;
        this.onSettings = suspendFunction26;
        this.onPrimary = transform4;
        this.onSecondary = callback4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Unpacks the four untyped arguments; obj4 is the caller's change bitmask, and i is a copy
        // of it that gets extended below.
        ModifierScope modifierScope = (ModifierScope) obj;
        ContentDensity contentDensity = (ContentDensity) obj2;
        UiComposer composer = (UiComposer) obj3;
        int intValue = ((Integer) obj4).intValue();
        int i2;
        int i = intValue;
        // Bits under mask 6 describe the modifier scope. If the caller left them unset, the
        // composer is asked whether the scope changed, and 4 is recorded for changed or 2 for
        // unchanged. For example, intValue 0 with an unchanged scope gives i = 2.
        if ((intValue & 6) == 0) {
            if (composer.changed(modifierScope)) {
                i2 = 4;
            } else {
                i2 = 2;
            }
            i |= i2;
        }
        // The second argument to shouldExecute is false only when i & 131 equals 130, for example
        // i = 130. With i = 2 it is true, because 2 & 131 = 2.
        if (composer.shouldExecute(i & 1, (i & 131) != 130)) {
            LogbookEditState logbookEditState = this.state;
            if (logbookEditState.showViewLogbookButton) {
                // Each branch opens and closes its own replace group with a distinct key, so the
                // composer can tell the two shapes apart across recompositions. The empty group in
                // the else branch keeps the group structure balanced.
                composer.startReplaceGroup(-453745713);
                Modifier2 modifier = androidx.compose.ui.platform.a.a(modifierScope.align(ModifierCompanion.INSTANCE, FieldStateFormatter.buttonAlignment), "LogbookEditScreenTestTags.ViewLogbookButton");
                // The button is enabled only while the state is not loading.
                LogbookEditScreens.ViewLogbookButton(0, this.onViewLogbook, composer, modifier, !logbookEditState.isLoading);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-453429544);
                composer.end(false);
            }
            // When the save button is shown, everything in the else branch is skipped: the loading
            // indicator, message, form, action bar and their spacers.
            boolean z = logbookEditState.showSaveButton;
            Callback callback = this.onSave;
            if (z) {
                composer.startReplaceGroup(-453374023);
                LogbookEditScreens.SaveButton(callback, composer, 0);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-453130983);
                boolean z2 = logbookEditState.isLoading;
                // While loading, a loading indicator fills the remaining space in place of the
                // message and form; the spacers and action bar after this block are still emitted.
                if (z2) {
                    composer.startReplaceGroup(-453197292);
                    LoadingIndicator.show(composer, ModifierScope.fillRemaining(modifierScope, androidx.compose.foundation.layout.b.c));
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-452916153);
                    if (logbookEditState.showMessage) {
                        composer.startReplaceGroup(-452924957);
                        String stringResource;
                        // alternateMessage chooses between two string resources. The chosen text
                        // sits between vertical spacers of 20 and 8 and is styled with
                        // ColorPalette.PRIMARY.
                        if (logbookEditState.alternateMessage) {
                            stringResource = ClassRegistry.stringResource(composer, -452880162, 2131755574, composer, false);
                        } else {
                            stringResource = ClassRegistry.stringResource(composer, -452753527, 2131755573, composer, false);
                        }
                        String str = stringResource;
                        Spacers.vertical(20.0f, null, composer, 6);
                        TextLabel.Text(str, ModifierCompanion.INSTANCE, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, new TextStyleConfig(ColorPalette.PRIMARY, LanguageDropdownComposables.packInt(17), null, null, 0L, 0, 0L, null, 16777212), composer, 48, 0, 131068);
                        Spacers.vertical(8.0f, null, composer, 6);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-452289736);
                        composer.end(false);
                    }
                    List entries = logbookEditState.items.entries;
                    EntryList entryList = this.formatter;
                    List list = logbookEditState.otherItems.entries;
                    String str2 = logbookEditState.currentText;
                    boolean z3 = logbookEditState.isEditing;
                    FormContent formContent = logbookEditState.form.formContent;
                    Map formData = logbookEditState.form.formData;
                    ComposeInvokable composeInvokable = this.onAddItem;
                    // Remember pattern: the cached adapter is reused unless onAddItem changed or
                    // nothing was remembered yet (Unset.EMPTY), in which case a new
                    // ChecklistCallbackAdapter is built and stored. The same pattern repeats for
                    // onCancel, onRefresh, onSubmit and onDismissDialog. Remembered values are
                    // matched by their position in the composition, so these blocks must keep
                    // their order.
                    boolean f = composer.changed(composeInvokable);
                    Object remembered = composer.rememberedValue();
                    ImageEncoder empty = Unset.EMPTY;
                    Object obj5 = remembered;
                    if (f || remembered == empty) {
                        ChecklistCallbackAdapter bar1 = new ChecklistCallbackAdapter(composeInvokable, (byte) 4);
                        composer.updateRememberedValue(bar1);
                        obj5 = bar1;
                    }
                    SuspendFunction2 suspendFunction2 = (SuspendFunction2) obj5;
                    SuspendFunction2 suspendFunction22 = this.onCancel;
                    boolean f2 = composer.changed(suspendFunction22);
                    Object obj6 = composer.rememberedValue();
                    Object obj7 = obj6;
                    if (f2 || obj6 == empty) {
                        ChecklistActionAdapter bar12 = new ChecklistActionAdapter(suspendFunction22, (byte) 19);
                        composer.updateRememberedValue(bar12);
                        obj7 = bar12;
                    }
                    Transform transform = (Transform) obj7;
                    ComposeInvokable composeInvokable2 = this.onRefresh;
                    boolean f3 = composer.changed(composeInvokable2);
                    Object remembered2 = composer.rememberedValue();
                    Object obj8 = remembered2;
                    if (f3 || remembered2 == empty) {
                        ChecklistCallbackAdapter bar13 = new ChecklistCallbackAdapter(composeInvokable2, (byte) 5);
                        composer.updateRememberedValue(bar13);
                        obj8 = bar13;
                    }
                    SuspendFunction2 suspendFunction23 = (SuspendFunction2) obj8;
                    SuspendFunction2 suspendFunction24 = this.onSubmit;
                    boolean f4 = composer.changed(suspendFunction24);
                    Object obj9 = composer.rememberedValue();
                    Object obj10 = obj9;
                    if (f4 || obj9 == empty) {
                        ChecklistActionAdapter bar14 = new ChecklistActionAdapter(suspendFunction24, (byte) 20);
                        composer.updateRememberedValue(bar14);
                        obj10 = bar14;
                    }
                    Transform transform2 = (Transform) obj10;
                    ComposeInvokable composeInvokable3 = this.onDismissDialog;
                    boolean f5 = composer.changed(composeInvokable3);
                    Object remembered3 = composer.rememberedValue();
                    Object obj11 = remembered3;
                    if (f5 || remembered3 == empty) {
                        ComposeDispatcher quux = new ComposeDispatcher(composeInvokable3, (byte) 11);
                        composer.updateRememberedValue(quux);
                        obj11 = quux;
                    }
                    ComposeInvokable composeInvokable4 = (ComposeInvokable) obj11;
                    // The form gets the raw handlers for entry click, title change, delete, share,
                    // back, export, menu action and settings, and the five remembered wrappers for
                    // the rest. Its flags carry the bits of i under mask 14 plus 32768.
                    LogbookEditScreens.EntryForm(modifierScope, entries, list, entryList, formContent, formData, str2, z3, this.onEntryClick, suspendFunction2, this.onTitleChange, this.onDelete, this.onShare, transform, suspendFunction23, transform2, composeInvokable4, this.onBack, this.onExport, this.onMenuAction, this.onSettings, composer, (i & 14) | 32768);
                    composer.end(false);
                }
                // Spacing of 12 above and 8 below the action bar. The bar is emitted after either
                // the loading indicator or the form, but never when the save button shows.
                Spacers.vertical(12.0f, null, composer, 6);
                boolean z4 = logbookEditState.isLoading;
                // The action bar receives the loading flag, whether the items list has entries,
                // and the three actions from the state's action bar; onPrimary and onSecondary are
                // wired to it.
                boolean b = logbookEditState.items.hasEntries();
                ActionBarState actionBarState = logbookEditState.actionBar;
                LogbookEditScreens.ActionBar(z4, b, actionBarState.primaryAction, actionBarState.secondaryAction, actionBarState.extraAction, this.onPrimary, this.onSecondary, composer, 0);
                Spacers.vertical(8.0f, null, composer, 6);
                composer.end(false);
            }
        } else {
            // Skipping leaves the previously emitted UI in place without reading the state.
            composer.skipToGroupEnd();
        }
        // Returns the unit singleton as the lambda result.
        return UnitValue.INSTANCE;
    }
}
