/*
 * Holds four composable function constants built from numbered style seeds, two composable effects
 * that observe resume events, and a lookup from a Context to its Activity. Each effect remembers a
 * ResumeEventObserver in the composer and recreates it only when its key changes or nothing is
 * remembered yet. It then launches the observer against the owner's event source through
 * EffectRunner with an ObserverRegistration. Finally it stores a restart block so the composer can
 * rerun it with the same arguments. findActivity unwraps ContextWrapper base contexts recursively
 * until it reaches an Activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.util.List;

public abstract class PermissionHelper {
    public static final int DEFAULT_FLAGS = 0;

    public static final ComposableFunction composableA;
    static
    {
        StyleSeed seedA = new StyleSeed((byte) 24);
        composableA = new ComposableFunction(-821325332, false, seedA);
    }

    public static final ComposableFunction composableB;
    static
    {
        StyleSeed seedB = new StyleSeed((byte) 25);
        composableB = new ComposableFunction(1141519854, false, seedB);
    }

    public static final ComposableFunction composableC;
    static
    {
        StyleSeed seedC = new StyleSeed((byte) 26);
        composableC = new ComposableFunction(-988724420, false, seedC);
    }

    public static final ComposableFunction composableD;
    static
    {
        StyleSeed seedD = new StyleSeed((byte) 27);
        composableD = new ComposableFunction(18270341, false, seedD);
    }

    public static final void observeResumeEffect(PermissionRequestState key, Context2 event, GroupComposer composer, int changed) {
        key.getClass();
        composer.startRestartGroup(-1770945943);
        // changed(key) contributes 4 or 2, and the bits are masked with 91. With an unchanged key
        // and changed 0, (2|0|48)&91 is 18, so the group is skipped if the composer is skipping. A
        // changed key gives 52&91 = 16, which always runs the body.
        if ((((composer.changed(key) ? 4 : 2) | changed | 48) & 91) == 18 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The passed event is replaced with ON_RESUME here. On a skipped pass the passed value
            // is kept and handed to the restart block.
            event = Context2.ON_RESUME;
            composer.startReplaceGroup(1157296644);
            boolean changedKey = composer.changed(key);
            Object value = composer.rememberedValue();
            // The observer is rebuilt only for a new key or an empty slot, which keeps the same
            // instance across recompositions.
            if (changedKey || value == ComposerSentinels.EMPTY) {
                value = new ResumeEventObserver(event, key, (byte) 3);
                composer.updateRememberedValue(value);
            }
            composer.endGroup(false);
            MessageHandler eventHandler = (MessageHandler) value;
            ProvidedLocal providedLocal = ProvidedLocals.CURRENT;
            // The owner provided through OwnerLocals must be an ErrorHandler, or the cast throws.
            EventSource scope = ((ErrorHandler) composer.consume(OwnerLocals.OWNER)).getEventSource();
            EffectRunner.launch(scope, eventHandler, new ObserverRegistration(scope, eventHandler, (byte) 0), composer);
        }
        ScopeUpdater updater = composer.endRestartGroup();
        // A null updater means there is no restart scope, so no rerun block is stored.
        if (updater == null) {
            return;
        }
        updater.block = new ResumeEffectRestart(key, event, changed);
    }

    /**
     * Unlike observeResumeEffect, this effect has no skip check and runs its body on every pass,
     * keyed on the permissions list.
     */
    public static final void requestPermissionsOnResume(List permissions, GroupComposer composer, int changed) {
        composer.startRestartGroup(1533427666);
        Context2 event = Context2.ON_RESUME;
        composer.startReplaceGroup(1157296644);
        boolean changedKey = composer.changed(permissions);
        Object value = composer.rememberedValue();
        if (changedKey || value == ComposerSentinels.EMPTY) {
            value = new ResumeEventObserver(event, permissions, (byte) 4);
            composer.updateRememberedValue(value);
        }
        composer.endGroup(false);
        MessageHandler eventHandler = (MessageHandler) value;
        ProvidedLocal providedLocal = ProvidedLocals.CURRENT;
        EventSource scope = ((ErrorHandler) composer.consume(OwnerLocals.OWNER)).getEventSource();
        EffectRunner.launch(scope, eventHandler, new ObserverRegistration(scope, eventHandler, (byte) 1), composer);
        ScopeUpdater updater = composer.endRestartGroup();
        if (updater == null) {
            return;
        }
        updater.block = new PermissionsRequestRestart(permissions, event, changed);
    }

    /**
     * Activity is tested before the generic wrapper unwrapping, so the first Activity in the chain
     * is returned.
     */
    public static final Activity findActivity(Context context) {
        context.getClass();
        if (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            } else {
                Context baseContext = ((ContextWrapper) context).getBaseContext();
                baseContext.getClass();
                return findActivity(baseContext);
            }
        } else {
            // A context that is neither an Activity nor a wrapper ends the search with this
            // failure.
            CoroutineErrors.fail("Permissions should be called in the context of an Activity");
            return null;
        }
    }
}
