/*
 * Runs one of eleven small coroutine bodies, chosen by the byte mKey, that react to screen effects
 * or push state updates for checklist, camera, logbook, corrective-action and settings screens.
 * Each constructor sets mKey and stores its arguments into the four shared slots subject, input,
 * target and extra, each constructor in its own order. invoke builds a fresh copy through create
 * with the new continuation, runs that copy's invokeSuspend at once with Unit, and returns Unit.
 * create must put each slot back in the position its constructor reads it from, or the casts in
 * invokeSuspend will fail.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class EffectCoroutine extends SuspendLambda implements TwoArgContent {
    /**
     * Selects the branch in create, invoke and invokeSuspend. In create, the default rebuilds any
     * value outside 0 to 9 as 10, and invokeSuspend's default treats that value as the settings
     * update.
     */
    public final byte mKey;
    public final Object input;
    public final Object subject;
    /**
     * Not final because, for kind 3, create fills it after construction with the coroutine scope
     * it was given.
     */
    public Object target;
    public final Object extra;

    /**
     * Kind 9 stores the flag in subject, the time in input, and the two text field states in
     * target and extra, matching how create case 9 reads them back.
     */
    public EffectCoroutine(FirstRunFlag flag, TimeOfDay timeOfDay, MutableState startField, MutableState endField, Continuation continuation) {
        super(2, continuation);
        this.mKey = 9;
        this.subject = flag;
        this.input = timeOfDay;
        this.target = startField;
        this.extra = endField;
    }

    /**
     * Kind 0 stores in target the effect state that invokeSuspend reads, in input the connection
     * handle that is released before some navigations, and in extra the navigation controller.
     */
    public EffectCoroutine(MutableState effects, ChecklistEditViewModel viewModel, Continuation continuation, ConnectionHandle keyboard, NavigationController navController) {
        super(2, continuation);
        this.mKey = 0;
        this.target = effects;
        this.subject = viewModel;
        this.input = keyboard;
        this.extra = navController;
    }

    /**
     * The caller gives the key. The view model goes to subject, and the other three arguments go
     * to target, input and extra in that order.
     */
    public EffectCoroutine(ChecklistEditViewModel viewModel, Object o, Object o2, Object o3, Continuation continuation, byte b) {
        super(2, continuation);
        this.mKey = b;
        this.subject = viewModel;
        this.target = o;
        this.input = o2;
        this.extra = o3;
    }

    /**
     * Kind 3 leaves target unset here, and create assigns it afterwards.
     */
    public EffectCoroutine(EffectHost host, StateSource source, EventSource events, Continuation continuation) {
        super(2, continuation);
        this.mKey = 3;
        this.subject = host;
        this.input = source;
        this.extra = events;
    }

    /**
     * Kinds 5 and 8 put the fifth argument in input and the navigation controller in extra, which
     * is the reverse of the order they are passed in.
     */
    public EffectCoroutine(MutableState effects, QrScanViewModel viewModel, Continuation continuation, NavigationController navController, Object o, byte b2) {
        super(2, continuation);
        this.mKey = b2;
        this.target = effects;
        this.subject = viewModel;
        this.extra = navController;
        this.input = o;
    }

    /**
     * Here the first argument lands in target rather than in subject, the reverse of the other
     * six-argument constructor.
     */
    public EffectCoroutine(QrScanViewModel viewModel, Object o, Object o2, Object o3, Continuation continuation, byte b2) {
        super(2, continuation);
        this.mKey = b2;
        this.target = viewModel;
        this.subject = o;
        this.input = o2;
        this.extra = o3;
    }

    @Override
    public final Continuation create(Continuation pc, Object obj) {
        int i = mKey;
        Object obj2 = extra;
        Object obj3 = input;
        Object obj4 = subject;
        switch (i) {
            case 0:
                return new EffectCoroutine((MutableState) target, (ChecklistEditViewModel) obj4, pc, (ConnectionHandle) obj3, (NavigationController) obj2);
            case 1:
                return new EffectCoroutine((ChecklistEditViewModel) obj4, (FormulaFieldValue) target, (LinkedHashMap) obj3, (String) obj2, pc, (byte) 1);
            case 2:
                return new EffectCoroutine((ChecklistEditViewModel) obj4, (String) target, (CardItem) obj3, (DocumentItem) obj2, pc, (byte) 2);
            case 3:
                EffectCoroutine f = new EffectCoroutine((EffectHost) obj4, (StateSource) obj3, (EventSource) obj2, pc);
                // invoke passes its CoroutineScope in as obj, so case 3's invokeSuspend finds the
                // scope in target.
                f.target = obj;
                return f;
            case 4:
                return new EffectCoroutine((CorrectiveActionViewModel) target, (ActionCategory) obj4, (List) obj3, (String) obj2, pc, (byte) 4);
            case 5:
                return new EffectCoroutine((MutableState) target, (CameraViewModel) obj4, pc, (NavigationController) obj2, (LauncherResultDispatcher) obj3, (byte) 5);
            case 6:
                return new EffectCoroutine((LogbookViewModel3) target, (FormulaFieldValue) obj4, (LinkedHashMap) obj3, (String) obj2, pc, (byte) 6);
            case 7:
                return new EffectCoroutine((LogbookViewModel3) target, (String) obj4, (CardItem) obj3, (byte[]) obj2, pc, (byte) 7);
            case 8:
                return new EffectCoroutine((MutableState) target, (LogbookEntryViewModel) obj4, pc, (NavigationController) obj2, (Context) obj3, (byte) 8);
            case 9:
                return new EffectCoroutine((FirstRunFlag) obj4, (TimeOfDay) obj3, (MutableState) target, (MutableState) obj2, pc);
            default:
                // Any key outside 0 to 9 is rebuilt here as kind 10.
                return new EffectCoroutine((SettingsViewModel) target, (Logbook) obj4, (FieldStructure) obj3, (TimerField) obj2, pc, (byte) 10);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch does the same work: copy through create, run the body once with Unit as the
        // resumed value, discard its return and yield Unit. Kinds 0 and 2 fall to the default
        // branch.
        int i = mKey;
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation pc = (Continuation) obj2;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 1:
                ((EffectCoroutine) create(pc, scope)).invokeSuspend(unit);
                return unit;
            default:
                ((EffectCoroutine) create(pc, scope)).invokeSuspend(unit);
                return unit;
            case 3:
                ((EffectCoroutine) create(pc, scope)).invokeSuspend(unit);
                return unit;
            case 4:
                ((EffectCoroutine) create(pc, scope)).invokeSuspend(unit);
                return unit;
            case 5:
                ((EffectCoroutine) create(pc, scope)).invokeSuspend(unit);
                return unit;
            case 6:
                ((EffectCoroutine) create(pc, scope)).invokeSuspend(unit);
                return unit;
            case 7:
                ((EffectCoroutine) create(pc, scope)).invokeSuspend(unit);
                return unit;
            case 8:
                ((EffectCoroutine) create(pc, scope)).invokeSuspend(unit);
                return unit;
            case 9:
                ((EffectCoroutine) create(pc, scope)).invokeSuspend(unit);
                return unit;
            case 10:
                ((EffectCoroutine) create(pc, scope)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = mKey;
        Object obj2 = extra;
        Object obj3 = input;
        Object obj4 = subject;
        // Only the share-photo branch of kind 5 clears this flag. It decides whether the photo URI
        // is also attached as clip data.
        boolean grantAccess = true;
        switch (i) {
            case 0:
                // Every branch passes the resumed value to ResultChecker.checkResult before doing
                // its own work.
                ResultChecker.checkResult(obj);
                Object obj5 = ((MutableState) target).getValue();
                // A null effect means there is nothing to handle, so the body just returns Unit.
                if (obj5 != null) {
                    ((ChecklistEditViewModel) obj4).handleAction(EffectHandled.INSTANCE);
                    // EffectHandled has already been sent to the view model at this point, before
                    // any navigation for this effect runs.
                    ChecklistEffect effect = (ChecklistEffect) obj5;
                    if (effect instanceof ChecklistSent) {
                        // Sent, field and details effects release the connection handle before
                        // navigating. External and image-viewer effects leave it alone.
                        ConnectionHandle.release((ConnectionHandle) obj3);
                        ChecklistSent sent = (ChecklistSent) effect;
                        if (sent.openTasks) {
                            NavigationController navController = (NavigationController) obj2;
                            // With openTasks set, the tasks route is opened with options built
                            // from a NavLambda. Otherwise the current screen is popped.
                            NavigationController.navigate(navController, "checklists/tasks", NavOptions.build(new NavLambda(navController, (byte) 2)), 4);
                        } else {
                            ((NavigationController) obj2).popBackStack();
                        }
                        // This runs after the navigation above, so the top entry is taken from the
                        // back stack as that navigation left it.
                        if (sent.sendResult) {
                            NavigationController navController = (NavigationController) obj2;
                            BackStackEntry entry = navController.backStack.top();
                            if (entry != null) {
                                SavedStateHandle handle = entry.savedStateHandle();
                                if (handle != null) {
                                    // The result is written only when there is a top entry and
                                    // that entry has a saved state handle. In any other case it is
                                    // dropped.
                                    handle.set(ResultType.DATA, "CHECK_SENT_RESULT");
                                }
                            }
                        }
                    } else if (effect instanceof FieldScreenEffect) {
                        ConnectionHandle.release((ConnectionHandle) obj3);
                        FieldScreenEffect fieldEffect = (FieldScreenEffect) effect;
                        FieldNavigation.open((NavigationController) obj2, fieldEffect.screenId, fieldEffect.itemId, fieldEffect.fieldId, fieldEffect.title, fieldEffect.options, null, null, 224);
                    } else if (effect instanceof DetailsEffect) {
                        ConnectionHandle.release((ConnectionHandle) obj3);
                        DetailsNavigation.open((NavigationController) obj2, ((DetailsEffect) effect).target, null, null, 6);
                    } else if (effect instanceof ExternalEffect) {
                        ExternalNavigation.open((NavigationController) obj2, ((ExternalEffect) effect).payload);
                    } else if (effect instanceof OpenImagesEffect) {
                        OpenImagesEffect imagesEffect = (OpenImagesEffect) effect;
                        Resources2.openImageViewer((NavigationController) obj2, imagesEffect.images, imagesEffect.editable);
                    } else {
                        // Any other effect subtype goes to Logger2.unreachable, and the body
                        // returns null instead of Unit.
                        Logger2.unreachable();
                        return null;
                    }
                }
                return unit;
            case 1:
                // Kind 1 hands the formula value, the values map and the string straight to
                // saveFieldValues, with the final flag set to false.
                ResultChecker.checkResult(obj);
                ((ChecklistEditViewModel) obj4).saveFieldValues((FormulaFieldValue) target, (LinkedHashMap) obj3, (String) obj2, false);
                return unit;
            case 2:
                // Kind 2 passes only the card item's value, not the item itself, together with the
                // document item and a new ActionLambda of kind 12.
                ResultChecker.checkResult(obj);
                ((ChecklistEditViewModel) obj4).updateFieldValue((String) target, ((CardItem) obj3).value, (DocumentItem) obj2, new ActionLambda((byte) 12));
                return unit;
            case 3:
                ResultChecker.checkResult(obj);
                CoroutineScope scope = (CoroutineScope) target;
                EffectHost host = (EffectHost) obj4;
                // Both collectors start undispatched, so each one runs on the caller's thread up
                // to its first suspension before launch returns. The state collector is launched
                // first, so it has already begun when the event collector starts.
                CoroutineLauncher.launch(scope, null, CoroutineStart.UNDISPATCHED, new StateCollector(host, (StateSource) obj3, null, (byte) 0), 1);
                CoroutineStart start = CoroutineStart.UNDISPATCHED;
                CoroutineLauncher.launch(scope, null, start, new SuspendCase(host, (EventSource) obj2, null, (byte) 27), 1);
                return unit;
            case 4:
                ResultChecker.checkResult(obj);
                // The state is read once, and both option lists and the copy are built against
                // that snapshot.
                MutableStateFlow stateFlow = ((CorrectiveActionViewModel) target).state;
                CorrectiveActionViewState value = (CorrectiveActionViewState) stateFlow.getValue();
                ActionCategory category = (ActionCategory) obj4;
                List list = (List) obj3;
                // Both lists are sized from the item list, and every item appears in both lists in
                // the same order.
                ArrayList options = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(list, 10));
                for (NamedItem item : (Iterable<NamedItem>) list) {
                    // In this first list no item is marked selected.
                    options.add(new ListOptionData(12, item.id, item.name, false));
                }
                String selectedId = (String) obj2;
                ArrayList selectableOptions = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(list, 10));
                for (NamedItem item : (Iterable<NamedItem>) list) {
                    String id;
                    // In this list an item is selected when its id equals selectedId. For example,
                    // with items a and b and selectedId b, only b's entry carries true.
                    selectableOptions.add(new ListOptionData(4, id = item.id, item.name, Equality.areEqual(id, selectedId)));
                }
                // The category fills two copy positions, and the two new lists replace the old
                // option lists in the new state.
                stateFlow.update(null, CorrectiveActionViewState.copy(value, null, null, false, null, category, category, options, selectableOptions, null, false, null, false, false, null, null, false, 261663));
                return unit;
            case 5:
                NavigationController cameraNavController = (NavigationController) obj2;
                ResultChecker.checkResult(obj);
                Object obj6 = ((MutableState) target).getValue();
                if (obj6 != null) {
                    ((CameraViewModel) obj4).handleIntent(CameraEffectConsumed.INSTANCE);
                    // As in kind 0, CameraEffectConsumed has already been sent before the effect
                    // is acted on.
                    CameraEffect cameraEffect = (CameraEffect) obj6;
                    if (cameraEffect instanceof CloseCamera) {
                        // Because the pop happens first, the result below is written to the entry
                        // that is on top after the pop, not to the camera's own entry.
                        cameraNavController.popBackStack();
                        if (((CloseCamera) cameraEffect).returnPhotos) {
                            BackStackEntry entry = cameraNavController.backStack.top();
                            if (entry != null) {
                                SavedStateHandle handle = entry.savedStateHandle();
                                if (handle != null) {
                                    handle.set(ResultType.DATA, "IMAGE_VIEWER_PHOTOS");
                                }
                            }
                        }
                    } else if (cameraEffect instanceof SharePhoto) {
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("image/*");
                        intent.setFlags(1);
                        SharePhoto share = (SharePhoto) cameraEffect;
                        Uri uri = share.uri;
                        intent.putExtra("android.intent.extra.STREAM", uri);
                        // grantAccess starts as true, so the URI is also attached as clip data
                        // unless the effect's grantClip is false.
                        if (!share.grantClip) {
                            grantAccess = false;
                        }
                        if (grantAccess) {
                            intent.setClipData(ClipData.newRawUri(null, uri));
                        }
                        // The chooser intent is handed to the launcher dispatcher instead of being
                        // started here.
                        Intent chooser = Intent.createChooser(intent, null);
                        ((LauncherResultDispatcher) obj3).dispatchResult(chooser);
                    } else {
                        Logger2.unreachable();
                        return null;
                    }
                }
                return unit;
            case 6:
                // Kind 6 forwards the formula value, the map and the string to updateEntryComment,
                // with the final flag set to false.
                ResultChecker.checkResult(obj);
                ((LogbookViewModel3) target).updateEntryComment((FormulaFieldValue) obj4, (LinkedHashMap) obj3, (String) obj2, false);
                return unit;
            case 7:
                ResultChecker.checkResult(obj);
                MutableStateFlow stateFlow2 = ((LogbookViewModel3) target).state;
                // The state value is read three times. The copy uses the first read as the screen
                // state and the later reads for the gallery and its items.
                LogbookScreenState value2 = (LogbookScreenState) stateFlow2.getValue();
                Gallery gallery = ((LogbookScreenState) stateFlow2.getValue()).gallery;
                Iterable iterable = ((LogbookScreenState) stateFlow2.getValue()).gallery.items;
                String str = (String) obj4;
                CardItem cardItem = (CardItem) obj3;
                byte[] worker = (byte[]) obj2;
                ArrayList items = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(iterable, 10));
                for (GalleryItem item : (Iterable<GalleryItem>) iterable) {
                    // Only items whose id equals str are replaced, by a copy that holds the card
                    // item and the byte array. For example, with items x and y and str y, x is
                    // kept as it is, y is copied, and the order stays the same.
                    if (Equality.areEqual(item.id, str)) {
                        item = GalleryItem.copy(item, cardItem, worker, 1);
                    }
                    items.add(item);
                }
                // The new item list goes into a copy of the gallery, and that gallery goes into a
                // copy of the screen state.
                stateFlow2.update(null, LogbookScreenState.copy(value2, false, false, false, false, null, null, null, null, null, null, null, Gallery.copy(gallery, items, null, 2), false, null, null, null, false, 516095));
                return unit;
            case 8:
                NavigationController viewerNavController = (NavigationController) obj2;
                ResultChecker.checkResult(obj);
                Object obj7 = ((MutableState) target).getValue();
                if (obj7 != null) {
                    ((LogbookEntryViewModel) obj4).handleIntent(ViewerEffectConsumed.INSTANCE);
                    ViewerEventBase event = (ViewerEventBase) obj7;
                    // CloseViewer is matched with equals against its single instance, while the
                    // other events are matched by type.
                    if (event.equals(CloseViewer.INSTANCE)) {
                        viewerNavController.popBackStack();
                    } else if (event instanceof ShareImages) {
                        // All URIs are shared in one SEND_MULTIPLE intent typed image/jpeg, which
                        // is started directly through the Context held in input, via a chooser.
                        Intent intent2 = new Intent();
                        intent2.setAction("android.intent.action.SEND_MULTIPLE");
                        ShareImages shareImages = (ShareImages) event;
                        intent2.putParcelableArrayListExtra("android.intent.extra.STREAM", shareImages.uris);
                        intent2.setType("image/jpeg");
                        ((Context) obj3).startActivity(Intent.createChooser(intent2, null));
                    } else if (event instanceof OpenImageViewer) {
                        // The viewer is opened with its editable flag set to true.
                        Resources2.openImageViewer(viewerNavController, ((OpenImageViewer) event).images, true);
                    } else if (event instanceof OpenPhoto) {
                        PhotoNavigation.open(viewerNavController, ((OpenPhoto) event).photo, true);
                    } else {
                        Logger2.unreachable();
                        return null;
                    }
                }
                return unit;
            case 9:
                TimeOfDay timeOfDay = (TimeOfDay) obj3;
                ResultChecker.checkResult(obj);
                FirstRunFlag flag = (FirstRunFlag) obj4;
                Boolean seen = flag.seen;
                Boolean b = Boolean.TRUE;
                // Fields are only refilled after the first run.
                if (Equality.areEqual(seen, b)) {
                    ((MutableState) target).setValue(new TextFieldValue(6, 0L, AnnotatedStrings.build(TimeFormat.format(timeOfDay), null, 14)));
                    ((MutableState) extra).setValue(new TextFieldValue(6, 0L, AnnotatedStrings.build(timeOfDay.endTime.format(), null, 14)));
                }
                // seen is set to TRUE after the check. The first run therefore only marks the
                // flag, and any earlier value that is not TRUE skips the refill.
                flag.seen = b;
                return unit;
            default:
                ResultChecker.checkResult(obj);
                // Kind 10 writes into a copy of the settings state the chosen logbook's id and
                // title as the selection, the root id of the field structure cast to
                // FormStructure, and the timer field.
                MutableStateFlow stateFlow3 = ((SettingsViewModel) target).state;
                Logbook logbook = (Logbook) obj4;
                stateFlow3.update(null, SettingsState.copy((SettingsState) stateFlow3.getValue(), new LogbookSelection(logbook.id, logbook.title), ((FormStructure) ((FieldStructure) obj3)).root.id, (TimerField) obj2, null, false, null, 15868));
                return unit;
        }
    }
}
