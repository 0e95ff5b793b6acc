/*
 * Backs a corrective-action form screen that either creates a new action or edits an existing one.
 * The mode depends on whether the saved state holds a corrective action id. The constructor builds
 * the first state from saved-state arguments. `dispatch` turns each user intent into a new
 * immutable `CorrectiveActionViewState` copy, a one-shot effect, or a background task launched on
 * the view model's scope. Before saving, `validateForm` runs and photo upload errors are checked.
 * `remoteRecord` and `lastSnapshot` are shared across calls: the first gates edit-mode saving,
 * past-due acceptance and dirty tracking, and the second decides when `sessionId` is renewed.
 */
package unnamed;

import android.net.Uri;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public final class CorrectiveActionViewModel extends QrScanViewModel {
    public final CardRepository checkRepository;
    public final TagRepository fieldRepository;
    public final PhotoRepository sectionRepository;
    public final ResourceProvider photoRepository;
    public final Navigator attachmentRepository;
    public final Analytics notifier;

    /**
     * Read from saved state and may be null. In create mode, `checkId` and `fieldId` must both be
     * non-null, otherwise `SAVE_CLICKED` validates the form but sends nothing.
     */
    public final String fieldId;

    public final String checkId;
    /**
     * Snapshot of the last create-mode form that was submitted. It is compared with the next one
     * so an identical resubmission keeps the same `sessionId`.
     */
    public FormSnapshot lastSnapshot;
    /**
     * A non-null value selects edit mode, both in the constructor (load the record) and on save
     * (submit against `remoteRecord`).
     */
    public final String correctiveActionId;
    public final String parentId;
    /**
     * Record being edited. While it is null, edit-mode saves are skipped and `updateDirtyFlag`
     * does nothing. Its `dueDate` is the only past date that validation lets through, and its
     * `dueDateText` is reused on save.
     */
    public CardDetails remoteRecord;
    /**
     * Starts as a random UUID per view model. It is replaced only when a create-mode save sends a
     * snapshot different from the previous one. Example: save A (keeps the initial id), save A
     * again (same id), save B (new id).
     */
    public String sessionId;

    /**
     * Missing saved-state values fall back to defaults: `fieldNumber` becomes 0, and `checkTitle`
     * and `sectionTitle` become empty strings. `parentTitle` may stay null. A value of the wrong
     * type makes the cast throw here.
     */
    public CorrectiveActionViewModel(CardRepository checkRepository, TagRepository fieldRepository, PhotoRepository sectionRepository, ResourceProvider photoRepository, Navigator attachmentRepository, Analytics notifier, SavedStateHandle savedStateHandle) {
        // Both form slots start as separate empty `CorrectiveActionForm` instances, the list slots
        // start as `EmptyItemList`, and the trailing string starts empty. The mode-specific branch
        // below adjusts this state right away.
        super(new CorrectiveActionViewState(
                null,
                null,
                false,
                false,
                new FieldContext(
                        savedStateHandle.get("fieldNumber") != null ? (Integer) savedStateHandle.get("fieldNumber") : 0,
                        savedStateHandle.get("checkTitle") != null ? (String) savedStateHandle.get("checkTitle") : "",
                        savedStateHandle.get("sectionTitle") != null ? (String) savedStateHandle.get("sectionTitle") : "",
                        (String) savedStateHandle.get("parentTitle")
                ),
                new CorrectiveActionForm(),
                new CorrectiveActionForm(),
                EmptyItemList.INSTANCE,
                EmptyItemList.INSTANCE,
                new PhotosData(),
                false,
                EmptyItemList.INSTANCE,
                false,
                false,
                false,
                EmptyItemList.INSTANCE,
                "",
                false
        ));

        this.checkRepository = checkRepository;
        this.fieldRepository = fieldRepository;
        this.sectionRepository = sectionRepository;
        this.photoRepository = photoRepository;
        this.attachmentRepository = attachmentRepository;
        this.notifier = notifier;
        this.fieldId = (String) savedStateHandle.get("fieldId");
        this.checkId = (String) savedStateHandle.get("checkId");
        this.parentId = (String) savedStateHandle.get("parentId");
        this.correctiveActionId = (String) savedStateHandle.get("correctiveActionId");
        // Assigned after `super` because the initial state must be built before any field can be
        // set.
        String sessionId = UUID.randomUUID().toString();
        this.sessionId = sessionId;

        ViewStateFlow state = this.state;
        if (this.correctiveActionId != null) {
            // Editing an existing corrective action: show loading and fetch it.
            CorrectiveActionViewState updatedState = CorrectiveActionViewState.copy(
                    (CorrectiveActionViewState) state.getValue(),
                    null, null, false, null, null, null, null, null, null, false, null, false, true, null, null, false,
                    237567
            );
            // The state is written before the launch so the screen already shows loading when the
            // fetch task starts. The task receives this instance and the id to load.
            this.state.updateState(null, updatedState);
            CoroutineLauncher.launch(
                    ScopeProvider.scopeOf(this), null, null,
                    new CorrectiveActionTask(
                            this,
                            this.correctiveActionId,
                            null,
                            (byte) 1
                    ),
                    3
            );
        } else {
            // New corrective action: due date defaults to 24 hours from now.
            CorrectiveActionForm updatedForm = CorrectiveActionForm.copy(
                    ((CorrectiveActionViewState) state.getValue()).form,
                    null, null,
                    Instant.now().plus(24L, ChronoUnit.HOURS).truncatedTo(ChronoUnit.MINUTES),
                    null, null, null, null, 123
            );

            // The same defaulted form goes into both form arguments, so the two start equal.
            // Example: created at 09:15:42.3 UTC, the due date becomes 09:15:00 UTC the next day,
            // because adding 24 hours keeps the time of day and `truncatedTo(MINUTES)` drops the
            // seconds.
            CorrectiveActionViewState updatedState = CorrectiveActionViewState.copy(
                    (CorrectiveActionViewState) state.getValue(),
                    null, null, false, null, updatedForm, updatedForm, null, null, null, false, null,
                    false, false, null, null, false, 262047
            );
            this.state.updateState(null, updatedState);
            TaskScope scope = ScopeProvider.scopeOf(this);
            TaskDispatcher dispatchers = DispatcherDefaults.DEFAULT;
            // Create mode runs its start-up task on the IO dispatcher instead of the scope's
            // default one used for loading in edit mode.
            CoroutineLauncher.launch(
                    scope, IoDispatcher.INSTANCE, null,
                    new CoroutineTask2(this, null, (byte) 6),
                    2
            );
        }
    }

    /**
     * Returns a copy of `list` in the same order and size. Each option is copied with its selected
     * flag set to whether its id occurs among the ids in `list2`. Example: `list` [a, b, c] and
     * `list2` [c] give [a off, b off, c on]. Ids in `list2` that are absent from `list` are
     * ignored.
     */
    public static ArrayList markSelected(List list, List list2) {
        ArrayList selectedIds = new ArrayList<>(CollectionSizes.capacity(list2, 10));
        Iterator iterator = list2.iterator();

        while (iterator.hasNext()) {
            selectedIds.add(((ListOptionData) iterator.next()).id);
        }

        // Converting to a set makes each membership test constant-time, and duplicate ids in
        // `list2` collapse into one.
        Set set = CollectionOps.toSet(selectedIds);
        ArrayList result = new ArrayList<>(CollectionSizes.capacity(list, 10));
        for (ListOptionData option : (List<ListOptionData>) list) {
            result.add(ListOptionData.copy(option, null, set.contains(option.id), 7));
        }

        return result;
    }

    // Keeps the given assignees first, then appends the items whose id is not among them yet.
    public static ArrayList buildSelectionList(ArrayList assignees, ArrayList allItems, ArrayList selectedIds) {
        // Collects items of `allItems` whose id matches no entry of `assignees`. Duplicates inside
        // `allItems` itself are not filtered, so both copies are appended.
        ArrayList missing = new ArrayList<>();
        outer:
        for (Object item : allItems) {
            String id = (String) ((SyncPair) item).id;
            if (!assignees.isEmpty()) {
                for (SyncPair existing : (ArrayList<SyncPair>) assignees) {
                    if (Equality.equal(existing.id, id)) {
                        continue outer;
                    }
                }
            }
            missing.add(item);
        }

        // Example: `assignees` [x], `allItems` [x, y, z] and `selectedIds` [y] give options x
        // (off), y (on), z (off), with assignees always ahead of the appended items.
        ArrayList combined = CollectionOps.plus(assignees, missing);
        ArrayList destination = new ArrayList<>(CollectionSizes.capacity(combined, 10));
        for (SyncPair syncPair : (ArrayList<SyncPair>) combined) {
            String id = (String) syncPair.id;
            String title = (String) syncPair.title;
            destination.add(new ListOptionData(4, id, title, selectedIds.contains(id)));
        }

        return destination;
    }

    /**
     * Any intent that is not a `CorrectiveActionIntent` fails with a `ClassCastException` at this
     * cast.
     */
    @Override
    public final void handleIntent(Object intent) {
        dispatch((CorrectiveActionIntent) intent);
    }

    // Closes the dialog that is currently shown.
    public final void clearError() {
        ViewStateFlow state = this.state;
        state.updateState(
                null,
                CorrectiveActionViewState.copy((CorrectiveActionViewState) state.getValue(), null, null, false, null, null, null, null, null, null, false, null, false,
                        false, null, null, false, 262141)
        );
    }

    /**
     * Builds the whole error list in one pass rather than stopping at the first problem. It writes
     * the list into state with the validation flag set and returns true only when the list is
     * empty. Callers use it as a save gate, and it updates state even on success.
     */
    public final boolean validateForm() {
        ViewStateFlow state = this.state;
        CorrectiveActionForm form = ((CorrectiveActionViewState) state.getValue()).form;
        String title = form.title;
        Instant dueDate = form.dueDate;
        ValidationError titleError = StringContains.isBlank(title) ? ValidationError.CORRECTIVE_ACTION_NAME : null;
        ValidationError textError = StringContains.isBlank(form.text) ? ValidationError.CORRECTIVE_ACTION_TEXT : null;
        ValidationError responsibleError = form.responsibleEmployees.isEmpty() ? ValidationError.RESPONSIBLE_EMPLOYEES : null;
        ValidationError dueDateError;
        // A missing due date is always an error. A past one passes only if it equals the loaded
        // record's date. Example: the record was due yesterday 10:00 and the form still says that,
        // so there is no error. Changing it to yesterday 11:00 gives `DUE_DATE`. In create mode
        // `remoteRecord` is null, so any past date fails.
        if (dueDate != null) {
            if (dueDate.isBefore(Instant.now())) {
                CardDetails remote = this.remoteRecord;
                // A past due date is only accepted if it is the unchanged stored one.
                if (!dueDate.equals(remote != null ? remote.dueDate : null)) {
                    dueDateError = ValidationError.DUE_DATE;
                } else {
                    dueDateError = null;
                }
            } else {
                dueDateError = null;
            }
        } else {
            dueDateError = ValidationError.DUE_DATE;
        }
        // `filterNotNull` keeps the check order: title, text, responsible, due date, notify,
        // reason. The notify check applies only when `notifyEnabled` is set, and the reason check
        // only when a reason is required.
        ArrayList errors = ArrayUtils.filterNotNull(new ValidationError[]{titleError, textError, responsibleError, dueDateError,
                form.requirementFlags.notifyEnabled && form.notifyEmployees.isEmpty() ? ValidationError.NOTIFY_EMPLOYEES : null,
                ((CorrectiveActionViewState) state.getValue()).isReasonRequired && StringContains.isBlank(((CorrectiveActionViewState) state.getValue()).reason) ? ValidationError.REASON : null});
        // The state is written even when `errors` is empty, so errors from an earlier attempt are
        // cleared on a valid submit.
        state.updateState(
                null,
                CorrectiveActionViewState.copy((CorrectiveActionViewState) state.getValue(), null, null, true, null, null, null, null, null, null, false, errors, false,
                        false, null, null, false, 260083)
        );
        return errors.isEmpty();
    }

    /**
     * Launches one `CorrectiveActionTask` per id on the view model scope. An empty list launches
     * nothing.
     */
    public final void removePhotos(List idsList) {
        for (String id : (List<String>) idsList) {
            CoroutineLauncher.launch(
                    ScopeProvider.scopeOf(this),
                    null,
                    null,
                    new CorrectiveActionTask(
                            this,
                            id,
                            null,
                            (byte) 3
                    ),
                    3
            );
        }
    }

    /**
     * Singleton intents are matched with `equals`, and intents carrying data with `instanceof`.
     * Anything unmatched is only logged.
     */
    public final void dispatch(CorrectiveActionIntent intent) {
        CloseEffect closeEffect = CloseEffect.INSTANCE;
        boolean isBackPressed = intent.equals(CorrectiveActionIntents.BACK_PRESSED);
        ViewStateFlow state = this.state;

        // Back press with unsaved changes opens the exit confirmation dialog instead of closing.
        // `EXIT_CONFIRMED` later closes the screen.
        if (isBackPressed) {
            if (((CorrectiveActionViewState) state.getValue()).hasChanges) {
                state.updateState(
                        null,
                        CorrectiveActionViewState.copy((CorrectiveActionViewState) state.getValue(), null, new DialogState(
                                DialogType.EXIT_CONFIRMATION
                        ), false, null, null, null, null, null, null, false, null, false, false, null, null, false, 262141)
                );
            } else {
                this.sendEffect(closeEffect);
            }
        } else if (intent.equals(CorrectiveActionIntents.CLOSE)) {
            this.sendEffect(closeEffect);
        } else if (intent instanceof AttachPhotosIntent) {
            // Each picked URI becomes a `UriFrame`, so gallery picks go through the same
            // `addPhotos` path as other frames.
            Iterable uris = ((AttachPhotosIntent) intent).uris;
            ArrayList frames = new ArrayList<>(CollectionSizes.capacity(uris, 10));
            for (Uri uri : (Iterable<Uri>) uris) {
                frames.add(new UriFrame(uri));
            }

            this.addPhotos(frames);
        } else if (intent instanceof PhotoSelectedIntent) {
            // The photo effect is sent right after the launch without waiting for `SyncTask` to
            // finish.
            int index = ((PhotoSelectedIntent) intent).index;
            TaskScope scope = ScopeProvider.scopeOf(this);
            TaskDispatcher dispatchers = DispatcherDefaults.DEFAULT;
            CoroutineLauncher.launch(
                    scope,
                    IoDispatcher.INSTANCE,
                    null,
                    new SyncTask(this, null, (byte) 0),
                    2
            );
            this.sendEffect(new ShowPhotoEffect(index));
        } else if (intent.equals(CorrectiveActionIntents.SAVE_CLICKED)) {
            // Because of `&&` short-circuiting, `validateForm` runs only when a record is loaded
            // and no submission is in flight. In those other cases, no validation errors appear.
            if (this.correctiveActionId != null) {
                CardDetails recordSnapshot = this.remoteRecord;
                if (recordSnapshot != null && !((CorrectiveActionViewState) state.getValue()).isSending && this.validateForm()) {
                    List existingPhotos = ((CorrectiveActionViewState) state.getValue()).photosData.attachedPhotos;
                    if (existingPhotos == null || !existingPhotos.isEmpty()) {
                        // A photo that failed and was never uploaded blocks the save with a
                        // snackbar. The method returns before `isSending` is set, so the user can
                        // retry.
                        for (CardItem photo : (List<CardItem>) existingPhotos) {
                            if (photo.hasError && !photo.isUploaded) {
                                state.updateState(null, CorrectiveActionViewState.copy(
                                        (CorrectiveActionViewState) state.getValue(), new FailureWrapper(new SnackBarMessage(null, null)), null, false, null, null,
                                        null, null, null, null, false, null, false, false, null, null, false, 262142
                                ));
                                return;
                            }
                        }
                    }

                    CorrectiveActionForm form = ((CorrectiveActionViewState) state.getValue()).form;
                    Instant dueDate = form.dueDate;
                    // `validateForm` already rejects a null due date, so this branch normally
                    // always runs.
                    if (dueDate != null) {
                        String title = StringContains.trim(form.title).toString();
                        String text = StringContains.trim(form.text).toString();
                        // The stored due date text is reused while the due date is unchanged.
                        String dueDateText = recordSnapshot.dueDateText;
                        if (!dueDate.equals(recordSnapshot.dueDate)) {
                            dueDateText = null;
                        }

                        // A changed due date is formatted in UTC with the shared ISO formatter.
                        // Example: an instant at 14:30 UTC is formatted as 14:30 whatever the
                        // device zone is.
                        if (dueDateText == null) {
                            ZonedDateTime instant = dueDate.atZone(ZoneId.of("UTC"));
                            dueDateText = instant.format(DateFormats.isoFormatter);
                        }

                        // Photo ids are sent in the order the photos appear in the state list.
                        Iterable photos = ((CorrectiveActionViewState) state.getValue()).photosData.attachedPhotos;
                        ArrayList photoIds = new ArrayList<>(CollectionSizes.capacity(photos, 10));
                        for (CardItem photo : (Iterable<CardItem>) photos) {
                            photoIds.add(photo.id);
                        }

                        List responsible = form.responsibleEmployees;
                        List notify = form.notifyEmployees;
                        String trimmedReason = StringContains.trim(((CorrectiveActionViewState) state.getValue()).reason).toString();
                        // The reason is sent only when it is required and non-blank after
                        // trimming. Otherwise null is sent.
                        String reason = ((CorrectiveActionViewState) state.getValue()).isReasonRequired && !StringContains.isBlank(trimmedReason) ? trimmedReason : null;
                        ActionCategory category = form.category;
                        RequirementFlags requirementFlags = form.requirementFlags;
                        SubmitRequest submission = new SubmitRequest(
                                title, text, dueDateText, photoIds,
                                responsible, notify, reason, category, requirementFlags
                        );

                        // `isSending` is raised before launching, so a second `SAVE_CLICKED`
                        // during submission fails the `isSending` check and is ignored.
                        state.updateState(null, CorrectiveActionViewState.copy(
                                (CorrectiveActionViewState) state.getValue(), null, null, false, null, null, null, null, null, null, false, null, true, false, null, null, false,
                                258047
                        ));
                        CoroutineLauncher.launch(
                                ScopeProvider.scopeOf(this),
                                null,
                                null,
                                new SubmitTask(
                                        this,
                                        recordSnapshot,
                                        submission,
                                        null,
                                        (byte) 1
                                ),
                                3
                        );
                    }
                }
            } else if (!((CorrectiveActionViewState) state.getValue()).isSending && this.validateForm()) {
                String checkId = this.checkId;
                if (checkId != null) {
                    String fieldId = this.fieldId;
                    if (fieldId != null) {
                        List existingPhotos = ((CorrectiveActionViewState) state.getValue()).photosData.attachedPhotos;
                        if (existingPhotos == null || !existingPhotos.isEmpty()) {
                            Iterator photoIterator = existingPhotos.iterator();

                            while (photoIterator.hasNext()) {
                                // Unlike the edit path, any photo with `hasError` blocks the save
                                // here, whatever its upload flag says.
                                if (((CardItem) photoIterator.next()).hasError) {
                                    state.updateState(null, CorrectiveActionViewState.copy(
                                            (CorrectiveActionViewState) state.getValue(), new FailureWrapper(new SnackBarMessage(null, null)), null, false, null,
                                            null, null, null, null, null, false, null, false, false, null, null, false, 262142
                                    ));
                                    return;
                                }
                            }
                        }

                        CorrectiveActionForm form = ((CorrectiveActionViewState) state.getValue()).form;
                        String title = StringContains.trim(form.title).toString();
                        String text = StringContains.trim(form.text).toString();
                        Instant dueDate = form.dueDate;
                        if (dueDate != null) {
                            Iterable photos = ((CorrectiveActionViewState) state.getValue()).photosData.attachedPhotos;
                            ArrayList photoIds = new ArrayList<>(CollectionSizes.capacity(photos, 10));
                            for (CardItem photo : (Iterable<CardItem>) photos) {
                                photoIds.add(photo.id);
                            }

                            List responsible = form.responsibleEmployees;
                            List notify = form.notifyEmployees;
                            ActionCategory category = form.category;
                            RequirementFlags requirementFlags = form.requirementFlags;
                            FormSnapshot snapshot = new FormSnapshot(checkId, fieldId, this.parentId, title, text, dueDate, photoIds, responsible, notify, category, requirementFlags);
                            // A changed form gets a new session id.
                            FormSnapshot previousSnapshot = this.lastSnapshot;
                            // On the first save `previousSnapshot` is null, so the id generated in
                            // the constructor is kept. Only a later save with different content
                            // gets a new id. This relies on `FormSnapshot.equals` comparing
                            // content.
                            if (previousSnapshot != null && !previousSnapshot.equals(snapshot)) {
                                String newSessionId = UUID.randomUUID().toString();
                                this.sessionId = newSessionId;
                            }

                            // Stored before launching, so the next save compares against what was
                            // just sent.
                            this.lastSnapshot = snapshot;
                            state.updateState(
                                    null,
                                    CorrectiveActionViewState.copy((CorrectiveActionViewState) state.getValue(), null, null, false, null, null, null, null, null, null, false, null, true, false, null, null, false, 258047)
                            );
                            CoroutineLauncher.launch(
                                    ScopeProvider.scopeOf(this),
                                    null,
                                    null,
                                    new SaveSnapshotTask(
                                            this,
                                            snapshot,
                                            null,
                                            (byte) 1
                                    ),
                                    3
                            );
                        }
                    }
                }
            }
        } else if (intent.equals(CorrectiveActionIntents.ADD_PHOTO_CLICKED)) {
            // When the photo list is full, an error message is shown instead of the chooser sheet.
            state.updateState(
                    null,
                    ((CorrectiveActionViewState) state.getValue()).photosData.isFull ? CorrectiveActionViewState.copy(
                            (CorrectiveActionViewState) state.getValue(), new FailureWrapper(new MessageResource(0, 7)), null, false, null, null, null, null, null, null, false, null, false, false, null, null, false, 262142
                    ) : CorrectiveActionViewState.copy(
                            (CorrectiveActionViewState) state.getValue(), null, new DialogState(
                                    DialogType.PHOTO_CHOOSER_BOTTOM_SHEET
                            ), false, null, null, null, null, null, null, false, null, false, false, null, null, false, 262141
                    )
            );
        } else if (intent.equals(CorrectiveActionIntents.PHOTO_PICKER_REQUESTED)) {
            this.clearError();
            // `clearError` closes the chooser sheet first. The effect carries how many more photos
            // may be picked.
            this.sendEffect(new OpenPhotoEffect(((CorrectiveActionViewState) state.getValue()).photosData.remainingSlots));
        } else if (intent.equals(CorrectiveActionIntents.SYNC_REQUESTED)) {
            TaskScope scope = ScopeProvider.scopeOf(this);
            TaskDispatcher dispatchers = DispatcherDefaults.DEFAULT;
            CoroutineLauncher.launch(
                    scope,
                    IoDispatcher.INSTANCE,
                    null,
                    new SyncTask(this, null, (byte) 1),
                    2
            );
        } else if (intent.equals(CorrectiveActionIntents.DIALOG_DISMISSED)) {
            this.clearError();
        } else if (intent.equals(CorrectiveActionIntents.EXIT_CONFIRMED)) {
            this.clearError();
            this.sendEffect(closeEffect);
        } else if (intent instanceof FailedIntent) {
            // The thrown error becomes the state's failure, so the UI can show it without this
            // class formatting it.
            Throwable thrown = ((FailedIntent) intent).error;
            state.updateState(null, CorrectiveActionViewState.copy(
                    (CorrectiveActionViewState) state.getValue(), new FailureWrapper(thrown), null, false, null, null, null, null, null, null, false, null, false, false, null, null, false, 262142
            ));
        } else if (intent.equals(CorrectiveActionIntents.HIDE_VALIDATION)) {
            state.updateState(
                    null,
                    CorrectiveActionViewState.copy(
                            (CorrectiveActionViewState) state.getValue(), null, null, false, null, null, null, null, null, null, false, null, false, false, null, null, false, 262139
                    )
            );
        } else if (intent.equals(CorrectiveActionIntents.SAVE_TASK_REQUESTED)) {
            TaskScope scope = ScopeProvider.scopeOf(this);
            TaskDispatcher dispatchers = DispatcherDefaults.DEFAULT;
            CoroutineLauncher.launch(
                    scope,
                    IoDispatcher.INSTANCE,
                    null,
                    new SaveTask(
                            this,
                            null,
                            (byte) 0
                    ),
                    2
            );
        } else if (intent.equals(CorrectiveActionIntents.ERROR_DISMISSED)) {
            state.updateState(
                    null,
                    CorrectiveActionViewState.copy(
                            (CorrectiveActionViewState) state.getValue(), null, null, false, null, null, null, null, null, null, false, null, false, false, null, null, false, 262142
                    )
            );
        } else if (intent instanceof TextFieldIntent) {
            TextFieldIntent textFieldIntent = (TextFieldIntent) intent;
            String value = textFieldIntent.value;
            // Ordinal 0 replaces the first form argument and ordinal 1 the second. Any other field
            // ordinal is ignored. Both branches recompute the dirty flag.
            int ordinal = textFieldIntent.field.ordinal();
            if (ordinal == 0) {
                state.updateState(null, CorrectiveActionViewState.copy(
                        (CorrectiveActionViewState) state.getValue(), null, null, false, null,
                        CorrectiveActionForm.copy(((CorrectiveActionViewState) state.getValue()).form, value, null, null, null, null, null, null, 126), null, null,
                        null, null, false, null, false, false, null, null, false, 262111
                ));
                this.updateDirtyFlag();
            } else if (ordinal == 1) {
                state.updateState(null, CorrectiveActionViewState.copy(
                        (CorrectiveActionViewState) state.getValue(), null, null, false, null,
                        CorrectiveActionForm.copy(((CorrectiveActionViewState) state.getValue()).form, null, value, null, null, null, null, null, 125), null, null,
                        null, null, false, null, false, false, null, null, false, 262111
                ));
                this.updateDirtyFlag();
            }
        } else if (intent instanceof OptionsIntent) {
            OptionsIntent optionsIntent = (OptionsIntent) intent;
            List options = optionsIntent.options;
            int ordinal = optionsIntent.group.ordinal();
            // Ordinal 2 updates the responsible list and ordinal 4 the notify list, and other
            // group ordinals are ignored. Only the responsible branch calls `updateDirtyFlag`,
            // which matches that check comparing responsible employees and not the notify list.
            if (ordinal == 2) {
                ArrayList updatedAssignees = markSelected(((CorrectiveActionViewState) state.getValue()).responsibleEmployeePositions, options);
                CorrectiveActionViewState currentState = (CorrectiveActionViewState) state.getValue();
                CorrectiveActionForm currentForm = ((CorrectiveActionViewState) state.getValue()).form;
                ArrayList selected = new ArrayList<>();
                for (Object option : updatedAssignees) {
                    if (((ListOptionData) option).isSelected) {
                        selected.add(option);
                    }
                }

                // Ids are taken from the freshly marked options, so they follow the position order
                // rather than the order of the intent's options.
                ArrayList ids = new ArrayList<>(CollectionSizes.capacity(selected, 10));
                for (ListOptionData option : (ArrayList<ListOptionData>) selected) {
                    ids.add(option.id);
                }

                state.updateState(null, CorrectiveActionViewState.copy(currentState, null, null, false, null,
                        CorrectiveActionForm.copy(currentForm, null, null, null, ids, null, null, null, 119), null, updatedAssignees, null, null, false,
                        null, false, false, null, null, false, 261983));
                this.updateDirtyFlag();
            } else if (ordinal == 4) {
                ArrayList updatedRecipients = markSelected(((CorrectiveActionViewState) state.getValue()).notifyEmployeePositions, options);
                CorrectiveActionViewState currentState = (CorrectiveActionViewState) state.getValue();
                CorrectiveActionForm currentForm = ((CorrectiveActionViewState) state.getValue()).form;
                ArrayList selected = new ArrayList<>();
                for (Object option : updatedRecipients) {
                    if (((ListOptionData) option).isSelected) {
                        selected.add(option);
                    }
                }

                ArrayList recipientIds = new ArrayList<>(CollectionSizes.capacity(selected, 10));
                for (ListOptionData option : (ArrayList<ListOptionData>) selected) {
                    recipientIds.add(option.id);
                }

                state.updateState(null, CorrectiveActionViewState.copy(currentState, null, null, false, null,
                        CorrectiveActionForm.copy(currentForm, null, null, null, null, recipientIds, null, null, 111), null, null, updatedRecipients, null, false,
                        null, false, false, null, null, false, 261855));
            }
        } else if (intent instanceof CategoryIntent) {
            ActionCategory category;
            // Only the first option counts. With no option selected, the category falls back to
            // `ActionCategory.NONE`.
            ListOptionData selected = (ListOptionData) CollectionOps.firstOrNull(((CategoryIntent) intent).options);
            if (selected != null) {
                category = ActionCategory.valueOf(selected.id);
                if (category == null) {
                    category = ActionCategory.NONE;
                }
            } else {
                category = ActionCategory.NONE;
            }

            state.updateState(null, CorrectiveActionViewState.copy((CorrectiveActionViewState) state.getValue(), null, null, false, null,
                    CorrectiveActionForm.copy(((CorrectiveActionViewState) state.getValue()).form, null, null, null, null, null, category, null, 95), null, null,
                    null, null, false, null, false, false, null, null, false, 262111));
            this.updateDirtyFlag();
        } else if (intent instanceof PolicyIntent) {
            PolicyIntent policyIntent = (PolicyIntent) intent;
            CommentPolicy policy = policyIntent.policy;
            boolean flag = policyIntent.flag;
            // The policy change goes through `updateDraft` as a form transform, so it also
            // recomputes the dirty flag.
            this.updateDraft(new WindowAction(policy, flag, (byte) 3));
        } else if (intent.equals(CorrectiveActionIntents.ADDITIONAL_SETTINGS_TOGGLED)) {
            state.updateState(
                    null,
                    CorrectiveActionViewState.copy(
                            (CorrectiveActionViewState) state.getValue(), null, null, false, null, null, null, null, null, null, !((CorrectiveActionViewState) state.getValue()).isAdditionalSettingsExpanded, null, false, false, null, null, false, 261119
                    )
            );
        } else if (intent instanceof ReorderIntent) {
            this.updateDraft(new TaggedFunction(intent, (byte) 26));
        } else if (intent instanceof ReasonChangedIntent) {
            state.updateState(
                    null,
                    CorrectiveActionViewState.copy((CorrectiveActionViewState) state.getValue(), null, null, false, null, null, null, null, null, null, false, null, false, false, null, ((ReasonChangedIntent) intent).reason, false, 196607)
            );
        } else if (intent instanceof RemovePhotosIntent) {
            // The ids are copied before removal starts.
            this.removePhotos(CollectionSizes.copyOf(((RemovePhotosIntent) intent).ids));
        } else {
            Logger2.logUnknownIntent();
        }
    }

    /**
     * Gives each frame a new id. A `CameraFrame` contributes its bytes and a `UriFrame` its URI.
     * Any other frame kind, or a camera frame without bytes, gets an empty byte array, and the URI
     * stays null for non-URI frames. New photos are appended after the existing ones. The state is
     * written before launching, and `SuspendCase` receives only the new items.
     */
    public final void addPhotos(ArrayList frames) {
        int capacity = CollectionSizes.capacity(frames, 10);
        ArrayList items = new ArrayList<>(capacity);
        Iterator iterator = frames.iterator();

        while (iterator.hasNext()) {
            CameraFrameBase frame = (CameraFrameBase) iterator.next();
            String id = IdGenerator.next();
            CameraFrame cameraFrame = frame instanceof CameraFrame ? (CameraFrame) frame : null;
            byte[] bytes = cameraFrame != null ? cameraFrame.byteArray : null;
            if (bytes == null) {
                bytes = new byte[0];
            }

            UriFrame uriFrame = frame instanceof UriFrame ? (UriFrame) frame : null;
            Uri uri = uriFrame != null ? uriFrame.uri : null;
            items.add(new CardItem(id, bytes, uri, false, false, 24));
        }

        ViewStateFlow state = this.state;
        CorrectiveActionViewState value = (CorrectiveActionViewState) state.getValue();
        ArrayList updatedList = CollectionOps.plus(((CorrectiveActionViewState) state.getValue()).photosData.attachedPhotos, items);
        CorrectiveActionViewState updatedState = CorrectiveActionViewState.copy(
                value, null, null, false, null, null, null, null, null, new PhotosData(updatedList), false, null, false, false, null, null, false, 261631);
        state.updateState(null, updatedState);
        TaskScope scope = ScopeProvider.scopeOf(this);
        TaskDispatcher dispatchers = DispatcherDefaults.DEFAULT;
        CoroutineLauncher.launch(
                scope,
                IoDispatcher.INSTANCE,
                null,
                new SuspendCase(items, this, null, (byte) 28),
                2
        );
    }

    /**
     * Applies the transform to the current form, stores the result in the first form slot, and
     * then recomputes the dirty flag from that new form.
     */
    public final void updateDraft(Transform transform) {
        ViewStateFlow state = this.state;
        CorrectiveActionForm transformedForm = (CorrectiveActionForm) transform.apply(((CorrectiveActionViewState) state.getValue()).form);
        state.updateState(null, CorrectiveActionViewState.copy(
                (CorrectiveActionViewState) state.getValue(), null, null, false, null, transformedForm, null, null, null, null, false, null, false, false, null, null, false, 262111
        ));
        this.updateDirtyFlag();
    }

    // Applies the transform to the photo with the given id; a null result removes that photo.
    public final void updatePhoto(String id, Transform transform) {
        // Example: with photos [p1, p2], a transform that returns null for p2 leaves [p1]. An id
        // that matches nothing leaves the list unchanged but still writes a new `PhotosData`.
        // Every photo sharing the id is transformed.
        ViewStateFlow state = this.state;
        Iterable items = ((CorrectiveActionViewState) state.getValue()).photosData.attachedPhotos;
        ArrayList result = new ArrayList<>();
        for (CardItem item : (Iterable<CardItem>) items) {
            if (Equality.equal(item.id, id)) {
                item = (CardItem) transform.apply(item);
            }

            if (item != null) {
                result.add(item);
            }
        }

        CorrectiveActionViewState value = (CorrectiveActionViewState) state.getValue();
        CorrectiveActionViewState updatedState = CorrectiveActionViewState.copy(
                value, null, null, false, null, null, null, null, null, new PhotosData(result), false, null, false, false, null, null, false, 261631
        );
        state.updateState(null, updatedState);
    }

    // Compares due date and responsible employees with the loaded record.
    public final void updateDirtyFlag() {
        // Nothing happens until a record is loaded, so in create mode the dirty flag keeps
        // whatever it was last set to.
        CardDetails remote = this.remoteRecord;
        if (remote != null) {
            ViewStateFlow state = this.state;
            CorrectiveActionForm form = ((CorrectiveActionViewState) state.getValue()).form;
            CorrectiveActionViewState value = (CorrectiveActionViewState) state.getValue();
            boolean isDirty;

            // Dirty means the due date differs, or the set of responsible ids differs from the ids
            // of the record's attachments. Sets ignore order and duplicates: [a, b] against [b, a,
            // a] is clean. Title or text edits alone do not make the form dirty.
            if (Equality.equal(form.dueDate, remote.dueDate)) {
                Set formIds = CollectionOps.toSet(form.responsibleEmployees);
                Iterable attachments = remote.attachments;
                ArrayList ids = new ArrayList<>(CollectionSizes.capacity(attachments, 10));
                for (RemoteAttachment attachment : (Iterable<RemoteAttachment>) attachments) {
                    ids.add(attachment.id);
                }

                if (formIds.equals(CollectionOps.toSet(ids))) {
                    isDirty = false;
                } else {
                    isDirty = true;
                }
            } else {
                isDirty = true;
            }

            CorrectiveActionViewState updatedState = CorrectiveActionViewState.copy(
                    value, null, null, false, null, null, null, null, null, null, false, null, false, false, null, null, isDirty, 131071
            );
            state.updateState(null, updatedState);
        }
    }
}
