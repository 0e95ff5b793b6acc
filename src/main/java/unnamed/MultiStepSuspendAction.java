/*
 * Bundles thirty small suspend bodies for chat, camera, checklist, card, corrective-action and
 * logbook screens into one class, and the kind byte picks which body runs. The entry point is m:
 * it calls s to build a fresh instance bound to the given continuation, carrying over first and
 * second, and then runs that copy's w with the unit value. Each body in w either computes and
 * returns a value (a request DTO, a camera setup, a boolean, a list) or rewrites view-model state
 * and returns unit. Kinds 10, 17, 18, 21 and 24 do not carry over the stored first; the copy's
 * first becomes the scope argument passed to m. Any throwable raised inside a body leaves w
 * unchanged.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.util.Base64;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

import ru.prilatia.quality.mobile.core.data.network.data.ai_expert.AIExpertChatRequestDto;

import sun.misc.Unsafe;

/* Suspend lambda whose body is selected by {@code kind}. */
public final class MultiStepSuspendAction extends om6 implements fu2 {
    /**
     * Selects the body in m, s and w alike. Values 0 to 28 each have their own case, and any other
     * value falls to the default branches, which s rebuilds as 29.
     */
    public final byte kind;
    /**
     * Not final, because s assigns it after construction for kinds 10, 17, 18, 21 and 24, where it
     * holds the scope given to m rather than a captured value.
     */
    public Object first;
    /**
     * Captured input for the body, copied unchanged into every instance that s creates.
     */
    public final Object second;

