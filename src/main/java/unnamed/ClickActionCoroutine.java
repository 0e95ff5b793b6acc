/*
 * Runs one of ten small suspend actions behind a single two-argument coroutine body, chosen by the
 * switchId byte that each instance carries. invoke first calls create, which builds a fresh
 * instance with the same switchId and the same receiver, first to fourth slot values, and then
 * runs invokeSuspend on it with Unit. The actions start an activity or navigate by auth state,
 * launch two child coroutines, attach a camera capture callback, apply byte or card transforms to
 * checklist and logbook fields, format a number into a text field, and route menu actions.
 * Branches that match on a state value return null when the value fits no known case.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The five Object slots are reused per switchId, so the type each slot holds depends on the
 * branch. For a given switchId, create and invokeSuspend must cast each slot the same way.
 */
public final class ClickActionCoroutine extends SuspendLambda implements TwoArgContent {
    /**
     * Fixed per instance. Value 9, and any value not in 0 to 8, falls to the default branch of all
     * three switch statements.
     */
    public final byte switchId;
    /**
     * Not final because create, for switchId 1, stores the launching scope here after
     * construction.
     */
    public Object receiver;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Created once when the class loads and shared by every instance. It is private and used only
     * by the camera branch (switchId 2).
     */
    private static final ExecutorService CAPTURE_EXECUTOR = Executors.newFixedThreadPool(2);

    /**
     * Builds the menu-navigation instance with switchId 9. scanRouter goes into third and
     * navigation into fourth, which are the slots the default branch reads back.
     */
    public ClickActionCoroutine(MutableState state, LogbookViewModel2 viewModel, Continuation continuation, LauncherResultDispatcher dispatcher, NavigationController navigation, ScanRouter scanRouter) {
        super(2, continuation);
        this.switchId = (byte) 9;
        this.receiver = state;
        this.first = viewModel;
        this.second = dispatcher;
        this.fourth = navigation;
        this.third = scanRouter;
    }

    /**
     * Each call builds a fresh instance through create with the given continuation and scope, then
     * runs that instance's body with Unit.
     */
    @Override
    public final Object invoke(Object scopeObject, Object continuationObject) {
        final byte in = this.switchId;
        final Unit unit = Unit.INSTANCE;
        final CoroutineScope kCoroutineScope = (CoroutineScope) scopeObject;
        final Continuation continuation = (Continuation) continuationObject;
        switch (in) {
            case 0:
                ((ClickActionCoroutine) create(continuation, kCoroutineScope)).invokeSuspend(unit);
                return unit;
            case 1:
                // Only switchId 1 returns the body's result, which is the value of its second
                // launch. Every other branch returns Unit whatever invokeSuspend gave back,
                // including null.
                return ((ClickActionCoroutine) create(continuation, kCoroutineScope)).invokeSuspend(unit);
            case 2:
                ((ClickActionCoroutine) create(continuation, kCoroutineScope)).invokeSuspend(unit);
                return unit;
            case 3:
                ((ClickActionCoroutine) create(continuation, kCoroutineScope)).invokeSuspend(unit);
                return unit;
            case 4:
                ((ClickActionCoroutine) create(continuation, kCoroutineScope)).invokeSuspend(unit);
                return unit;
            case 5:
                ((ClickActionCoroutine) create(continuation, kCoroutineScope)).invokeSuspend(unit);
                return unit;
            case 6:
                ((ClickActionCoroutine) create(continuation, kCoroutineScope)).invokeSuspend(unit);
                return unit;
            case 7:
                ((ClickActionCoroutine) create(continuation, kCoroutineScope)).invokeSuspend(unit);
                return unit;
            case 8:
                ((ClickActionCoroutine) create(continuation, kCoroutineScope)).invokeSuspend(unit);
                return unit;
            default:
                ((ClickActionCoroutine) create(continuation, kCoroutineScope)).invokeSuspend(unit);
                return unit;
        }
    }

