/*
 * Holds the state of a settings screen that starts from saved navigation arguments. User intents
 * either update a SettingsState flow or send one-shot effects. The constructor parses two enum
 * arguments, seeds the initial state and starts a background coroutine. SUBMIT marks the state and
 * launches a second coroutine, and a ResultIntent clears that mark and closes the screen when it
 * reports success. Choosing a timer field recomputes the due time from the current time, the
 * field's numeric string and its time unit.
 */
package unnamed;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.Locale;

public final class SettingsViewModel extends QrScanViewModel {

    public final LogbookRepository dispatcher;

    public final DraftStore repository;

    public final EventSink eventSink;

    public SettingsViewModel(final LogbookRepository dispatcher, final DraftStore repository, final EventSink eventSink, final SavedStateHandle savedStateHandle) {
        // Missing, blank or unknown values leave the module unset
        TimerModule timer = null;
        String moduleName = (String)savedStateHandle.get("module");
        if(moduleName != null && !StringUtils.isBlank(moduleName)) {
            try {
                // Uppercasing with Locale.ROOT lets a lower-case argument match a constant name,
                // and the device locale cannot alter the letters.
                String upperCase = moduleName.toUpperCase(Locale.ROOT);
                timer = TimerModule.valueOf(upperCase);
            } catch(Exception ignored) {
                timer = null;
            }
        }

        NotificationType notification = null;
        // Parsed the same way as the module argument: a null, blank or unknown name leaves the
        // notification type null.
        String notificationTypeName = (String)savedStateHandle.get("notification_type");
        if(notificationTypeName != null && !StringUtils.isBlank(notificationTypeName)) {
            try {
                String upperCase = notificationTypeName.toUpperCase(Locale.ROOT);
                notification = NotificationType.valueOf(upperCase);
            } catch(Exception ignored) {
                notification = null;
            }
        }

        // The four id arguments are copied as given, so any of them may be null. The initial
        // DueTime starts with both of its values null.
        super(new SettingsState(null, null, timer, notification, (String)savedStateHandle.get("fieldId"), (String)savedStateHandle.get("logbookId"), (String)savedStateHandle.get("entryId"), (String)savedStateHandle.get("stageEntryId"), null, null, true, new DueTime(null, null)));
        this.dispatcher = dispatcher;
        this.repository = repository;
        this.eventSink = eventSink;
        // Launched on the default dispatcher in the view model scope as soon as the fields are
        // assigned, so the task can use dispatcher, repository and eventSink.
        CoroutineLauncher.launch(ScopeProvider.viewModelScope(this), DispatcherHolder.DEFAULT, null, new SuspendTaskContinuation(this, null, (byte) 12), 2);
    }

    @Override
    public final void handleIntent(Object var1) {
        final BaseIntent intent = (BaseIntent) var1;
        // CANCEL sends a null effect, while CLOSE sends CloseEffect.INSTANCE.
        if(intent.equals(IntentConstants.CANCEL)) {
            sendEffect(null);
            return;
        }
        final boolean equals = intent.equals(IntentConstants.CLOSE);
        final MutableStateFlow mutableStateFlow = this.state;
        if(equals) {
            final CloseEffect close = CloseEffect.INSTANCE;
            sendEffect(close);
            return;
        }
        if(intent.equals(IntentConstants.SUBMIT)) {
            // compareAndSet compares against a value read just before, so if another update lands
            // in between, this write does not apply.
            final SettingsState updated = SettingsState.copy((SettingsState) mutableStateFlow.getValue(), null, null, null, null, true, null, 14335);
            mutableStateFlow.compareAndSet(mutableStateFlow.getValue(), updated);
            // Launched after the state update, so the coroutine starts with the marked state
            // already in the flow.
            CoroutineLauncher.launch(ScopeProvider.viewModelScope(this), DispatcherHolder.DEFAULT, null, new SuspendStateMachine(this, null, (byte)6), 2);
            return;
        }
        if(intent instanceof ResultIntent) {
            final boolean success = ((ResultIntent)intent).success;
            // Every result clears the mark that SUBMIT set. Only a successful result also closes
            // the screen; a failure leaves it open.
            final SettingsState updated = SettingsState.copy((SettingsState) mutableStateFlow.getValue(), null, null, null, null, false, null, 15359);
            mutableStateFlow.compareAndSet(mutableStateFlow.getValue(), updated);
            if(success) {
                sendEffect(CloseEffect.INSTANCE);
                return;
            }
            return;
        }
        if(intent.equals(IntentConstants.SAVE)) {
            // SAVE emits only when a pending action exists, passing its second and then its first
            // component to ResultEffect; otherwise nothing happens.
            final PendingAction pending = ((SettingsState) mutableStateFlow.getValue()).pendingAction;
            if(pending != null) {
                sendEffect(new ResultEffect(pending.second, pending.first));
                return;
            }
            return;
        }
        if(intent instanceof FieldIntent) {
            final FieldValue2 field = ((FieldIntent)intent).field;
            // A field that is not a TimerField is stored as null, which makes updateDueTime clear
            // the due time.
            final SettingsState updated = SettingsState.copy((SettingsState) mutableStateFlow.getValue(), null, null, field instanceof TimerField ? (TimerField) field : null, null, false, null, 15871);
            mutableStateFlow.compareAndSet(mutableStateFlow.getValue(), updated);
            // Runs after the new field is stored, because updateDueTime reads the timer field back
            // from the flow.
            this.updateDueTime();
            return;
        }
        // Any other intent is only logged and leaves the state unchanged.
        Logger2.logUnexpected();
    }

