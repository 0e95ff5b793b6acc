/*
 * Both bodies are reached through invoke, which builds a fresh instance with the same owner and
 * mode through create and then calls runChecklist with Unit. The owner's state flow and settings
 * are shared by every instance built this way. Mode 0 discards the body's result and returns Unit.
 * Other modes hand the caller the flag details, after the before, after-evaluation and error hook
 * stages have run.
 */
package unnamed;

import java.util.ArrayList;

import org.jaldarex.openfeature.hook.DataCollectorHook;

// Suspend lambda with two bodies chosen by mode: 0 resets part of the checklist state,
// any other value evaluates the "feature-checklist" flag and runs its hooks.
public final class FeatureChecklistContinuation extends SuspendLambda implements TwoArgContent {
    /**
     * Zero selects the reset body; create maps any other value to 1.
     */
    public final byte mode;
    public final ChecklistState owner;

    /**
     * The arity of 2 passed to the superclass matches invoke's scope and continuation parameters.
     */
    public FeatureChecklistContinuation(ChecklistState owner, Continuation continuation, byte mode) {
        super(2, continuation);
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object scope, Object continuationArg) {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope)scope;
        Continuation continuation = (Continuation)continuationArg;
        // Each call runs on a new instance from create rather than on this one.
        switch (mode) {
            case 0:
                ((FeatureChecklistContinuation)this.create(continuation, coroutineScope)).runChecklist(unit);
                return unit;
            default:
                return ((FeatureChecklistContinuation)this.create(continuation, coroutineScope)).runChecklist(unit);
        }
    }

    @Override
    public final Continuation create(Continuation continuation, Object scope) {
        byte mode = this.mode;
        ChecklistState owner = this.owner;
        switch (mode) {
            case 0:
                return new FeatureChecklistContinuation(owner, continuation, (byte)0);
            default:
                return new FeatureChecklistContinuation(owner, continuation, (byte)1);
        }
    }

    @Override
    public final Object runChecklist(Object result) {
        byte mode = this.mode;
        ChecklistState owner = this.owner;
        switch (mode) {
            case 0:
                ResultChecker.throwOnFailure(result);
                StateFlowImpl flow = owner.flow;
                // compareAndSet swaps in the copy only while the flow still holds the value just
                // read; otherwise the value is read again and the swap retried.
                while (true) {
                    Object current = flow.getValue();
                    if (flow.compareAndSet(current, ChecklistStateCopier.copy((ChecklistStateCopier)current, null, null, null, null, false, false, 23))) {
                        break;
                    }
                }
                return Unit.INSTANCE;
            default:
                ResultChecker.throwOnFailure(result);
                // Calling getClass throws NullPointerException when the owner has no settings, so
                // evaluation stops before any hook runs.
                owner.settings.getClass();
                ChecklistSettings settings = ChecklistConfig.settings;
                ChecklistSettings sameSettings = ChecklistConfig.settings;
                ArrayList extraHooks = new ArrayList<>();
                ChecklistRequest request = new ChecklistRequest();
                Boolean defaultValue = Boolean.FALSE;
                // This default result (value false, with no variant, reason or error) is what the
                // error path copies from if build throws.
                ChecklistResult details = new ChecklistResult("feature-checklist", defaultValue, null, null, null, null, Severity.DEFAULT);
                ChecklistSettings currentSettings = ChecklistConfig.settings;
                // The hooks are ordered as settings flags, then EmptyHooks.INSTANCE, then the
                // always-empty extraHooks, then ChecklistConfig.hooks.
                ArrayList hookList = CollectionsKt.plus(CollectionsKt.plus(CollectionsKt.plus(currentSettings.getFlags(), EmptyHooks.INSTANCE), extraHooks), ChecklistConfig.hooks);
                ChecklistLogger logger = ChecklistConfig.logger;
                // The after-evaluation stage and the error stage share this context.
                HookContext hookContext = new HookContext(defaultValue, logger, request, currentSettings.getProviderMetadata());

                try {
                    Iterable hookSnapshot = CollectionsKt.toList(hookList);
                    ArrayList<DataCollectorHook> beforeHooks = new ArrayList<>();
                    // A non-hook element throws ClassCastException here, inside the try, so it is
                    // handled by the error path.
                    for (Object item : hookSnapshot) {
                        beforeHooks.add((DataCollectorHook)item);
                    }

                    for (DataCollectorHook hook : beforeHooks) {
                        // This runs once per hook, but the argument is the constant 1 rather than
                        // the hook itself.
                        HookCallbacks.before(1);
                    }

                    ChecklistBuildResult evaluation = ChecklistBuilder.build(logger, defaultValue, currentSettings);
                    details = new ChecklistResult("feature-checklist", evaluation.value, evaluation.variant, evaluation.reason, evaluation.errorCode, evaluation.errorMessage, evaluation.metadata);
                    // This stage only runs if build returned without throwing.
                    ChecklistExecutor.afterEvaluation(hookContext, details, hookList);
                } catch (Exception e) {
                    // A ChecklistException supplies its own error code; any other exception maps
                    // to GENERAL.
                    ErrorCode errorCode = e instanceof ChecklistException ? ((ChecklistException)e).errorCode() : ErrorCode.GENERAL;
                    String message = e.getMessage();
                    Severity metadata = details.metadata;
                    // The key, value, variant and metadata come from whatever details held at the
                    // throw. That is the false default if build failed, or the evaluated result if
                    // afterEvaluation failed.
                    details = new ChecklistResult(details.flagKey, details.value, details.variant, "ERROR", errorCode, message, metadata);
                    ArrayList<DataCollectorHook> errorHooks = new ArrayList<>();
                    // These casts sit outside the try, so a non-hook element here throws out of
                    // runChecklist.
                    for (Object item : hookList) {
                        errorHooks.add((DataCollectorHook)item);
                    }

                    for (DataCollectorHook hook : errorHooks) {
                        // Null entries in the hook list are skipped instead of being called.
                        if (hook != null) {
                            hook.b(hookContext, e);
                        }
                    }
                }

                // The casts still run, so a wrong-typed element throws here even though the loop
                // body does nothing.
                ArrayList<DataCollectorHook> finallyHooks = new ArrayList<>();
                for (Object item : hookList) {
                    finallyHooks.add((DataCollectorHook)item);
                }

                for (DataCollectorHook hook : finallyHooks) {
                    // no finally work is done for these hooks
                }

                // The result is either the evaluated details or the ERROR-marked copy.
                return details;
        }
    }
}