    /**
     * Copies the captured slots into a new instance with the given completion, picking the
     * constructor and casts by switchId. value is used only for switchId 1.
     */
    @Override
    public final Continuation create(Continuation $completion, Object value) {
        switch (this.switchId) {
            case 0:
                return new ClickActionCoroutine((MutableState) this.receiver, (AuthViewModel) this.first, $completion, (Context) this.second, (Intent) this.third, (NavigationController) this.fourth, (byte) 0);
            case 1:
                ClickActionCoroutine coroutine = new ClickActionCoroutine((AttachmentRepository) this.first, (NodeCoordinator) this.second, (UploadRequest) this.third, (CleanupTask) this.fourth, $completion);
                // The scope passed in as value becomes receiver, so invokeSuspend can launch
                // children in the caller's scope.
                coroutine.receiver = value;
                return coroutine;
            case 2:
                // Camera branch: second carries the controller and third carries the transform.
                return new ClickActionCoroutine((MutableState) this.receiver, (ImageAttachmentReducer) this.first, $completion, (CameraController) this.second, (Transform) this.third, (NavigationController) this.fourth, (byte) 2);
            case 3:
                return new ClickActionCoroutine((ChecklistEditViewModel) this.receiver, (String) this.first, (String) this.second, (PhotoKind) this.third, (byte[]) this.fourth, $completion, (byte) 3);
            case 4:
                return new ClickActionCoroutine((PhotoKind) this.receiver, (ChecklistEditViewModel) this.first, (String) this.second, (String) this.third, (CardItem) this.fourth, $completion, (byte) 4);
            case 5:
                return new ClickActionCoroutine((Long) this.first, (NumberFormatter) this.second, (NumberFormatOptions) this.third, (Locale) this.fourth, (MutableState) this.receiver, $completion);
            case 6:
                return new ClickActionCoroutine((SectionKind) this.receiver, (LogbookViewModel3) this.first, (String) this.second, (String) this.third, (byte[]) this.fourth, $completion, (byte) 6);
            case 7:
                return new ClickActionCoroutine((LogbookViewModel3) this.receiver, (String) this.first, (String) this.second, (byte[]) this.third, (byte[]) this.fourth, $completion, (byte) 7);
            case 8:
                return new ClickActionCoroutine((SectionKind) this.receiver, (LogbookViewModel3) this.first, (String) this.second, (CardItem) this.third, (String) this.fourth, $completion, (byte) 8);
            default:
                // The default rebuild passes third as the ScanRouter and fourth as the
                // NavigationController, keeping the slot layout of the first constructor.
                return new ClickActionCoroutine((MutableState) this.receiver, (LogbookViewModel2) this.first, $completion, (LauncherResultDispatcher) this.second, (NavigationController) this.fourth, (ScanRouter) this.third);
        }
    }

