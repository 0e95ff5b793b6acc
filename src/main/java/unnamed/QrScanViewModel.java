/*
 * Scan screen view model that turns intents into state updates on a MutableStateFlow and one-shot
 * effects on a MutableSharedFlow. A scanned URL is accepted only if it has the expected https
 * prefix and its first document, logbook or checklist path segment comes with a matching
 * parameter; it then emits the matching navigation effect and marks the state Caught, otherwise
 * Error with INAPPROPRIATE_QR_CODE. Torch, retry, dismiss, resume and camera-error intents adjust
 * the state or emit effects, and any other intent ends in ErrorSchemeHandler.fail.
 */
package unnamed;

import android.net.Uri;

public abstract class QrScanViewModel extends ViewModelBase {
    public final MutableSharedFlow _effects;
    public final MutableStateFlow _state;

    public void handleIntent(Object intent) {
        QrScanIntent qrScanIntent = (QrScanIntent) intent;
        MutableStateFlow state = this._state;
        if (qrScanIntent instanceof QrUrlIntent) {
            String url = ((QrUrlIntent) qrScanIntent).url;
            try {
                // A URL without the expected prefix is rejected before it is parsed.
                if (!StringPrefix.startsWith(url, "https://portal.example", false)) {
                    throw new InvalidQrException();
                }
                Uri uri = Uri.parse(url);
                // the first path segment naming a section decides, and a section without its id is foreign
                String section = null;
                for (String segment : uri.getPathSegments()) {
                    if (segment.equals("document") || segment.equals("logbook") || segment.equals("checklist")) {
                        section = segment;
                        break;
                    }
                }
                if ("document".equals(section)) {
                    String param = UriUtils.getParam(uri, "document");
                    if (param == null) {
                        throw new InvalidQrException();
                    }
                    sendEffect(new DocSchemeHandler(param));
                } else if ("logbook".equals(section)) {
                    String param2 = UriUtils.getParam(uri, "logbook");
                    // The autofill-group-id query value travels with the logbook id into the
                    // effect; the checklist branch does the same.
                    String str = (String) ListUtils.firstOrNull(uri.getQueryParameters("autofill-group-id"));
                    if (param2 == null) {
                        throw new InvalidQrException();
                    }
                    sendEffect(new LongValue(param2, str));
                } else {
                    if (!"checklist".equals(section)) {
                        throw new InvalidQrException();
                    }
                    String param3 = UriUtils.getParam(uri, "checklist");
                    String str2 = (String) ListUtils.firstOrNull(uri.getQueryParameters("autofill-group-id"));
                    if (param3 == null) {
                        throw new InvalidQrException();
                    }
                    sendEffect(new RecordSchemeHandler(param3, str2));
                }
                // Caught is written only after an effect has been emitted, so a rejected URL never
                // reaches this update.
                state.updateState(null, QrScanState.copy((QrScanState) state.getValue(), false, QrScanStatus.Caught, false, null, 12));
            } catch (Throwable e) {
                // only a foreign QR code is reported, other failures are dropped
                if (e instanceof InvalidQrException) {
                    state.updateState(null, QrScanState.copy((QrScanState) state.getValue(), false, QrScanStatus.Error, false, QrScanError.INAPPROPRIATE_QR_CODE, 4));
                }
            }
        } else if (qrScanIntent.equals(QrScanAction.TOGGLE_TORCH)) {
            // The torch flag is flipped from the value read from the current state.
            state.updateState(null, QrScanState.copy((QrScanState) state.getValue(), false, null, !((QrScanState) state.getValue()).torchEnabled, null, 11));
        } else if (qrScanIntent.equals(QrScanAction.RETRY)) {
            sendEffect(ToastHandler.INSTANCE);
        } else if (qrScanIntent.equals(QrScanAction.DISMISS)) {
            // DISMISS emits a null effect.
            sendEffect(null);
        } else if (qrScanIntent instanceof ResumeIntent) {
            boolean resumed = ((ResumeIntent) qrScanIntent).resumed;
            state.updateState(null, QrScanState.copy((QrScanState) state.getValue(), false, null, false, null, 7));
            // A resume with resumed true emits the toast effect; otherwise a second update sets
            // status Init and passes true as the first copy flag.
            if (resumed) {
                sendEffect(ToastHandler.INSTANCE);
            } else {
                state.updateState(null, QrScanState.copy((QrScanState) state.getValue(), true, QrScanStatus.Init, false, null, 12));
            }
        } else if (qrScanIntent instanceof CameraErrorIntent) {
            Throwable error = ((CameraErrorIntent) qrScanIntent).error;
            // Null and unrecognised errors both map to UNKNOWN_ERROR, and NoBackCameraException is
            // tested before NoCameraAvailableException.
            QrScanError scanError = error != null ? error instanceof NoBackCameraException ? QrScanError.BACK_CAMERA_NOT_FOUND : error instanceof NoCameraAvailableException ? QrScanError.NO_AVAILABLE_CAMERA : QrScanError.UNKNOWN_ERROR : QrScanError.UNKNOWN_ERROR;
            state.updateState(null, QrScanState.copy((QrScanState) state.getValue(), false, null, false, scanError, 7));
        } else {
            ErrorSchemeHandler.fail();
        }
    }

    public final SharedFlowAdapter getEffects() {
        return new SharedFlowAdapter(new SharedFlowView(this._effects, null));
    }

    public final StateFlowAdapter getState() {
        return new StateFlowAdapter(FlowAsStateFlow.asStateFlow(this._state));
    }

    public final void sendEffect(Object value) {
        // tryEmit never suspends; with DROP_OLDEST overflow set in the constructor, a new effect
        // displaces the oldest buffered one instead of being lost.
        this._effects.tryEmit(value);
    }

    /**
     * Retries until compareAndSet succeeds, so transform may run more than once and should have no
     * side effects.
     */
    public final void updateState(Transform transform) {
        MutableStateFlow state;
        Object value;
        do {
            state = this._state;
            value = state.getValue();
        } while (!state.compareAndSet(value, transform.apply(value)));
    }

    public QrScanViewModel(Object initialValue) {
        this._state = StateFlowFactory2.create(initialValue);
        this._effects = SharedFlowFactory.create(1, 0, BufferOverflow.DROP_OLDEST, 2);
    }
}
