/*
 * Coroutine step that reacts to a corrective-action result held in resultState. invoke makes a
 * fresh copy through s, bound to the new continuation, and runs w on it. w reads the result and
 * returns at once when it is null. Otherwise it first sends RESULT_HANDLED to the card view model
 * and then acts on the result's kind. It may navigate up, show a toast, tag a back-stack entry's
 * saved state, open a card, checklist, screen, photo or link, or open the action sheet with a
 * chosen index.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.widget.Toast;

import java.util.Iterator;

public final class CorrectiveActionEffect extends om6 implements SuspendFunction2 {
    public final MutableState2 resultState;
    public final CardViewModel eventLogger;
    public final NavigationController navigator;
    public final Context context;
    public final Resources resources;
    public final String fallbackMessage;
    public final ActionSheetHandler actionHandler;
    public final MutableState2 selectedIndex;

    public CorrectiveActionEffect(
            MutableState2 resultState,
            CardViewModel eventLogger,
            Continuation2 continuation,
            NavigationController navigator,
            Context context,
            Resources resources,
            String fallbackMessage,
            ActionSheetHandler actionHandler,
            MutableState2 selectedIndex) {
        // The arity of 2 matches invoke's two arguments: the coroutine scope and the continuation.
        super(2, continuation);
        this.resultState = resultState;
        this.eventLogger = eventLogger;
        this.navigator = navigator;
        this.context = context;
        this.resources = resources;
        this.fallbackMessage = fallbackMessage;
        this.actionHandler = actionHandler;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CoroutineScope2 scope = (CoroutineScope2) p1;
        // The copy shares every field with this instance except the continuation. The value w
        // returns is dropped and Unit is returned.
        CorrectiveActionEffect effect = (CorrectiveActionEffect) s((Continuation2) p2, scope);
        effect.w(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation2 s(Continuation2 continuation, Object obj) {
        ActionSheetHandler handler = this.actionHandler;
        MutableState2 ms = this.selectedIndex;
        return new CorrectiveActionEffect(
                this.resultState, this.eventLogger, continuation,
                this.navigator, this.context, this.resources,
                this.fallbackMessage, handler, ms);
    }

    @Override
    public final Object w(Object obj) {
        ResultChecker.throwOnFailure(obj);
        Object value = this.resultState.getValue();
        // With no pending result nothing happens, so the handled intent is only sent for a
        // non-null result.
        if (value == null) return Unit.INSTANCE;

        // The intent is sent before the kind is checked, so it fires for every non-null result,
        // including kinds that reach the end of w.
        this.eventLogger.handleIntent(CardIntents.RESULT_HANDLED);

        ActionResult result = (ActionResult) value;
        NavigationController navigator = this.navigator;

        // DISMISS and FALLBACK are matched by equals. The other kinds are matched by type.
        if (result.equals(ActionOutcome.DISMISS)) {
            navigator.navigateUp();
            return Unit.INSTANCE;
        }

        Context context = this.context;
        Resources resources = this.resources;

        if (result instanceof ToastResult) {
            Toast.makeText(context, resources.getString(((ToastResult) result).messageId), Toast.LENGTH_SHORT).show();
            return Unit.INSTANCE;
        }
        if (result instanceof ErrorResult) {
            Toast.makeText(context, resources.getString(((ErrorResult) result).messageId), Toast.LENGTH_SHORT).show();

            Object callbackTarget = null;
            // The first entry in the order that j21.T gives is skipped. The target is the first
            // remaining entry whose destination is not a NewCardEntry.
            Iterator iter = j21.T(navigator.backStack.entries).iterator();
            if (iter.hasNext()) iter.next();
            for (Object t : (ItemList) q46.d(iter)) {
                if (!(((BackStackEntry) t).destination instanceof NewCardEntry)) {
                    callbackTarget = t;
                    break;
                }
            }

            BackStackEntry target = (BackStackEntry) callbackTarget;
            if (target != null) {
                zw5 savedState = target.getSavedState();
                if (savedState != null) {
                    // The result key is written to the target's saved state under DATA. If there
                    // is no target or it has no saved state, the error is only toasted.
                    savedState.d(StateScope.DATA, "CORRECTIVE_ACTION_EXECUTION_RESULT");
                    return Unit.INSTANCE;
                }
            }
            return Unit.INSTANCE;
        }
        if (result.equals(ActionOutcome.FALLBACK)) {
            Toast.makeText(context, this.fallbackMessage, Toast.LENGTH_SHORT).show();
            navigator.navigateUp();
            return Unit.INSTANCE;
        }
        if (result instanceof NavigateCard) {
            NavigationHelper.openCard(navigator, ((NavigateCard) result).cardId, null, null, 6);
            return Unit.INSTANCE;
        }
        if (result instanceof EditChecklist) {
            // The id is URI-encoded so that characters such as & cannot split the query. For
            // example, a&b becomes a%26b.
            String encoded = Uri.encode(((EditChecklist) result).correctiveActionId);
            NavigationController.navigate(navigator, "checklist/corrective_action/edit?correctiveActionId=" + encoded, null, 4);
            return Unit.INSTANCE;
        }
        if (result instanceof OpenDetails) {
            OpenDetails details = (OpenDetails) result;
            ScreenRouter.openScreen(navigator, details.first, details.second, details.third, details.fourth,
                    details.fifth, details.sixth, details.seventh, 128);
            return Unit.INSTANCE;
        }
        if (result instanceof SelectIndex) {
            ActionSheetHandler sheetHandler = this.actionHandler;
            // isOpen is unboxed, so it must hold a non-null Boolean. If the sheet is open, the
            // index opens a photo. If not, the index is stored before the sheet is opened, so the
            // sheet sees the new selection.
            boolean open = (Boolean) sheetHandler.isOpen.getValue();
            if (open) {
                PhotoRouter.openPhoto(navigator, ((SelectIndex) result).index);
                return Unit.INSTANCE;
            }
            int index = ((SelectIndex) result).index;
            Integer idx = Integer.valueOf(index);
            TextStyleConfig style = CorrectiveActionScreens.textStyle;
            this.selectedIndex.setValue(idx);
            sheetHandler.open();
            return Unit.INSTANCE;
        }
        if (result instanceof OpenLink) {
            OpenLink link = (OpenLink) result;
            Resources2.openUrl(navigator, link.url, link.title);
            return Unit.INSTANCE;
        }

        // A result of any other kind reaches dq1.b, and w returns null.
        dq1.b();
        return null;
    }
}