    public final void updateDueTime() {
        // Now is taken in the system zone, so adding days or weeks keeps the local clock time. For
        // example, "3" with DAYS at 10:00 gives 10:00 three days later.
        final ZonedDateTime atZone = Instant.now().atZone(ZoneId.systemDefault());
        final MutableStateFlow mutableStateFlow = this.state;
        final TimerField timerField = ((SettingsState) mutableStateFlow.getValue()).timerField;
        String notifyTimeValue = null;
        Long long1;
        if(timerField != null) {
            notifyTimeValue = timerField.notifyTimeValue;
        }
        if(notifyTimeValue != null) {
            long1 = StringConversions.parseLong(notifyTimeValue);
        }
        else {
            long1 = null;
        }
        final TimerField timerField2 = ((SettingsState) mutableStateFlow.getValue()).timerField;
        String notifyTimeValue2;
        if(timerField2 != null) {
            notifyTimeValue2 = timerField2.notifyTimeValue;
        }
        else {
            notifyTimeValue2 = null;
        }
        // The due time is set only when the string is non-blank and parsing produced a number.
        // Null, blank or unparsed values fall through to clearing.
        if(notifyTimeValue2 != null && !StringUtils.isBlank(notifyTimeValue2) && long1 != null) {
            final TimerField timerField3 = ((SettingsState) mutableStateFlow.getValue()).timerField;
            final TimerTimeType timerTimeType = timerField3.timerTimeType;
            Instant instant2;
            if(timerTimeType == TimerTimeType.WEEKS) {
                instant2 = atZone.plus(long1.longValue(), ChronoUnit.WEEKS).toInstant();
            }
            else if(timerTimeType == TimerTimeType.DAYS) {
                instant2 = atZone.plus(long1.longValue(), ChronoUnit.DAYS).toInstant();
            }
            else if(timerTimeType == TimerTimeType.HOURS) {
                instant2 = atZone.plus(long1.longValue(), ChronoUnit.HOURS).toInstant();
            }
            else if(timerTimeType == TimerTimeType.MINUTES) {
                instant2 = atZone.plus(long1.longValue(), ChronoUnit.MINUTES).toInstant();
            }
            else {
                instant2 = atZone.toInstant();
            }
            // DueTime.copy replaces one value with the computed instant and keeps the other value
            // from the current due time.
            final SettingsState updated = SettingsState.copy((SettingsState) mutableStateFlow.getValue(), null, null, null, null, false, DueTime.copy(((SettingsState) mutableStateFlow.getValue()).dueTime, null, instant2, 1), 8191);
            mutableStateFlow.compareAndSet(mutableStateFlow.getValue(), updated);
            return;
        }
        // Without a valid timer value the due time is cleared
        final SettingsState cleared = SettingsState.copy((SettingsState) mutableStateFlow.getValue(), null, null, null, null, false, DueTime.copy(((SettingsState) mutableStateFlow.getValue()).dueTime, null, null, 1), 8191);
        mutableStateFlow.compareAndSet(mutableStateFlow.getValue(), cleared);
    }
}
