/*
 * Bundles six unrelated callbacks behind one Transform: $id picks the branch in invoke, and the
 * three Object slots plus flag hold that branch's inputs, cast back to their real types there.
 * Branch 0 draws content with an optional mirrored layer. Branches 1 and 4 clean typed decimal and
 * integer text before storing it and passing on a value. Branch 2 lays out grouped list entries, 3
 * turns a finished focus run into a FocusResult on a CaptureFuture, and 5 builds a
 * CaptureToggleTask. Any other id records a stop reason and may end an async trace section.
 */
package unnamed;

import android.hardware.camera2.CaptureResult;
import android.os.Build;
import android.os.Trace;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class CameraUiTask implements Transform
{
    /**
     * Branch selector read by invoke: 0 to 5 pick the matching cases and every other value falls
     * to the default branch.
     */
    public final byte $id;
    /**
     * Untyped slots whose meaning depends on $id; invoke casts first, second and third back to the
     * chosen branch's types, so a mismatch fails with ClassCastException there, not at
     * construction.
     */
    public final Object first;
    public final boolean flag;
    public final Object second;
    public final Object third;

    /**
     * Focus-result form: $id is fixed at 3, and flag decides whether a finished focus run may
     * report success at all.
     */
    public CameraUiTask(CaptureFuture captureFuture, FocusController focusController, PropertyKey propertyKey, boolean z) {
        this.$id = (byte) 3;
        this.second = focusController;
        this.first = captureFuture;
        this.third = propertyKey;
        this.flag = z;
    }

    /**
     * Takes the id last, unlike the other general constructor; both store the same five fields and
     * differ only in parameter order.
     */
    public CameraUiTask(boolean z, Object owner, ComposeCallback content, Object state, byte b) {
        this.$id = b;
        this.flag = z;
        this.first = owner;
        this.second = content;
        this.third = state;
    }

    public CameraUiTask(byte eventType, Object obj, Object obj2, Object obj3, boolean allowedTypes) {
        this.$id = eventType;
        this.first = obj;
        this.flag = allowedTypes;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // unnamed.Transform
    public final Object invoke(Object focusResult) {
        byte id = this.$id;
        // Starts as "0" because the all-zero case in the leading-zero rules leaves it untouched,
        // so input such as "000" collapses to "0".
        String normalized = "0";
        // Shared counter: branch 3 sets it to 1 to report focus success, and branch 4 reuses it as
        // a loop index starting from 0.
        int i = 0;
        Unit unit = Unit.INSTANCE;
        boolean flag = this.flag;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (id) {
            // Draws the wrapped content, then an extra layer on top only while the visible
            // callback reports true; flag mirrors that layer left to right.
            case 0: {
                Callback visible = (Callback) first;
                DrawContent drawContent = (DrawContent) second;
                DrawOptions drawOptions = (DrawOptions) third;
                DrawingScope scope = (DrawingScope) focusResult;
                // Content goes first so the extra layer is painted over it.
                scope.drawContent();
                CanvasScope canvasScope = scope.canvasScope;
                // Queried on every draw, so the layer follows the callback's current value without
                // rebuilding this task.
                if ((Boolean) visible.get()) {
                    if (flag) {
                        // Mirror horizontally around the center while drawing
                        long center = canvasScope.getCenter();
                        DrawingContext drawingContext = canvasScope.drawContext;
                        long size = drawingContext.getSize();
                        // The canvas state is saved before the mirroring scale so it can be undone
                        // afterwards; without this the flip would carry over into whatever is
                        // drawn next.
                        drawingContext.getCanvas().save();
                        try {
                            ((DrawingTransform) drawingContext.transform).scale(-1.0F, 1.0F, center);
                            DrawHelpers.draw(scope, drawContent, drawOptions);
                        } finally {
                            // Runs in finally so the canvas is restored, with the size captured
                            // before the draw, even when the mirrored draw throws.
                            RuntimeHelper.restoreCanvas(drawingContext, size);
                        }
                    } else {
                        DrawHelpers.draw(scope, drawContent, drawOptions);
                    }
                }
                return unit;
            }
            // Cleans a decimal text field edit: rejects bad characters, keeps one leading minus
            // and trims a redundant leading zero. It then stores the text and passes on the value
            // when the separator count and decimal places fit the field's format.
            case 1: {
                DoubleFieldValue doubleFieldValue = (DoubleFieldValue) first;
                Transform formatCallback = (Transform) second;
                StateHolder formatState = (StateHolder) third;
                TextInputValue textInputValue = (TextInputValue) focusResult;
                StyledText styledText = textInputValue.content;
                String str = styledText.text;
                String str2 = styledText.text;
                // Edits longer than 18 characters are dropped entirely: nothing is stored, so the
                // field keeps its previous text.
                if (str.length() <= 18) {
                    // Only digits, the sign and decimal separators are accepted
                    for (int k = 0; k < str2.length(); k++) {
                        char charAt = str2.charAt(k);
                        // Any other character, such as a letter or a space, rejects the whole edit
                        // the same way.
                        if (!Character.isDigit(charAt) && charAt != '-' && charAt != '.' && charAt != ',') {
                            return unit;
                        }
                    }
                    // Comma and dot are both accepted as the separator; "1,5" becomes "1.5" before
                    // counting.
                    String dotted = str2.replace(',', '.');
                    // Counted here but only checked after normalization, so "1.2.3" passes
                    // cleaning and is rejected at the final check.
                    int dotCount = 0;
                    for (int k = 0; k < dotted.length(); k++) {
                        if (dotted.charAt(k) == '.') {
                            dotCount++;
                        }
                    }
                    // Digits after the separator, compared with format.decimals below; "3.141"
                    // gives 3, and text without a dot gives 0.
                    int fractionLength = StringContains.contains(dotted, '.')
                            ? StringContains.substringAfter('.', dotted, dotted).length() : 0;
                    // Keep '-' only as the first character
                    StringBuilder builder = new StringBuilder();
                    int pos = 0;
                    int count = 0;
                    while (pos < dotted.length()) {
                        char charAt = dotted.charAt(pos);
                        int next = count + 1;
                        // A minus survives only at index 0, so "--5" becomes "-5" and "5-3"
                        // becomes "53".
                        if (charAt != '-' || count == 0) {
                            builder.append(charAt);
                        }
                        pos++;
                        count = next;
                    }
                    String str4 = builder.toString();
                    // Strip redundant leading zeros
                    normalize: {
                        // A single leading zero is dropped before another digit: "05" becomes "5",
                        // while "0.5" and "00" fail this test because their second character is
                        // '.' or '0'.
                        if (Strings.startsWith(str4, "0", false) && str4.length() > 1 && str4.charAt(1) != '0'
                                && str4.charAt(1) != '.') {
                            normalized = str4.substring(1);
                        } else if (Strings.startsWith(str4, "-0", false) && str4.length() > 2 && str4.charAt(2) != '0'
                                && str4.charAt(2) != '.') {
                            // The same rule after a minus: "-07" becomes "-7", while "-0.5" is
                            // left for the later checks.
                            normalized = "-".concat(str4.substring(2));
                        } else {
                            // Text of only zeros, such as "000", breaks out with normalized still
                            // "0"; "007" has a non-zero digit, skips this and is kept as typed.
                            allZeros: {
                                if (Strings.startsWith(str4, "0", false)) {
                                    String rest = StringContains.drop(1, str4);
                                    for (int k = 0; k < rest.length(); k++) {
                                        if (rest.charAt(k) != '0') {
                                            break allZeros;
                                        }
                                    }
                                    break normalize;
                                }
                            }
                            // A minus followed only by zeros, as in "-000", becomes "-0".
                            negativeZeros: {
                                if (Strings.startsWith(str4, "-0", false)) {
                                    String rest = StringContains.drop(2, str4);
                                    for (int k = 0; k < rest.length(); k++) {
                                        if (rest.charAt(k) != '0') {
                                            break negativeZeros;
                                        }
                                    }
                                    normalized = "-0";
                                    break normalize;
                                }
                            }
                            // Every other text, including "", "12" and "0.5", passes through
                            // unchanged.
                            normalized = str4;
                        }
                    }
                    // With decimals 2, "1.25" passes and "1.234" fails; a failing edit, like one
                    // with two separators, stores nothing and the field keeps its old text.
                    if (dotCount <= 1 && fractionLength <= doubleFieldValue.format.decimals) {
                        int length = normalized.length();
                        // Stores the cleaned text with a collapsed range at its end, so the cursor
                        // sits after the last character even when characters were stripped.
                        formatState.setValue(TextInputValue.copyWith(textInputValue, normalized, RangeUtils.packRange(length, length), 4));
                        digitCheck: {
                            // With flag set, a lone "-" or "." is stored but not passed on, since
                            // it holds no digit.
                            if (flag && normalized.length() == 1) {
                                for (int k = 0; k < normalized.length(); k++) {
                                    if (Character.isDigit(normalized.charAt(k))) {
                                        break digitCheck;
                                    }
                                }
                                return unit;
                            }
                        }
                        // The only point where the caller receives a value, the one fromText
                        // builds from the cleaned text.
                        formatCallback.invoke(doubleFieldValue.fromText(normalized));
                    }
                    return unit;
                }
                return unit;
            }
            // Adds list items for each entry: a header, its items and, when flag is clear, a
            // trailing block; flag also chooses primaryItems over secondaryItems.
            case 2: {
                EntryList entryList = (EntryList) first;
                ComposeInvokable composeInvokable = (ComposeInvokable) second;
                Transform transform = (Transform) third;
                ListScope listScope = (ListScope) focusResult;
                int index = 0;
                for (Object obj : entryList.items) {
                    int nextIndex = index + 1;
                    // Guards the running index against int overflow past Integer.MAX_VALUE
                    // entries.
                    if (index < 0) {
                        CollectionSizes.throwIndexOverflow();
                        throw null;
                    }
                    ListEntry listEntry = (ListEntry) obj;
                    List entries;
                    if (flag) {
                        entries = listEntry.primaryItems;
                    } else {
                        entries = listEntry.secondaryItems;
                    }
                    // A list that is already an EntryList is reused; any other list is wrapped in
                    // a new one.
                    EntryList fromData = entries instanceof EntryList ? (EntryList) entries : null;
                    if (fromData == null) {
                        fromData = new EntryList(entries);
                    }
                    // Kind ordinals 0 and 1 each choose one constant for the header; any other
                    // kind is treated as unreachable.
                    int ordinal = listEntry.kind.ordinal();
                    int position;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            Logger2.unreachable();
                            return null;
                        }
                        position = 2131755657;
                    } else {
                        position = 2131755655;
                    }
                    // Header built from the entry's position, the chosen constant and the entry,
                    // and added before the entry's items.
                    ItemCountLabel itemCountLabel = new ItemCountLabel(index, position, listEntry);
                    ListScope.itemDefault(listScope, null, new ComposableFunction(-1398156584, true, itemCountLabel), 3);
                    int size = fromData.items.size();
                    ItemsContent itemsContent = new ItemsContent(fromData, (byte) 0);
                    ItemsBody itemsBody = new ItemsBody(fromData, composeInvokable, (byte) 0);
                    // One list item per element of the chosen list, with ItemsContent and
                    // ItemsBody both reading the same wrapped list.
                    listScope.items(size, null, itemsContent, new ComposableFunction(802480018, true, itemsBody));
                    // The trailing block, which also receives the transform, is added only when
                    // secondaryItems were shown.
                    if (!flag) {
                        ComposableBlock composableBlock = new ComposableBlock(listEntry, transform, (byte) 7);
                        ListScope.itemDefault(listScope, null, new ComposableFunction(2051929651, true, composableBlock), 3);
                    }
                    index = nextIndex;
                }
                return unit;
            }
            // Completes captureFuture from a finished 3A focus run. An error fails it, status 4
            // fails it as an inactive camera, and status 2 reports failure. Any status other than
            // 0 also reports failure, while status 0 may report success.
            case 3: {
                CaptureFuture captureFuture = (CaptureFuture) first;
                FocusController focusController = (FocusController) second;
                PropertyKey propertyKey = (PropertyKey) third;
                Throwable error = (Throwable) focusResult;
                // A non-null argument means the focus run failed; its exception is handed on
                // unchanged.
                if (error != null) {
                    if (DebugFlags2.isErrorEnabled()) {
                        io.sentry.android.core.z1.f("CXCP",
                                "propagateToFocusMeteringResultDeferred: completed exceptionally!", error);
                    }
                    captureFuture.completeExceptionally(error);
                } else {
                    // getCompleted is read only when no error arrived.
                    AutoFocusResult autoFocusResult = (AutoFocusResult) focusController.getCompleted();
                    if (DebugFlags2.isLoggable("CXCP")) {
                        Log.d("CXCP", "propagateToFocusMeteringResultDeferred: result3A = " + autoFocusResult);
                    }
                    byte status = autoFocusResult.status;
                    if (status == 4) {
                        RuntimeHelper.completeExceptionally("Camera is not active.", captureFuture);
                    } else if (status == 2) {
                        captureFuture.complete(new FocusResult(false));
                    } else {
                        byte currentStatus = autoFocusResult.status;
                        CaptureData captureData = autoFocusResult.captureData;
                        FocusResult result;
                        // Only status 0 can yield success, and then only when flag is set;
                        // otherwise i stays 0 and the result is false.
                        if (currentStatus == 0) {
                            Integer afState;
                            // The auto-focus state comes from the capture result when capture data
                            // exists, otherwise it stays null.
                            if (captureData != null) {
                                CaptureResult.Key<Integer> key = CaptureResult.CONTROL_AF_STATE;
                                afState = captureData.captureResult.get(key);
                            } else {
                                afState = null;
                            }
                            if (flag) {
                                List allModes = AfMode.ALL;
                                ArrayList afModes = propertyKey.afModes;
                                // Success when the AF modes list is absent or lacks AfMode(1), or
                                // when capture data exists and its AF state is null or 4,
                                // CaptureResult's CONTROL_AF_STATE_FOCUSED_LOCKED. Example:
                                // capture data with AF state 5 and AfMode(1) supported gives
                                // false.
                                if ((afModes == null ? true : !afModes.contains(new AfMode(1)))
                                        || captureData != null && (afState == null || afState.intValue() == 4)) {
                                    i = 1;
                                }
                            }
                            result = new FocusResult(i != 0);
                        } else {
                            result = new FocusResult(false);
                        }
                        captureFuture.complete(result);
                    }
                }
                return unit;
            }
            // Integer counterpart of branch 1: commas are refused, a dot turns into a minus, the
            // leading-zero rules ignore dots, and nothing limits decimals before storing.
            case 4: {
                IntFieldValue intFieldValue = (IntFieldValue) first;
                Transform formatCallback = (Transform) second;
                StateHolder formatState = (StateHolder) third;
                TextInputValue textInputValue = (TextInputValue) focusResult;
                String str = textInputValue.content.text;
                if (str.length() <= 18) {
                    for (int k = 0; k < str.length(); k++) {
                        char charAt = str.charAt(k);
                        if (!Character.isDigit(charAt) && charAt != '-' && charAt != '.') {
                            return unit;
                        }
                    }
                    // The located dot becomes '-', which the next loop drops unless it is the
                    // first character, so "12." ends as "12" and ".5" as "-5".
                    int dotIndex = StringContains.indexOf(str, '.', 0, 2);
                    if (dotIndex >= 0) {
                        str = StringContains.replaceRange(str, dotIndex, dotIndex + 1, String.valueOf('-')).toString();
                    }
                    // Keep '-' only as the first character
                    StringBuilder builder = new StringBuilder();
                    int pos = 0;
                    int count = 0;
                    while (pos < str.length()) {
                        char charAt = str.charAt(pos);
                        int next = count + 1;
                        if (charAt != '-' || count == 0) {
                            builder.append(charAt);
                        }
                        pos++;
                        count = next;
                    }
                    String str2 = builder.toString();
                    // Strip redundant leading zeros
                    normalize: {
                        // Same zero trimming as branch 1 without the '.' exception: "05" gives
                        // "5", "-07" gives "-7", "000" gives "0" and "-00" gives "-0".
                        if (Strings.startsWith(str2, "0", false) && str2.length() > 1 && str2.charAt(1) != '0') {
                            normalized = str2.substring(1);
                        } else if (Strings.startsWith(str2, "-0", false) && str2.length() > 2 && str2.charAt(2) != '0') {
                            normalized = "-".concat(str2.substring(2));
                        } else {
                            allZeros: {
                                if (Strings.startsWith(str2, "0", false)) {
                                    String rest = StringContains.drop(1, str2);
                                    for (int k = 0; k < rest.length(); k++) {
                                        if (rest.charAt(k) != '0') {
                                            break allZeros;
                                        }
                                    }
                                    break normalize;
                                }
                            }
                            negativeZeros: {
                                if (Strings.startsWith(str2, "-0", false)) {
                                    String rest = StringContains.drop(2, str2);
                                    for (int k = 0; k < rest.length(); k++) {
                                        if (rest.charAt(k) != '0') {
                                            break negativeZeros;
                                        }
                                    }
                                    normalized = "-0";
                                    break normalize;
                                }
                            }
                            normalized = str2;
                        }
                    }
                    // Unlike branch 1, the cleaned text is always stored here, with the cursor at
                    // its end.
                    int length = normalized.length();
                    formatState.setValue(TextInputValue.copyWith(textInputValue, normalized, RangeUtils.packRange(length, length), 4));
                    digitCheck: {
                        // With flag set, a lone "-" is stored but not passed on, since no dot can
                        // remain after cleaning.
                        if (flag && normalized.length() == 1) {
                            for (; i < normalized.length(); i++) {
                                if (Character.isDigit(normalized.charAt(i))) {
                                    break digitCheck;
                                }
                            }
                            return unit;
                        }
                    }
                    // The callback fires only when the text differs from currentText; blank text
                    // is passed as null and other text is trimmed.
                    if (!Equality.areEqual(intFieldValue.currentText, normalized)) {
                        formatCallback.invoke(IntFieldValue.copyWith(intFieldValue, null, null,
                                StringContains.isBlank(normalized) ? null : StringContains.trim(normalized).toString(), 7));
                    }
                    return unit;
                }
                return unit;
            }
            // Builds a CaptureToggleTask from this task's flag, both callbacks, the given Status
            // and the transform, and returns it instead of Unit.
            case 5: {
                Callback callback = (Callback) first;
                Callback callback2 = (Callback) second;
                Transform transform = (Transform) third;
                Status it = (Status) focusResult;
                return new CaptureToggleTask(this.flag, callback, callback2, it, transform);
            }
            // Finishes a tracked task run: records a StopException reason, then, when flag is set
            // and a trace name exists, ends the async trace section keyed by the task spec.
            default: {
                RunState runState = (RunState) first;
                String traceName = (String) second;
                TaskSpec taskSpec = (TaskSpec) third;
                Throwable error = (Throwable) focusResult;
                if (error instanceof StopException) {
                    int reason = ((StopException) error).reason;
                    // compareAndSet against -256 keeps the first reason recorded; later stops
                    // leave it unchanged.
                    runState.stopReason.compareAndSet(-256, reason);
                }
                if (flag && traceName != null) {
                    // Cookie and truncated name must equal those used when the section began,
                    // since the platform Trace API pairs begin and end by both.
                    int cookie = taskSpec.key.hashCode();
                    // API 29 and later have a public endAsyncSection; older versions go through
                    // reflection below.
                    if (Build.VERSION.SDK_INT >= 29) {
                        TraceApi29.endAsyncSection(cookie, TraceSupport.truncateName(traceName));
                    } else {
                        String name = TraceSupport.truncateName(traceName);
                        try {
                            // Older platforms expose asyncTraceEnd only through reflection
                            Method method = TraceSupport.asyncTraceEndMethod;
                            // The reflective lookup of Trace.asyncTraceEnd(long, String, int) runs
                            // once and is cached in TraceSupport for later calls.
                            if (method == null) {
                                Class[] types = {long.class, String.class, int.class};
                                method = Trace.class.getMethod("asyncTraceEnd", types);
                                TraceSupport.asyncTraceEndMethod = method;
                            }
                            if (method == null) {
                                throw new IllegalArgumentException("Required value was null.");
                            }
                            method.invoke(null, TraceSupport.traceTag, name, cookie);
                        } catch (Exception e) {
                            // Any lookup or invocation failure goes to handleException instead of
                            // escaping invoke.
                            TraceSupport.handleException("asyncTraceEnd", e);
                        }
                    }
                }
                return unit;
            }
        }
    }
}