    /**
     * Branches that dispatch on a state value call Logger2.reportUnexpected and return null for a
     * value outside their known cases. Otherwise they return Unit, except switchId 1, which
     * returns its second launch's result.
     */
    @Override
    public final Object invokeSuspend(Object $result) {
        final Unit unit = Unit.INSTANCE;
        // Default caption used by switchId 8 when the caption argument is null.
        String str = "";
        switch (this.switchId) {
            case 0:
                ResultChecker.check($result);
                final Object value2 = ((MutableState) this.receiver).getValue();
                // When the state holds no value, nothing is done and Unit is returned.
                if (value2 != null) {
                    ((AuthViewModel) this.first).onInput(InputKind.INSTANCE);
                    AuthState authState = (AuthState) value2;
                    if (authState.equals(SignedOutState.EXTERNAL_SIGN_IN)) {
                        ((Context) this.second).startActivity((Intent) this.third);
                    } else if (authState.equals(SignedOutState.PHONE_OR_EMAIL)) {
                        NavigationController.navigate$default((NavigationController) this.fourth, "auth-phone-or-email", null, 4);
                    } else if (!authState.equals(UnknownState.INSTANCE)) {
                        Logger2.reportUnexpected();
                        return null;
                    }
                    return unit;
                }
                return unit;
            case 1:
                ResultChecker.check($result);
                final CoroutineScope scope = (CoroutineScope) this.receiver;
                // The first child gets the repository, coordinator and request. Its launch result
                // is dropped.
                CoroutineLauncher.launch$default(scope, null, null, new AiExpertSuspendLambda((AttachmentRepository) this.first, (NodeCoordinator) this.second, (UploadRequest) this.third, null, (byte) 11), 3);
                // The second child gets the repository and cleanup task. This launch's result is
                // what invoke hands back.
                return CoroutineLauncher.launch$default(scope, null, null,
                        new SuspendCase((AttachmentRepository) this.first, (CleanupTask) this.fourth, null, (byte) 12), 3);
            case 2:
                final NavigationController navController = (NavigationController) this.fourth;
                ResultChecker.check($result);
                final Object value3 = ((MutableState) this.receiver).getValue();
                if (value3 != null) {
                    ((ImageAttachmentReducer) this.first).handleIntent(CancelAction.INSTANCE);
                    final CameraStateValue cameraState = (CameraStateValue) value3;
                    if (cameraState instanceof CameraStateBound) {
                        final BaseCameraController cameraController = (CameraController) this.second;
                        final Transform transform = (Transform) this.third;
                        // A shared two-thread pool is handed to attach together with the capture
                        // callback.
                        final ExecutorService executor = CAPTURE_EXECUTOR;
                        final CaptureListener callback = new CaptureListener(transform, (byte) 7);
                        // getClass only forces a NullPointerException if the controller is null.
                        cameraController.getClass();
                        CameraThreads.checkMainThread();
                        CameraPreconditions.checkState("Camera not initialized.", cameraController.imageCapture != null);
                        CameraThreads.checkMainThread();
                        // Tests bit 0 (value 1) of enabledUseCases. For example, a mask of 6 fails
                        // and a mask of 3 passes.
                        CameraPreconditions.checkState("ImageCapture disabled.", (cameraController.enabledUseCases & 1) != 0);
                        CameraThreads.checkMainThread();
                        // When the preview scale type equals 3 and the viewport or its screenFlash
                        // is missing, a warning is logged and null is returned, so attach is not
                        // reached.
                        if (cameraController.previewView.getScaleType() == 3 && (cameraController.getViewport() == null || cameraController.getViewport().screenFlash == null)) {
                            CoroutineErrors.warn("No window set in PreviewView despite setting FLASH_MODE_SCREEN");
                            return null;
                        }
                        cameraController.previewView.attach(executor, callback);
                    } else if (cameraState instanceof CameraStateUnbound) {
                        // popAll runs before the top entry is read, so the write lands on whatever
                        // entry remains afterwards. With no entry or no handle, nothing is stored.
                        navController.popAll();
                        final BackStackEntry entry = navController.backStack.top();
                        if (entry != null) {
                            final SavedStateHandle handle = entry.getSavedStateHandle();
                            if (handle != null) {
                                handle.set(StorageKind.DATA, "CAMERA_PHOTOS");
                            }
                        }
                    } else {
                        Logger2.reportUnexpected();
                        return null;
                    }
                    return unit;
                }
                return unit;
            case 3:
                ResultChecker.check($result);
                final ChecklistEditViewModel vm = (ChecklistEditViewModel) this.receiver;
                // Applies the captured bytes through a ByteArrayTransform tagged 0 to the field
                // addressed by first and second, for the given photo kind.
                vm.updateFieldValue((String) this.first, (String) this.second, (PhotoKind) this.third, new ByteArrayTransform((byte[]) this.fourth, (byte) 0));
                return unit;
            case 4:
                final CardItem card = (CardItem) this.fourth;
                final String stageId = (String) this.third;
                final String fieldId = (String) this.second;
                ResultChecker.check($result);
                final PhotoKind kind = (PhotoKind) this.receiver;
                final ChecklistEditViewModel vm2 = (ChecklistEditViewModel) this.first;
                // For any kind other than ADDITIONAL_PHOTO, the field first becomes the only
                // selection and is then updated with CardFieldTransform tag 0. Additional photos
                // skip the selection and use tag 1. Both updates key on card.path.
                if (kind != PhotoKind.ADDITIONAL_PHOTO) {
                    // getClass throws NullPointerException if fieldId is null, before it is
                    // wrapped in the one-element list.
                    fieldId.getClass();
                    vm2.applyFieldSelection(CollectionSizes.singletonList(fieldId), false);
                    vm2.updateFieldValue(stageId, card.path, kind, new CardFieldTransform(card, fieldId, (byte) 0));
                } else {
                    vm2.updateFieldValue(stageId, card.path, kind, new CardFieldTransform(card, fieldId, (byte) 1));
                }
                return unit;
            case 5:
                ResultChecker.check($result);
                final Long q = (Long) this.first;
                // A null number leaves the text field untouched.
                if (q != null) {
                    final NumberFormatter formatter = (NumberFormatter) this.second;
                    final NumberFormatOptions fmtOptions = (NumberFormatOptions) this.third;
                    final Locale locale = (Locale) this.fourth;
                    final MutableState fieldState = (MutableState) this.receiver;
                    final String str3 = formatter.format(q.longValue(), fmtOptions.style, locale);
                    // Places a collapsed range at the end of the formatted text, or
                    // TextRange.EMPTY when the string is empty. For example, a 5-character result
                    // gives TextRanges.of(5, 5).
                    final TextFieldValue textValue = new TextFieldValue(4, str3.length() == 0 ? TextRange.EMPTY : TextRanges.of(str3.length(), str3.length()), str3);
                    final StateSaver saver = TextFieldSavers.DEFAULT;
                    fieldState.setValue(textValue);
                }
                return unit;
            case 6:
                final String sid = (String) this.second;
                final byte[] pendingBytes = (byte[]) this.fourth;
                final String key = (String) this.third;
                ResultChecker.check($result);
                // Dispatch is by enum ordinal, so reordering SectionKind constants changes which
                // update runs. Ordinal 0 updates photo fields, 1 updates field values and 2
                // updates additional photos, with ByteArrayTransform tags 2, 3 and 4.
                int i = ((SectionKind) this.receiver).ordinal();
                if (i == 0) {
                    ((LogbookViewModel3) this.first).updatePhotoFields(sid, key, new ByteArrayTransform(pendingBytes, (byte) 2));
                } else if (i == 1) {
                    ((LogbookViewModel3) this.first).updateFieldValues(key, new ByteArrayTransform(pendingBytes, (byte) 3));
                } else if (i == 2) {
                    ((LogbookViewModel3) this.first).updateAdditionalPhotos(sid, key, new ByteArrayTransform(pendingBytes, (byte) 4));
                } else {
                    Logger2.reportUnexpected();
                    return null;
                }
                return unit;
            case 7:
                ResultChecker.check($result);
                // Takes a snapshot of the logbook state, builds a new draft and section list from
                // it, then publishes both with one compareAndSet against that snapshot.
                final MutableStateFlow state = ((LogbookViewModel3) this.receiver).state;
                final LogbookViewState current = (LogbookViewState) state.getValue();
                final LogbookEntryDraft oldDraft = ((LogbookViewState) state.getValue()).draft;
                final Iterable fields1 = ((LogbookViewState) state.getValue()).draft.fields;
                final String uri = (String) this.first;
                final String title = (String) this.second;
                // Every field is copied over in order, and only matching signature fields are
                // replaced.
                final ArrayList newFields = new ArrayList<>(CollectionSizes.sizeHint(fields1, 10));
                for (FieldValue2 fieldValue : (Iterable<FieldValue2>) fields1) {
                    if (fieldValue instanceof SignatureFieldValue) {
                        final SignatureFieldValue signatureField = (SignatureFieldValue) fieldValue;
                        // Only a signature field whose definition id equals the section's
                        // selectedId gets new signature data holding uri and title. A null title
                        // becomes an empty string.
                        if (Equality.areEqual(signatureField.definition.id, ((LogbookViewState) state.getValue()).section.selectedId)) {
                            fieldValue = fieldValue.copyWith(SignatureData.create$default(signatureField.signature, uri, title == null ? "" : title, null, null, null, null, 60));
                        }
                    }
                    newFields.add(fieldValue);
                }
                final LogbookEntryDraft newDraft = LogbookEntryDraft.copy$default(oldDraft, newFields, null, null, 119);
                final SectionState oldSection = ((LogbookViewState) state.getValue()).section;
                final Iterable fields2 = ((LogbookViewState) state.getValue()).section.entries;
                final String serverPath = (String) this.first;
                final byte[] mediaType = (byte[]) this.third;
                final byte[] pendingBytes3 = (byte[]) this.fourth;
                final ArrayList newSections = new ArrayList<>(CollectionSizes.sizeHint(fields2, 10));
                for (SectionEntry entry : (Iterable<SectionEntry>) fields2) {
                    // The entry with the selected id gets a card holding serverPath and mediaType.
                    // An existing card is copied; otherwise a new CardItem is made. pendingBytes3
                    // also goes into the entry.
                    if (Equality.areEqual(entry.id, ((LogbookViewState) state.getValue()).section.selectedId)) {
                        final CardItem card2 = entry.card;
                        entry = SectionEntry.copy$default(entry, card2 != null ? CardItem.copy$default(card2, serverPath, mediaType, false, false, 4) : new CardItem(serverPath, mediaType, null, false, false, 4), pendingBytes3, 1);
                    }
                    newSections.add(entry);
                }
                // compareAndSet writes only if the state still equals current. Its result is not
                // checked, so after a concurrent change this update is not applied.
                state.compareAndSet(current, LogbookViewState.copy$default(current, false, false, false, false, newDraft, null, null, null, null, null, null, SectionState.copy$default(oldSection, newSections, null, 2), false, null, null, null, false, 516031));
                return unit;
            case 8:
                final String ck = (String) this.fourth;
                final String cf = (String) this.second;
                final CardItem cd = (CardItem) this.third;
                ResultChecker.check($result);
                final SectionKind sk = (SectionKind) this.receiver;
                final LogbookViewModel3 vm3 = (LogbookViewModel3) this.first;
                final MutableStateFlow cl = vm3.state;
                // Non-additional kinds write the caption into the matching photo field's map, and
                // ADDITIONAL_PHOTO writes it into meta.captions. Either way, the view model is
                // then called with a CardActionCallback, tag 0 or 1.
                if (sk != SectionKind.ADDITIONAL_PHOTO) {
                    final LogbookViewState cs = (LogbookViewState) cl.getValue();
                    final LogbookEntryDraft cd2 = ((LogbookViewState) cl.getValue()).draft;
                    final Iterable cfi = ((LogbookViewState) cl.getValue()).draft.fields;
                    final ArrayList uf = new ArrayList<>(CollectionSizes.sizeHint(cfi, 10));
                    for (FieldValue2 f : (Iterable<FieldValue2>) cfi) {
                        if (f instanceof PhotoFieldValue) {
                            final PhotoFieldValue photoField = (PhotoFieldValue) f;
                            // Matches the photo field whose definition id equals cf.
                            if (Equality.areEqual(photoField.definition.id, cf)) {
                                final Map oldMap = photoField.photos;
                                final String key2 = cd.path;
                                final String caption;
                                if (ck == null) {
                                    caption = "";
                                } else {
                                    caption = ck;
                                }
                                Map updated2;
                                // A non-empty map is copied into a LinkedHashMap, keeping its
                                // order, and the path's caption is added or replaced. An empty map
                                // becomes a one-entry singleton map. For example, {a=x} with path
                                // b and a null caption gives {a=x, b=}.
                                if (!oldMap.isEmpty()) {
                                    updated2 = new LinkedHashMap<>(oldMap);
                                    updated2.put(key2, caption);
                                } else {
                                    updated2 = Collections.singletonMap(key2, caption);
                                    updated2.getClass();
                                }
                                f = f.copyWith(updated2);
                            }
                        }
                        uf.add(f);
                    }
                    // Published only if the state is still cs. The updatePhotoFields call on the
                    // next line runs whether or not that write succeeded.
                    cl.compareAndSet(cs, LogbookViewState.copy$default(cs, false, false, false, false, LogbookEntryDraft.copy$default(cd2, uf, null, null, 119), null, null, null, null, null, null, null, false, null, null, null, false, 524223));
                    vm3.updatePhotoFields(cf, cd.path, new CardActionCallback(cd, (byte) 0));
                } else {
                    final LogbookViewState cs2 = (LogbookViewState) cl.getValue();
                    final ChecklistMeta oldMeta = ((LogbookViewState) cl.getValue()).meta;
                    final Map oldCap = ((LogbookViewState) cl.getValue()).meta.captions;
                    final String key3 = cd.path;
                    // A non-null caption replaces the empty-string default set at the top of the
                    // method.
                    if (ck != null) {
                        str = ck;
                    }
                    Map<String, String> ownerInfoSet;
                    String d = str;

                    if (!oldCap.isEmpty()) {
                        ownerInfoSet = new LinkedHashMap<>(oldCap);
                        ownerInfoSet.put(key3, d);
                    } else {
                        ownerInfoSet = Collections.singletonMap(key3, d);
                        ownerInfoSet.getClass();
                    }

                    // Same snapshot rule as above, and updateFieldValues runs whether or not this
                    // write succeeded.
                    cl.compareAndSet(cs2, LogbookViewState.copy$default(cs2, false, false, false, false, null, null, null, null, ChecklistMeta.copy$default(oldMeta, null, ownerInfoSet, 3), null, null, null, false, null, null, null, false, 523263));
                    vm3.updateFieldValues(cd.path, new CardActionCallback(cd, (byte) 1));
                }
                return unit;
            default:
                final ScanRouter scanRouter = (ScanRouter) this.third;
                final NavigationController mainNav = (NavigationController) this.fourth;
                ResultChecker.check($result);
                final Object value4 = ((MutableState) this.receiver).getValue();
                // When no menu action is held, nothing is done. Otherwise the view model receives
                // ScreenKind before the action is routed.
                if (value4 != null) {
                    ((LogbookViewModel2) this.first).onEvent(ScreenKind.INSTANCE);
                    final MenuAction menuAction = (MenuAction) value4;
                    if (menuAction.equals(Effect.REQUEST_NOTIFICATIONS)) {
                        // The permission request is made only on API 33 and above, where
                        // POST_NOTIFICATIONS is a runtime permission. Older versions do nothing.
                        if (Build.VERSION.SDK_INT >= 33) {
                            ((LauncherResultDispatcher) this.second).launch("android.permission.POST_NOTIFICATIONS");
                        }
                    } else if (menuAction instanceof OpenRouteEffect) {
                        NavigationHelper.openScreen$default(mainNav, ((OpenRouteEffect) menuAction).route, null, true, 24);
                    } else if (menuAction.equals(Effect.OPEN_SCANNER)) {
                        // Navigates to the scanner only when the router's current state is
                        // ScannerRoute. Otherwise the router is asked through request.
                        if (scanRouter.currentState() instanceof ScannerRoute) {
                            NavigationController.navigate$default(mainNav, "scanner", null, 6);
                        } else {
                            scanRouter.request();
                        }
                    } else if (menuAction instanceof OpenPendingLogbooks) {
                        NavigationController.navigate$default(mainNav, "logbooks/pending/list", null, 4);
                    } else if (menuAction instanceof OpenLogbookEffect) {
                        final String slug = ((OpenLogbookEffect) menuAction).slug;
                        final String logbookId = ((OpenLogbookEffect) menuAction).logbookId;
                        LogbookViewNavigator.navigateLogbookView(mainNav, RouteId.LOGBOOK_VIEW, slug, logbookId);
                    } else if (menuAction instanceof OpenSettingsEffect) {
                        LogbookNavigator.navigateLogbook$default(mainNav, false, ((OpenSettingsEffect) menuAction).logbookId, null, null, null, ((OpenSettingsEffect) menuAction).entryId, ((OpenSettingsEffect) menuAction).editable, null, 156);
                    } else if (menuAction instanceof OpenTimerEffect) {
                        LogbookNavigator.navigateLogbook$default(mainNav, false, ((OpenTimerEffect) menuAction).logbookId, ((OpenTimerEffect) menuAction).startedAt, ((OpenTimerEffect) menuAction).stoppedAt, ((OpenTimerEffect) menuAction).timer, null, false, null, 192);
                    } else if (menuAction instanceof OpenProfile) {
                        NavigationController.navigate$default(mainNav, "profile", null, 4);
                    } else if (menuAction.equals(Effect.OPEN_NOTIFICATIONS)) {
                        NavigationController.navigate$default(mainNav, "notifications", null, 4);
                    } else if (menuAction instanceof OpenHelpEffect) {
                        ProfileNavigator.navigateHelp$default(mainNav, ((OpenHelpEffect) menuAction).topic, null, 12);
                    } else if (menuAction instanceof OpenScreenEffect) {
                        ScreenNavigator.navigateScreen$default(mainNav, ((OpenScreenEffect) menuAction).screen, null, null, 6);
                    } else if (menuAction instanceof OpenTimerNotificationEffect) {
                        LogbookEntry entry = ((OpenTimerNotificationEffect) menuAction).entry;
                        // Passes the entry's slug, id, name, start time and timer id, with null
                        // for the two remaining arguments.
                        AuthScreens.navigateToTimerNotification(mainNav, entry.slug, null, entry.id, entry.name, entry.startedAt, entry.timerId, null);
                    } else if (menuAction.equals(Effect.OPEN_TIMERS)) {
                        NavigationController.navigate$default(mainNav, "main/timers", null, 6);
                    } else {
                        // An action matching none of the cases above is reported, and null is
                        // returned.
                        Logger2.reportUnexpected();
                        return null;
                    }
                    return unit;
                }
                return unit;
        }
    }

