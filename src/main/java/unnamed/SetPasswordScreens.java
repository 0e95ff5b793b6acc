/*
 * Builds the set-password screen and a table-observing query. setPasswordRoute takes a
 * LoginRequest view model, either the one passed in or one resolved from the back stack entry, and
 * reads its state through StateCollector. It renders setPasswordContent with an onPasswordUpdate
 * reference, shows the state's error with an onErrorShown reference, and stores a restart block.
 * createTableQuery expands view names to their tables, maps table names to ids and wraps the
 * resulting flow in a QueryResult.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Set;

public abstract class SetPasswordScreens {
    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];

    public static final void setPasswordRoute(BackStackEntry backStackEntry, ComposeInvokable composeInvokable, NavigationCallback callback, AuthActions authActions, LoginRequest loginRequest, nv2 composer, int changed) {
        backStackEntry.getClass();
        composeInvokable.getClass();
        composer.a0(1116954885);
        // Each argument sets a pair of bits, taking the larger value when its composer.h or
        // composer.f call returns true: backStackEntry 4 or 2, composeInvokable 32 or 16, callback
        // 256 or 128, authActions 2048 or 1024. Bit 8192 is always set.
        int $changed = changed | (composer.h(backStackEntry) ? 4 : 2) | (composer.f(composeInvokable) ? 32 : 16)
                | (composer.h(callback) ? 256 : 128) | (composer.h(authActions) ? 2048 : 1024) | 8192;
        LoginRequest viewModel;
        // 9363 keeps bits 1, 2, 16, 128, 1024 and 8192. Since 8192 is always set, the second
        // argument is false only when all four arguments took their smaller bit and bit 1 of
        // changed is clear.
        if (composer.P($changed & 1, ($changed & 9363) != 9362)) {
            composer.U();
            int newFlags;
            // When bit 1 of changed is set and composer.z() returns false, the supplied
            // loginRequest is used. Otherwise a view model is resolved from backStackEntry with
            // its factory and creation extras. Either way, -57345 (that is, ~57344) clears bits
            // 8192, 16384 and 32768.
            if ((changed & 1) != 0 && !composer.z()) {
                composer.S();
                newFlags = $changed & -57345;
                viewModel = loginRequest;
            } else {
                ViewModelFactory factory = ViewModelFactoryProvider.obtain(DebugFlags2.factorySource(backStackEntry), composer);
                zm1 defaultViewModelCreationExtras = DebugFlags2.creationExtras(backStackEntry);
                viewModel = (LoginRequest) ViewModelResolver.resolve(ClassKeys.of(LoginRequest.class), backStackEntry, factory, defaultViewModelCreationExtras, composer);
                newFlags = $changed & -57345;
            }
            composer.q();
            StateFlowHolder stateHolder$iv = StateCollector.collect(viewModel.state, composer, 0, 7);
            SetPasswordState value$iv = (SetPasswordState) stateHolder$iv.getValue();
            boolean invalid$iv = composer.h(viewModel);
            Object it$iv = composer.M();
            EmptyMarker empty = Unset.VALUE;
            // The onPasswordUpdate reference is rebuilt only when composer.h(viewModel) returns
            // true or composer.M() returns Unset.VALUE; the onErrorShown reference below follows
            // the same rule.
            if (invalid$iv || it$iv == empty) {
                LoginHolder reference = new LoginHolder(1, viewModel, LoginRequest.class, "onPasswordUpdate", "onPasswordUpdate(Ljava/lang/String;)V", 0, (byte) 12);
                composer.j0(reference);
                it$iv = reference;
            }
            // Shifting by 3 moves authActions' 1024/2048 to 128/256, where setPasswordContent
            // reads it through its 384 mask, and callback's 128/256 to 16/32, which the 112 mask
            // keeps for showError. Shifting left by 9 with mask 57344 moves composeInvokable's
            // 16/32 to 8192/16384. The added 8 makes setPasswordContent test state with
            // composer.h.
            int shiftedFlags = newFlags >> 3;
            setPasswordContent(value$iv, (Transform) (su2) it$iv, authActions, composer, 8 | shiftedFlags & 896);
            Throwable error$iv = ((SetPasswordState) stateHolder$iv.getValue()).error;
            boolean invalid$ivCapture$ic = composer.h(viewModel);
            Object it$ivCapture = composer.M();
            if (invalid$ivCapture$ic || it$ivCapture == empty) {
                ErrorHolder reference2 = new ErrorHolder(0, viewModel, LoginRequest.class, "onErrorShown", "onErrorShown()V", 0, (byte) 15);
                composer.j0(reference2);
                it$ivCapture = reference2;
            }
            TextLabel2.showError(error$iv, callback, (Callback) (su2) it$ivCapture, null, composeInvokable, composer, shiftedFlags & 112 | newFlags << 9 & 57344, 8);
        } else {
            composer.S();
            viewModel = loginRequest;
        }
        ComposerScope endRestartGroup$iv = composer.r();
        if (endRestartGroup$iv != null) {
            // The restart block captures the original changed value together with the view model
            // chosen above.
            endRestartGroup$iv.block = new RouteLambda(backStackEntry, composeInvokable, callback, authActions, viewModel, changed, (byte) 8);
        }
    }

    public static final void setPasswordContent(SetPasswordState state, Transform transform, AuthActions authActions, nv2 composer, int changed) {
        state.getClass();
        transform.getClass();
        composer.a0(1610218708);
        int $dirty;
        // When the caller left bits 2 and 4 clear, bit 8 of changed decides whether state is
        // tested with composer.h (bit set) or composer.f, adding 4 or 2. transform and authActions
        // fill 32/16 and 256/128 only when their bits are clear.
        if ((changed & 6) == 0) {
            $dirty = (((changed & 8) == 0 ? composer.f(state) : composer.h(state)) ? 4 : 2) | changed;
        } else {
            $dirty = changed;
        }
        if ((changed & 48) == 0) {
            $dirty |= composer.h(transform) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            $dirty |= composer.h(authActions) ? 256 : 128;
        }
        if (composer.P($dirty & 1, ($dirty & 147) != 146)) {
            ScreenScaffold.render(null, null, 0L, null, null, false, "SetPasswordScreenTestTags.Root", null, null,
                    Scrolling.apply(Padding.symmetric(androidx.compose.foundation.layout.b.d(EmptyModifier.INSTANCE, 1.0f), 16.0f, 26.0f)
                    .then(androidx.compose.foundation.layout.b.c), Scrolling.rememberState(composer)), false, PaddingModifiers.DEFAULT, null,
                    ComposableLambdas.remember(-2071227770, new SetPasswordContentLambda(state, transform, authActions, (byte) 3), composer), composer, 1572864, 24960, 11711);
        } else {
            composer.S();
        }
        ComposerScope endRestartGroup = composer.r();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ContentRestartLambda(state, transform, authActions, changed, (byte) 15);
        }
    }

    public static final QueryResult createTableQuery(CameraSession writeLock, boolean z, String[] tables, Transform transform) {
        qe3 invalidationTracker = writeLock.getInvalidationTracker();
        String[] tableNames = Arrays.copyOf(tables, tables.length);
        bn8.d(invalidationTracker.a);
        TableMap tableMap = invalidationTracker.b;
        tableMap.getClass();
        RequiredStepSet resolvedTableNames = new RequiredStepSet();
        // Each name is lowercased with Locale.ROOT to look it up in viewTables. A view adds its
        // whole table set, while any other name is added as given, in its original case.
        for (String str : tableNames) {
            LinkedHashMap map = (LinkedHashMap) tableMap.viewTables;
            String lowerCase = str.toLowerCase(Locale.ROOT);
            lowerCase.getClass();
            Set of = (Set) map.get(lowerCase);
            if (of != null) {
                resolvedTableNames.addAll((Collection) of);
            } else {
                resolvedTableNames.add(str);
            }
        }
        String[] $this$fastMap$iv$iv = (String[]) CollectionSizes.build(resolvedTableNames).toArray(new String[0]);
        int[] tableIdArray = new int[$this$fastMap$iv$iv.length];
        int i = 0;
        int length = $this$fastMap$iv$iv.length;
        // Each resolved name is lowercased again to find its id in tableIdLookup. For example,
        // "Users", kept as given, is looked up as "users". The first name without an id is
        // reported through Preconditions2.illegalArgument, and the method returns null.
        while (i < length) {
            LinkedHashMap tableIds = (LinkedHashMap) tableMap.tableIdLookup;
            String lowerCase2 = $this$fastMap$iv$iv[i].toLowerCase(Locale.ROOT);
            lowerCase2.getClass();
            Integer tableIdOrNull = (Integer) tableIds.get(lowerCase2);
            if (tableIdOrNull != null) {
                tableIdArray[i] = tableIdOrNull.intValue();
                i++;
            } else {
                Preconditions2.illegalArgument("There is no table with name " + $this$fastMap$iv$iv[i]);
                return null;
            }
        }
        // The observed flow captures both the id array and the name array, whose entries share
        // indexes.
        FlowWrapper observedTableIds = new FlowWrapper(new SuspendLambdaHolder(tableMap, tableIdArray, $this$fastMap$iv$iv, null, (byte) 17), (byte) 5);
        yl2 resultFlow = SuspendTaskLambda.withCapacity(new jm2(new ValueConverterPair(observedTableIds, new QueryParams(invalidationTracker, null, (byte) 10)), new TaskRunnerWrapper(invalidationTracker, null), (byte) 0), -1);
        return new QueryResult(resultFlow, writeLock, z, transform);
    }
}