    /**
     * Used for kinds that capture two values up front; the continuation is handed to the
     * superclass together with the constant 2.
     */
    public MultiStepSuspendAction(Object first, Object second, pc1 continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Used for kinds whose first value is only known when m runs; first stays null here until s
     * assigns it.
     */
    public MultiStepSuspendAction(Object second, pc1 continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.second = second;
    }

    /**
     * Runs one invocation by creating a continuation-bound copy through s and executing its body
     * with unit as the result argument. The scope argument reaches s as its value parameter.
     */
    @Override
    public final Object m(Object scope, Object continuation) {
        b67 unit = b67.a;
        // Kinds 0, 7, 8, 17, 18, 21, 27 and 28 return what w produced (a DTO, a setup, a boolean,
        // a list or a delegate's result). Every other kind discards w's return and yields unit.
        switch (this.kind) {
            case 0:
                return ((MultiStepSuspendAction) s((pc1) continuation, (ge1) scope)).w(unit);
            case 1:
                ((MultiStepSuspendAction) s((pc1) continuation, (ge1) scope)).w(unit);
                return unit;
            case 2:
                ((MultiStepSuspendAction) s((pc1) continuation, (ge1) scope)).w(unit);
                return unit;
            case 3:
                ((MultiStepSuspendAction) s((pc1) continuation, (ge1) scope)).w(unit);
                return unit;
            case 4:
                ((MultiStepSuspendAction) s((pc1) continuation, (ge1) scope)).w(unit);
                return unit;
            case 5:
                ((MultiStepSuspendAction) s((pc1) continuation, (ge1) scope)).w(unit);
                return unit;
            case 6:
                ((MultiStepSuspendAction) s((pc1) continuation, (ge1) scope)).w(unit);
                return unit;
            case 7:
                return ((MultiStepSuspendAction) s((pc1) continuation, (ge1) scope)).w(unit);
            case 8:
                return ((MultiStepSuspendAction) s((pc1) continuation, (ge1) scope)).w(unit);
            case 9:
                ((MultiStepSuspendAction) s((pc1) continuation, (ge1) scope)).w(unit);
                return unit;
            case 10:
                ((MultiStepSuspendAction) s((pc1) continuation, (ge1) scope)).w(unit);
                return unit;
            case 11:
                ((MultiStepSuspendAction) s((pc1) continuation, (ge1) scope)).w(unit);
                return unit;
            case 12:
                ((MultiStepSuspendAction) s((pc1) continuation, (ge1) scope)).w(unit);
                return unit;
            case 13:
                ((MultiStepSuspendAction) s((pc1) continuation, (ge1) scope)).w(unit);
                return unit;
            case 14:
                ((MultiStepSuspendAction) s((pc1) continuation, (ge1) scope)).w(unit);
                return unit;
            case 15:
                ((MultiStepSuspendAction) s((pc1) continuation, (ge1) scope)).w(unit);
                return unit;
            case 16:
                ((MultiStepSuspendAction) s((pc1) continuation, (ge1) scope)).w(unit);
                return unit;
            case 17:
                return ((MultiStepSuspendAction) s((pc1) continuation, (ge1) scope)).w(unit);
            case 18:
                // Only kind 18 casts the scope argument to CodedValue instead of ge1, because its
                // body compares that value against second.
                return ((MultiStepSuspendAction) s((pc1) continuation, (CodedValue) scope)).w(unit);
            case 19:
                ((MultiStepSuspendAction) s((pc1) continuation, (ge1) scope)).w(unit);
                return unit;
            case 20:
                ((MultiStepSuspendAction) s((pc1) continuation, (ge1) scope)).w(unit);
                return unit;
            case 21:
                return ((MultiStepSuspendAction) s((pc1) continuation, (ge1) scope)).w(unit);
            case 22:
                ((MultiStepSuspendAction) s((pc1) continuation, (ge1) scope)).w(unit);
                return unit;
            case 23:
                ((MultiStepSuspendAction) s((pc1) continuation, (ge1) scope)).w(unit);
                return unit;
            case 24:
                ((MultiStepSuspendAction) s((pc1) continuation, (ge1) scope)).w(unit);
                return unit;
            case 25:
                ((MultiStepSuspendAction) s((pc1) continuation, (ge1) scope)).w(unit);
                return unit;
            case 26:
                ((MultiStepSuspendAction) s((pc1) continuation, (ge1) scope)).w(unit);
                return unit;
            case 27:
                return ((MultiStepSuspendAction) s((pc1) continuation, (ge1) scope)).w(unit);
            case 28:
                return ((MultiStepSuspendAction) s((pc1) continuation, (ge1) scope)).w(unit);
            // Covers kind 29, which s assigns for any unmatched kind, so its body is the default
            // branch of w.
            default:
                ((MultiStepSuspendAction) s((pc1) continuation, (ge1) scope)).w(unit);
                return unit;
        }
    }

    @Override
    public final pc1 s(pc1 continuation, Object value) {
        switch (this.kind) {
            case 0:
                return new MultiStepSuspendAction((AIExpertRepository) this.first, (ChatRequest) this.second, continuation, (byte) 0);
            case 1:
                return new MultiStepSuspendAction((ChatState) this.first, (xj4) this.second, continuation, (byte) 1);
            case 2:
                return new MultiStepSuspendAction((PageState) this.first, (pt2) this.second, continuation, (byte) 2);
            case 3:
                return new MultiStepSuspendAction((ChecklistStateCopier) this.first, (xj4) this.second, continuation, (byte) 3);
            case 4:
                return new MultiStepSuspendAction((EventDispatcher) this.first, (Event) this.second, continuation, (byte) 4);
            case 5:
                return new MultiStepSuspendAction((CameraAccessChecker) this.first, (Event) this.second, continuation, (byte) 5);
            case 6:
                return new MultiStepSuspendAction((ActiveSession) this.first, (ResultSink) this.second, continuation, (byte) 6);
            case 7:
                return new MultiStepSuspendAction((String) this.first, (vf0) this.second, continuation, (byte) 7);
            case 8:
                return new MultiStepSuspendAction((dg0) this.first, (String) this.second, continuation, (byte) 8);
            case 9:
                return new MultiStepSuspendAction((ChecklistEditViewModel) this.first, (List) this.second, continuation, (byte) 9);
            // For this kind the new copy's first is the incoming value, so w later reads it as the
            // coroutine scope that launches the per-field work.
            case 10: {
                MultiStepSuspendAction action = new MultiStepSuspendAction((ChecklistEditViewModel) this.second, continuation, (byte) 10);
                action.first = value;
                return action;
            }
            case 11:
                return new MultiStepSuspendAction((PhotoTarget) this.first, (ChecklistEditViewModel) this.second, continuation, (byte) 11);
            case 12:
                return new MultiStepSuspendAction((CardViewModel) this.first, (ArrayList) this.second, continuation, (byte) 12);
            case 13:
                return new MultiStepSuspendAction((CardViewModel) this.first, (CardSheetForm) this.second, continuation, (byte) 13);
            case 14:
                return new MultiStepSuspendAction((CardViewModel) this.first, (CardItem) this.second, continuation, (byte) 14);
            case 15:
                return new MultiStepSuspendAction((CorrectiveActionViewModel) this.first, (List) this.second, continuation, (byte) 15);
            case 16:
                return new MultiStepSuspendAction((CorrectiveActionViewModel) this.first, (CardItem) this.second, continuation, (byte) 16);
            case 17: {
                // Stores the incoming scope as first; w uses it to start the replacement job that
                // is kept in the holder's jobRef.
                MultiStepSuspendAction action = new MultiStepSuspendAction((ScopeHolder) this.second, continuation, (byte) 17);
                action.first = value;
                return action;
            }
            case 18: {
                // Stores the CodedValue passed to m as first, so w compares it with the captured
                // second.
                MultiStepSuspendAction action = new MultiStepSuspendAction((CodedValue) this.second, continuation, (byte) 18);
                action.first = value;
                return action;
            }
            case 19:
                return new MultiStepSuspendAction((DoubleFieldValue) this.first, (xj4) this.second, continuation, (byte) 19);
            case 20:
                return new MultiStepSuspendAction((CameraViewModel) this.first, (ArrayList) this.second, continuation, (byte) 20);
            case 21: {
                // The scope stored here gives w the coroutine context for the blocking call on
                // block.
                MultiStepSuspendAction action = new MultiStepSuspendAction((pt2) this.second, continuation, (byte) 21);
                action.first = value;
                return action;
            }
            case 22:
                return new MultiStepSuspendAction((LogbookViewModel) this.first, (Logbook) this.second, continuation, (byte) 22);
            case 23:
                return new MultiStepSuspendAction((LogbookViewModel) this.first, (List) this.second, continuation, (byte) 23);
            case 24: {
                // The scope stored here is used by w to start one LogbookSuspendAction per field
                // entry.
                MultiStepSuspendAction action = new MultiStepSuspendAction((LogbookViewModel) this.second, continuation, (byte) 24);
                action.first = value;
                return action;
            }
            case 25:
                return new MultiStepSuspendAction((LogbookViewModel) this.first, (LogbookEntryDraft) this.second, continuation, (byte) 25);
            case 26:
                return new MultiStepSuspendAction((ArrayList) this.first, (LogbookViewModel) this.second, continuation, (byte) 26);
            case 27:
                return new MultiStepSuspendAction((LogbookViewModel) this.first, (LogbookUpdate) this.second, continuation, (byte) 27);
            case 28:
                return new MultiStepSuspendAction((LinkedHashMap) this.first, (LogbookViewModel) this.second, continuation, (byte) 28);
            default:
                // Writes kind 29 explicitly, so an instance created with any unmatched kind runs
                // the default body after one pass through s.
                return new MultiStepSuspendAction((pt2) this.first, (lg6) this.second, continuation, (byte) 29);
        }
    }

    @Override
    public final Object w(Object result) {
        try {
            byte kind = this.kind;
            // Compared in kinds 9 and 11 to tell additional-photo flows from selected-item flows.
            PhotoTarget additionalPhoto = PhotoTarget.ADDITIONAL_PHOTO;
            // Read only by kind 19. It stays empty unless that case's text is non-null.
            String textOrEmpty = "";
            // Scratch integer reused by kind 7 as the error code, and by kinds 17 and 18, where a
            // non-zero value means true.
            int code = 0;
            // Result of kind 7. It stays null whenever building the setup fails with a handled
            // exception.
            t9 setup = null;
            b67 unit = b67.a;
            Object second = this.second;
            switch (kind) {
                case 0: {
                    jm8.d(result);
                    ChatRequest request = (ChatRequest) second;
                    String dialogueId = request.dialogueId;
                    String text = request.text;
                    Iterable attachments = request.attachments;
                    // Sizes the target list from the attachments through k21.d with a default of
                    // 10, then fills it in iteration order; no attachments gives an empty list.
                    int size = k21.d(attachments, 10);
                    ArrayList list = new ArrayList<>(size);
                    for (AttachmentData attachment : (Iterable<AttachmentData>) attachments) {
                        String fileName = attachment.fileName;
                        // Flag 2 is Base64.NO_WRAP, so each attachment's bytes become one unbroken
                        // Base64 string without line breaks.
                        String encoded = Base64.encodeToString(attachment.bytes, 2);
                        list.add(new AIExpertChatRequestDto.Attachment(fileName, encoded));
                    }
                    Boolean enabled = request.enabled;
                    // The returned DTO carries the dialogue id, the text, the encoded attachments
                    // in their original order and the nullable enabled flag, all unchanged.
                    return new AIExpertChatRequestDto(dialogueId, text, list, enabled);
                }
                case 1: {
                    jm8.d(result);
                    xj4 textState = (xj4) second;
                    // Reads the text currently held by the field state so it can be compared with
                    // the chat state's text.
                    String currentText = ((st6) textState.getValue()).a.X;
                    ChatState chatState = (ChatState) this.first;
                    // Replaces the field value only when the texts differ. Writing an equal text
                    // would needlessly replace the value and its selection on every run.
                    if (!ae3.b(currentText, chatState.text)) {
                        String text = chatState.text;
                        int length = text.length();
                        // Both selection ends are the text length, so for "abc" the call is
                        // o89.b(3, 3).
                        long selection = o89.b(length, length);
                        textState.setValue(new st6(4, selection, text));
                    }
                    return unit;
                }
                case 2: {
                    jm8.d(result);
                    PageState pageState = (PageState) this.first;
                    PageLoadState page = pageState.page;
                    // Invokes second only when the page is not yet loaded, is not the INITIAL
                    // default and is not a PageFailure. A failed or initial page therefore never
                    // triggers it.
                    if (!pageState.isLoaded && !ae3.b(page, PageDefaults.INITIAL) && !(page instanceof PageFailure)) {
                        ((pt2) second).a();
                    }
                    return unit;
                }
                case 3: {
                    xj4 destination = (xj4) second;
                    jm8.d(result);
                    ChecklistStateCopier rootState = (ChecklistStateCopier) this.first;
                    // A FALSE flag routes to the authorization graph, and TRUE routes to the
                    // dashboard graph only when a session exists. A null flag, or TRUE without a
                    // session, leaves destination unchanged.
                    if (ae3.b(rootState.isAuthorized, Boolean.FALSE)) {
                        destination.setValue("authorization_graph");
                    } else if (ae3.b(rootState.isAuthorized, Boolean.TRUE) && rootState.session != null) {
                        destination.setValue("dashboard_root_graph");
                    }
                    return unit;
                }
                case 4:
                    jm8.d(result);
                    ((EventDispatcher) this.first).onEvent(((Event) second).payload);
                    return unit;
                case 5: {
                    jm8.d(result);
                    // Each registered listener receives the same payload in iteration order. An
                    // empty listener collection does nothing.
                    Iterator iterator = ((CameraAccessChecker) this.first).listeners.iterator();
                    while (iterator.hasNext()) {
                        ((CameraListener) iterator.next()).onEvent(((Event) second).payload);
                    }
                    return unit;
                }
                case 6: {
                    jm8.d(result);
                    ActiveSession activeSession = (ActiveSession) this.first;
                    // Both captured values may be null. The session is closed before the sink is
                    // told, and the sink always receives null rather than a result.
                    if (activeSession != null) {
                        activeSession.close();
                    }
                    ResultSink resultSink = (ResultSink) second;
                    if (resultSink != null) {
                        resultSink.accept(null);
                    }
                    return unit;
                }
                case 7: {
                    jm8.d(result);
                    String cameraId = (String) this.first;
                    // The camera id goes through yi0.b before it is written to the debug log.
                    Log.d("CXCP", "Initializing CameraDeviceSetupCompat for " + yi0.b(cameraId));
                    vf0 deviceManager = (vf0) second;
                    ag0 errorReporter = deviceManager.c;
                    try {
                        // The managers are fetched from l.getValue() inside the try, so a failure
                        // while obtaining them takes the same error path as a failure while
                        // building setup entries.
                        zh0 managers = (zh0) deviceManager.l.getValue();
                        ArrayList list = new ArrayList<>();
                        cf0 primary = managers.a;
                        // Each present manager contributes one bf0 for this camera, primary first,
                        // so the list holds zero, one or two entries.
                        if (primary != null) {
                            CameraManager cameraManager = primary.a;
                            list.add(new bf0(cameraManager, cameraId));
                        }
                        cf0 secondary = managers.b;
                        if (secondary != null) {
                            // An UnsupportedOperationException while building the secondary entry
                            // is ignored, so setup still forms from the primary entry alone.
                            try {
                                CameraManager cameraManager = secondary.a;
                                list.add(new bf0(cameraManager, cameraId));
                            } catch (UnsupportedOperationException ignored) {
                            }
                        }
                        setup = new t9(list);
                    } catch (Exception e) {
                        // A CameraAccessException reason becomes a report code: reason 1 gives 3,
                        // 2 gives 6, 4 gives 1 and 5 gives 2. Reason 3 leaves code at its initial
                        // 0, and any other reason is logged and gives 11.
                        if (e instanceof CameraAccessException) {
                            io.sentry.android.core.z1.e("CXCP",
                                    "Failed to execute call: Camera encountered an error: " + e.getMessage());
                            CameraAccessException accessException = (CameraAccessException) e;
                            int reason = accessException.getReason();
                            if (reason != 1) {
                                if (reason != 2) {
                                    if (reason != 3) {
                                        if (reason != 4) {
                                            if (reason != 5) {
                                                io.sentry.android.core.z1.e("CXCP",
                                                        "Unexpected CameraAccessException: " + accessException);
                                                code = 11;
                                            } else {
                                                code = 2;
                                            }
                                        } else {
                                            code = 1;
                                        }
                                    }
                                } else {
                                    code = 6;
                                }
                            } else {
                                code = 3;
                            }
                            // Reports the mapped code with the camera id and true; setup stays
                            // null, so the method returns null.
                            errorReporter.a(code, cameraId, true);
                        } else if (!(e instanceof IllegalArgumentException) && !(e instanceof SecurityException)
                                && !(e instanceof UnsupportedOperationException)
                                && !(e instanceof NullPointerException)) {
                            // Of the exceptions outside the listed kinds, only
                            // IllegalStateException is absorbed, with a debug log; anything else
                            // is rethrown through rethrow in the outer catch.
                            if (!(e instanceof IllegalStateException)) {
                                throw e;
                            }
                            Log.d("CXCP", "Failed to execute call: Camera may be closed");
                        } else {
                            // IllegalArgumentException, SecurityException,
                            // UnsupportedOperationException and NullPointerException all end here:
                            // they are logged and reported with code 9 and false.
                            io.sentry.android.core.z1.e("CXCP",
                                    "Failed to execute call: Unexpected exception: " + e.getMessage());
                            errorReporter.a(9, cameraId, false);
                        }
                    }
                    // Null after any handled failure, otherwise the setup wrapping every manager
                    // entry that was built.
                    return setup;
                }
                case 8:
                    jm8.d(result);
                    // Returns whatever dg0.a yields for the captured string, with no further
                    // processing.
                    return ((dg0) this.first).a((String) second);
                case 9: {
                    List photos = (List) second;
                    jm8.d(result);
                    ChecklistEditViewModel viewModel = (ChecklistEditViewModel) this.first;
                    og6 state = viewModel.state;
                    // The branch depends on where the photo flow started. Additional photos
                    // replace the temporary additional-photo data, while anything else updates the
                    // currently selected photo item.
                    if (((CheckListEditViewState) state.getValue()).photoAddedFrom == additionalPhoto) {
                        CheckListEditViewState value = (CheckListEditViewState) state.getValue();
                        PhotoFieldState tempData = ((CheckListEditViewState) state.getValue()).tempAdditionalPhotosData;
                        PhotosData photosData = new PhotosData(photos);
                        String fieldId = tempData.fieldId;
                        boolean isEditing = tempData.isEditing;
                        // Keeps the temporary field's id and editing flag and swaps only its
                        // photos for the new list. The state also records ADD_PHOTO as the pending
                        // action.
                        PhotoFieldState updatedData = new PhotoFieldState(fieldId, isEditing, photosData);
                        state.n(null,
                                CheckListEditViewState.copy(value, null, false, PhotoAction.ADD_PHOTO, 0, false, null, null, 0, false, null, null,
                                updatedData, null, false, false, null, null, null, null, null, null, null, null, null, null,
                                268427259));
                    } else {
                        CheckListEditViewState value = (CheckListEditViewState) state.getValue();
                        PhotoSelection selection = ((CheckListEditViewState) state.getValue()).loadedPhotosState;
                        Iterable items = ((CheckListEditViewState) state.getValue()).loadedPhotosState.items;
                        int size = k21.d(items, 10);
                        ArrayList updatedItems = new ArrayList<>(size);
                        for (PhotoItem item : (Iterable<PhotoItem>) items) {
                            // Only the item whose id equals the selection's selectedId receives
                            // the new photos. Other items are copied unchanged, so an unmatched id
                            // leaves the list as it was.
                            if (ae3.b(item.id, ((CheckListEditViewState) state.getValue()).loadedPhotosState.selectedId)) {
                                item = PhotoItem.withPhotos(item, photos);
                            }
                            updatedItems.add(item);
                        }
                        state.n(null,
                                CheckListEditViewState.copy(value, null, false, null, 0, false, null, null, 0, false, null, null, null,
                                null, false, false, null, null, PhotoSelection.copy(selection, updatedItems, null, 2), null, null, null, null,
                                null, null, null, 267911167));
                        // Collects the id of each new photo in order and applies them as a field
                        // selection with true. This happens only in the non-additional branch.
                        int idCount = k21.d(photos, 10);
                        ArrayList ids = new ArrayList<>(idCount);
                        Iterator iterator = photos.iterator();
                        while (iterator.hasNext()) {
                            ids.add(((CardItem) iterator.next()).id);
                        }
                        viewModel.applyFieldSelection(ids, true);
                    }
                    // The signal is nullable and is triggered with unit after either branch, so
                    // listeners learn the photo update is done.
                    k86 nextSignal = viewModel.nextSignal;
                    if (nextSignal != null) {
                        nextSignal.j(unit);
                    }
                    return unit;
                }
                case 10: {
                    ge1 scope = (ge1) this.first;
                    jm8.d(result);
                    BaseViewModel viewModel = (ChecklistEditViewModel) second;
                    // Hands a new AiExpertSuspendLambda of kind 17 for each field entry to ob9.e
                    // together with the stored scope. An empty map hands off nothing.
                    for (Map.Entry entry : (Set<Map.Entry>) ((CheckListEditViewState) viewModel.state.getValue()).fieldValuesById.entrySet()) {
                        String key = (String) entry.getKey();
                        List value = (List) entry.getValue();
                        ob9.e(scope, null, null, new AiExpertSuspendLambda(viewModel, key, value, null, (byte) 17), 3);
                    }
                    return unit;
                }
                case 11: {
                    jm8.d(result);
                    PhotoTarget photoAddedFrom = (PhotoTarget) this.first;
                    ChecklistEditViewModel viewModel = (ChecklistEditViewModel) second;
                    og6 state = viewModel.state;
                    // For additional photos the failure goes to reportCrash. Otherwise it is
                    // wrapped and stored in the view state, so the two flows surface the same
                    // failure differently.
                    if (photoAddedFrom == additionalPhoto) {
                        viewModel.reportCrash(new ChecklistFailure(null, null));
                    } else {
                        CheckListEditViewState value = (CheckListEditViewState) state.getValue();
                        ChecklistFailure failure = new ChecklistFailure(null, null);
                        state.n(null,
                                CheckListEditViewState.copy(value, null, false, null, 0, false, null, null, 0, false, null, null, null,
                                null, false, false, null, new FailureWrapper(failure), null, null, null, null, null, null, null,
                                null, 268173311));
                    }
                    return unit;
                }
                case 12:
                    jm8.d(result);
                    ((CardViewModel) this.first).resources.add((ArrayList) second);
                    return unit;
                case 13:
                    jm8.d(result);
                    ((CardViewModel) this.first).resources.add(((CardSheetForm) second).photosData.attachedPhotos);
                    return unit;
                case 14:
                    jm8.d(result);
                    ((CardViewModel) this.first).updateItem(((CardItem) second).id, new LambdaDispatcher((byte) 3));
                    return unit;
                case 15: {
                    jm8.d(result);
                    og6 state = ((CorrectiveActionViewModel) this.first).state;
                    CorrectiveActionViewState value = (CorrectiveActionViewState) state.getValue();
                    List photos = (List) second;
                    // Replaces the photo data in the corrective-action state with the given list
                    // and leaves the other fields to the copy's bitmask.
                    state.n(null,
                            CorrectiveActionViewState.copy(value, null, null, false, null, null, null, null, null, new PhotosData(photos), false,
                            null, false, false, null, null, false, 261631));
                    return unit;
                }
                case 16:
                    jm8.d(result);
                    ((CorrectiveActionViewModel) this.first).updatePhoto(((CardItem) second).id, new LambdaDispatcher((byte) 15));
                    return unit;
                case 17: {
                    jm8.d(result);
                    ge1 scope = (ge1) this.first;
                    ScopeHolder holder = (ScopeHolder) second;
                    // Takes the previous job and clears the slot in one atomic step, so the new
                    // CoroutineTask can receive the previous job while no other caller sees it in
                    // jobRef.
                    hf3 previous = (hf3) holder.jobRef.getAndSet(null);
                    AtomicReference jobRef = holder.jobRef;
                    // The new job starts through ob9.e before it is stored, so it runs even when
                    // storing later fails.
                    zf6 job = ob9.e(scope, null, null, new CoroutineTask(previous, holder, null, (byte) 8), 3);
                    // Returns true once the new job lands in an empty slot. If the slot is taken
                    // and still non-null, it returns false without overwriting; if it was emptied
                    // between the two reads, it retries.
                    while (true) {
                        if (jobRef.compareAndSet(null, job)) {
                            code = 1;
                        } else if (jobRef.get() == null) {
                            continue;
                        }
                        return code != 0;
                    }
                }
                case 18: {
                    jm8.d(result);
                    CodedValue codedValue = (CodedValue) this.first;
                    // True only when first is Ascending and its code does not exceed second's. For
                    // example, codes 2 and 5 give true and 7 and 5 give false; a non-Ascending
                    // first always gives false.
                    return codedValue instanceof Ascending && codedValue.code <= ((CodedValue) second).code ? true : code != 0;
                }
                case 19: {
                    jm8.d(result);
                    DoubleFieldValue doubleFieldValue = (DoubleFieldValue) this.first;
                    String text = doubleFieldValue.text;
                    xj4 textState = (xj4) second;
                    // Rewrites the field only when the value's text differs from the displayed
                    // text, which also holds when the value text is null.
                    if (!ae3.b(text, ((st6) textState.getValue()).a.X)) {
                        String newText = doubleFieldValue.text;
                        // A null text becomes an empty field with length 0. Otherwise textOrEmpty
                        // takes the text, so "12.5" gives a selection built from 4 and 4.
                        if (newText == null) {
                            newText = "";
                        } else {
                            textOrEmpty = newText;
                        }
                        int length = textOrEmpty.length();
                        long selection = o89.b(length, length);
                        textState.setValue(new st6(4, selection, newText));
                    }
                    return unit;
                }
                case 20: {
                    jm8.d(result);
                    BaseViewModel cameraViewModel = (CameraViewModel) this.first;
                    og6 state = cameraViewModel.state;
                    // The first copy always applies mask 55 to the current viewer state, before
                    // the image list is checked.
                    state.n(null, ImageViewerState.copy((ImageViewerState) state.getValue(), 0, null, false, null, null, 55));
                    ArrayList images = (ArrayList) second;
                    // An empty image list sends a CameraEffect carrying the inverse of the current
                    // visibility, after the reset above. A non-empty list is stored in the viewer
                    // state instead.
                    if (images.isEmpty()) {
                        boolean visible = !((ImageViewerState) state.getValue()).isVisible;
                        cameraViewModel.sendEffect(new CameraEffect(visible));
                    } else {
                        state.n(null, ImageViewerState.copy((ImageViewerState) state.getValue(), 0, images, false, null, null, 61));
                    }
                    return unit;
                }
                case 21: {
                    ge1 scope = (ge1) this.first;
                    jm8.d(result);
                    // The scope's coroutine context is what i79 uses below to tie the blocking run
                    // to the caller.
                    wd1 coroutineContext = scope.getCoroutineContext();
                    pt2 block = (pt2) second;
                    try {
                        // lets the InterruptedException handler below compile
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        qv6 threadState = new qv6();
                        // Registers the thread state through i79.g on the value that i79.e derives
                        // from the context, and keeps the returned handle in k0.
                        threadState.k0 = i79.g(i79.e(coroutineContext), true, threadState);
                        while (true) {
                            Unsafe unsafe = al2.a;
                            long stateOffset = qv6.l0;
                            // Reads the thread state's int field at offset l0 with a volatile
                            // read. Zero, 2 and 3 all lead on to running block, and any other
                            // value goes to qv6.p and ends with a throw.
                            int currentState = unsafe.getIntVolatile(threadState, stateOffset);
                            if (currentState != 0) {
                                if (currentState != 2 && currentState != 3) {
                                    qv6.p(currentState);
                                    throw null;
                                }
                            } else if (!unsafe.compareAndSwapInt(threadState, stateOffset, currentState, 0)) {
                                continue;
                            }
                            try {
                                // The value block returns is the result of this kind, which m
                                // returns unchanged.
                                return block.a();
                            } finally {
                                // Runs after block whether it returns or throws, so the thread
                                // state is always finished off.
                                threadState.o();
                            }
                        }
                    } catch (InterruptedException e) {
                        // An interruption surfaces as a CancellationException whose cause is the
                        // original InterruptedException.
                        throw new CancellationException("Blocking call was interrupted due to parent cancellation")
                                .initCause(e);
                    }
                }
                case 22: {
                    jm8.d(result);
                    LogbookViewModel logbookViewModel = (LogbookViewModel) this.first;
                    og6 state = logbookViewModel.state;
                    LogbookViewState value = (LogbookViewState) state.getValue();
                    Logbook logbook = (Logbook) second;
                    // The editable flag and lock flag come from the logbook, while the id, status
                    // and title are kept from the current meta.
                    boolean isEditable = logbook.isEditable;
                    LogbookMeta meta = ((LogbookViewState) state.getValue()).meta;
                    boolean isLocked = logbook.isLocked;
                    String id = meta.id;
                    LogbookStatus status = meta.status;
                    String title = meta.title;
                    state.n(null,
                            LogbookViewState.copy(value, false, false, false, false, null, null, null, null, null, null, null, null,
                            isEditable, new LogbookMeta(id, status, isLocked, title), null, null, false, 475135));
                    // Field ids are added only after the state write, first the logbook's own
                    // fields and then the additional ones.
                    logbookViewModel.addLogbookFieldIds(logbook);
                    logbookViewModel.addAdditionalFieldIds(logbook);
                    return unit;
                }
                case 23: {
                    List photos = (List) second;
                    jm8.d(result);
                    og6 state = ((LogbookViewModel) this.first).state;
                    // Any origin other than ADDITIONAL_PHOTO updates both the selected photo item
                    // and the matching photo field of the entry; the additional origin replaces
                    // the photo list instead.
                    if (((LogbookViewState) state.getValue()).addedFrom != SectionKind.ADDITIONAL_PHOTO) {
                        LogbookViewState value = (LogbookViewState) state.getValue();
                        PhotoSelection photoSelection = ((LogbookViewState) state.getValue()).photoSelection;
                        Iterable items = ((LogbookViewState) state.getValue()).photoSelection.items;
                        int size = k21.d(items, 10);
                        ArrayList updatedItems = new ArrayList<>(size);
                        for (PhotoItem item : (Iterable<PhotoItem>) items) {
                            // Only the item whose id matches selectedId gets the new photos; every
                            // other item is kept as it is.
                            if (ae3.b(item.id, ((LogbookViewState) state.getValue()).photoSelection.selectedId)) {
                                item = PhotoItem.withPhotos(item, photos);
                            }
                            updatedItems.add(item);
                        }
                        PhotoSelection updatedPhotosState = PhotoSelection.copy(photoSelection, updatedItems, null, 2);
                        LogbookEntryDraft entry = ((LogbookViewState) state.getValue()).entry;
                        Iterable fields = ((LogbookViewState) state.getValue()).entry.fields;
                        int fieldCount = k21.d(fields, 10);
                        ArrayList updatedFields = new ArrayList<>(fieldCount);
                        for (LogbookFieldValue field : (Iterable<LogbookFieldValue>) fields) {
                            // Only photo fields whose photo id equals the selected id get rebuilt
                            // values; every other field passes through untouched.
                            if (field instanceof PhotoFieldValue) {
                                PhotoFieldValue photoField = (PhotoFieldValue) field;
                                if (ae3.b(photoField.photo.id, ((LogbookViewState) state.getValue()).photoSelection.selectedId)) {
                                    // The map capacity comes from fb4.e on the list size with a
                                    // floor of 16, so small photo lists still get a 16-slot map.
                                    int capacity = fb4.e(k21.d(photos, 10));
                                    if (capacity < 16) {
                                        capacity = 16;
                                    }
                                    Map values = new LinkedHashMap<>(capacity);
                                    Iterator iterator = photos.iterator();
                                    while (iterator.hasNext()) {
                                        String photoId = ((CardItem) iterator.next()).id;
                                        // Existing texts are kept by photo id and new photos get
                                        // an empty text. Ids no longer in the list drop out, so
                                        // values {a:"x", b:"y"} with photos [a, c] become {a:"x",
                                        // c:""}.
                                        String text = (String) photoField.values.get(photoId);
                                        if (text == null) {
                                            text = "";
                                        }
                                        values.put(photoId, text);
                                    }
                                    field = field.withValues(values);
                                }
                            }
                            updatedFields.add(field);
                        }
                        state.n(null,
                                LogbookViewState.copy(value, false, false, false, false, LogbookEntryDraft.copy(entry, updatedFields, null, null, 119), null,
                                null, null, null, null, updatedPhotosState, null, false, null, null, null, false, 520127));
                    } else {
                        LogbookViewState value = (LogbookViewState) state.getValue();
                        // Replaces the photos in the photo list with the new list, and the state
                        // also records ADD_PHOTO as the pending action.
                        PhotoListState photoListState = PhotoListState.copy(((LogbookViewState) state.getValue()).photos, new PhotosData(photos), null, 5);
                        state.n(null,
                                LogbookViewState.copy(value, false, false, false, false, null, null, AddSheetAction.ADD_PHOTO, null, photoListState, null,
                                null, null, false, null, null, null, false, 523007));
                    }
                    return unit;
                }
                case 24: {
                    ge1 scope = (ge1) this.first;
                    jm8.d(result);
                    BaseViewModel viewModel = (LogbookViewModel) second;
                    // Same fan-out as kind 10, but for logbook fields: each entry goes to ob9.e as
                    // a LogbookSuspendAction of kind 8.
                    for (Map.Entry entry : (Set<Map.Entry>) ((LogbookViewState) viewModel.state.getValue()).fieldValuesById.entrySet()) {
                        String key = (String) entry.getKey();
                        List value = (List) entry.getValue();
                        ob9.e(scope, null, null, new LogbookSuspendAction(viewModel, key, value, null, (byte) 8), 3);
                    }
                    return unit;
                }
                case 25: {
                    LogbookEntryDraft entry = (LogbookEntryDraft) second;
                    jm8.d(result);
                    LogbookViewModel logbookViewModel = (LogbookViewModel) this.first;
                    LogbookViewState value = (LogbookViewState) logbookViewModel.state.getValue();
                    og6 state = logbookViewModel.state;
                    state.n(null,
                            LogbookViewState.copy(value, false, logbookViewModel.editSession != null && (entry.fields.isEmpty() || ((LogbookFieldValue) j21.L(entry.fields)).status().isComplete()),
                            false, !((LogbookViewState) state.getValue()).meta.isDeleted && !entry.template.isArchived, (LogbookEntryDraft) second, null, null, null, null, null,
                            null, null, false, null, null, null, false, 524185));
                    return unit;
                }
                case 26: {
                    jm8.d(result);
                    ArrayList signatures = (ArrayList) this.first;
                    og6 state = ((LogbookViewModel) second).state;
                    // Each signature causes its own state write. A list item whose id equals the
                    // signature photo's id gets a fresh CardItem built with an empty id, and an
                    // empty signature list writes nothing.
                    for (SignatureFieldValue signature : (ArrayList<SignatureFieldValue>) signatures) {
                        LogbookViewState value = (LogbookViewState) state.getValue();
                        PhotoList photoList = ((LogbookViewState) state.getValue()).photoList;
                        Iterable items = ((LogbookViewState) state.getValue()).photoList.items;
                        int size = k21.d(items, 10);
                        ArrayList updatedItems = new ArrayList<>(size);
                        for (PhotoListItem item : (Iterable<PhotoListItem>) items) {
                            if (ae3.b(item.id, signature.photo.id)) {
                                item = PhotoListItem.copy(item, new CardItem("", null, null, true, false, 22), null, 5);
                            }
                            updatedItems.add(item);
                        }
                        state.n(null,
                                LogbookViewState.copy(value, false, false, false, false, null, null, null, null, null, null, null,
                                PhotoList.copy(photoList, updatedItems, null, 2), false, null, null, null, false, 516095));
                    }
                    return unit;
                }
                case 27:
                    jm8.d(result);
                    // Returns whatever the syncer returns for the captured update, so the caller
                    // receives that value through m.
                    return ((LogbookViewModel) this.first).syncer.process((LogbookUpdate) second);
                case 28: {
                    jm8.d(result);
                    LinkedHashMap photosByField = (LinkedHashMap) this.first;
                    LogbookViewModel logbookViewModel = (LogbookViewModel) second;
                    int size = photosByField.size();
                    ArrayList results = new ArrayList<>(size);
                    for (Map.Entry entry : (Set<Map.Entry>) photosByField.entrySet()) {
                        // Adds each field's photos in the map's insertion order. The returned list
                        // holds one unit per entry, so three fields give three units and an empty
                        // map gives an empty list.
                        logbookViewModel.addPhotosToLogbookField((String) entry.getKey(), (List) entry.getValue());
                        results.add(unit);
                    }
                    return results;
                }
                default:
                    jm8.d(result);
                    // Unboxes the observed value and calls the captured block only when it is
                    // true.
                    if ((Boolean) ((lg6) second).getValue()) {
                        ((pt2) this.first).a();
                    }
                    return unit;
            }
        } catch (Throwable thrown) {
            // Catching Throwable and passing it through rethrow lets kind 7 rethrow a checked
            // exception without w declaring it. The throwable reaches the caller unchanged.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as is and no
        // RuntimeException is ever returned. The return type exists only so callers can write
        // throw rethrow(...).
        throw (T) thrown;
    }
}