    /**
     * Constructor used by create for switchIds 0 and 2. The state goes to receiver, the view model
     * to first and the navigation to fourth.
     */
    public ClickActionCoroutine(MutableState state, BaseViewModel viewModel, Continuation continuation, Object second, Object third, NavigationController navigation, byte switchId) {
        super(2, continuation);
        this.switchId = switchId;
        this.receiver = state;
        this.first = viewModel;
        this.second = second;
        this.third = third;
        this.fourth = navigation;
    }

    /**
     * Constructor for switchId 1. receiver is left unset here and filled in by create with the
     * launching scope.
     */
    public ClickActionCoroutine(AttachmentRepository repository, NodeCoordinator coordinator, UploadRequest request, CleanupTask task, Continuation continuation) {
        super(2, continuation);
        this.switchId = (byte) 1;
        this.first = repository;
        this.second = coordinator;
        this.third = request;
        this.fourth = task;
    }

    /**
     * Constructor for switchId 5. The number, formatter, options and locale go to first through
     * fourth, and the target text state goes to receiver.
     */
    public ClickActionCoroutine(Long value, NumberFormatter formatter, NumberFormatOptions options, Locale locale, MutableState state, Continuation continuation) {
        super(2, continuation);
        this.switchId = (byte) 5;
        this.first = value;
        this.second = formatter;
        this.third = options;
        this.fourth = locale;
        this.receiver = state;
    }

    /**
     * Constructor used by create for switchIds 3, 4, 6, 7 and 8. The second slot is typed as
     * String.
     */
    public ClickActionCoroutine(final Object receiver, final Object first, final String second, final Object third, final Object fourth, final Continuation continuation, final byte switchId) {
        super(2, continuation);
        this.switchId = switchId;
        this.receiver = receiver;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
