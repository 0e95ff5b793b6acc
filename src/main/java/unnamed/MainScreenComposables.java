/*
 * Composable functions that build the main screen: MainScreen resolves its view model, caches
 * callbacks bound to it, sets up camera and notification permission handling, and hands the
 * collected state to MainScaffold. It then overlays an error dialog, a selected-entry sheet or a
 * stage dialog when the state holds one, and launches an effect for each new event value. Every
 * composable follows one restart-group pattern: fold each argument's change status into a dirty
 * bit mask, skip the body when nothing changed, and register a lambda that replays the call. Two
 * helpers search a view's ancestors for a view-model owner and unwrap task wrappers down to a
 * keyed lookup.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewParent;

import androidx.compose.ui.node.LayoutNode;

import java.util.Set;

public abstract class MainScreenComposables {
  /**
   * After bit 0, each parameter owns a three-bit slot; the code writes 4 into modifier's slot when
   * the composer sees a new value and 2 when it does not.
   */
  public static final void LogoSection(Modifier2 modifier, ComposerHandle composer, int changed) {
    composer.startRestartGroup(384745295);
    int dirty = (composer.changed(modifier) ? 4 : 2) | changed;

    // The body runs unless bit 0 is clear and modifier's slot reads 2, that is, unless the masked
    // value equals 2.
    if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
      // Pads the caller's modifier and attaches the logo test tag.
      Modifier2 logoModifier = androidx.compose.ui.platform.a.a(PaddingModifiers.paddingEdges(PaddingModifiers.paddingAll(modifier, 12.0F), 0.0F, 0.0F, 0.0F, 140.0F, 7), "MainScreenTestTags.LogoView");
      ImageComposables.image(PainterResources.painterResource(2131230891, 0, composer), logoModifier, null, null, 0.0F, composer, 56, 120);
    } else {
      composer.skipToGroupEnd();
    }

    ScopeUpdater scope = composer.endRestartGroup();
    if (scope != null) {
      // The restart lambda captures the original arguments so the composer can rerun this function
      // alone when its scope is invalidated.
      scope.block = new ConsumerAction(modifier, changed, (byte) 0);
    }

  }

  public static final void MainScreen(ContentPadding padding, NavigationController navController, ComposeInvokable nestedGraphSetup, LogbookViewModel2 viewModel, ComposerHandle composer, int changed) {
    nestedGraphSetup.getClass();
    composer.startRestartGroup(-1499973573);
    // 0x400 fills viewModel's slot (bits 10 to 12) without asking the composer, since that
    // argument is resolved in the defaults block below.
    int dirty = changed
        | (composer.changed(padding) ? 4 : 2)
        | (composer.changedInstance(navController) ? 32 : 16)
        | (composer.changed(nestedGraphSetup) ? 256 : 128)
        | 0x400;
    LogbookViewModel2 mainViewModel;
    // Mask 0x493 picks bit 0 and the low bit of each of the four slots; the body is skipped only
    // when the result is 1170 (0x492), meaning bit 0 is clear and every slot holds the pattern
    // written for an unchanged argument. With the fixed 0x400, only padding, navController and
    // nestedGraphSetup decide.
    if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
      composer.startDefaults();
      LogbookViewModel2 resolvedViewModel;
      int dirtyWithDefaults;
      // When the caller sets bit 0 and the stored defaults are still valid, the passed viewModel
      // is reused; otherwise the view model is looked up from the current owner with its default
      // factory and extras.
      if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
        composer.skipToGroupEnd();
        // Both branches clear viewModel's slot bits, so no change status for it is forwarded to
        // later calls.
        dirtyWithDefaults = dirty & ~0x1c00;
        resolvedViewModel = viewModel;
      } else {
        ModelStoreOwner viewModelStoreOwner = ViewModelOwnerLocals.current(composer);
        // Without an owner no view model can be resolved, so composition reports the failure and
        // stops.
        if (viewModelStoreOwner == null) {
          CoroutineErrors.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
          return;
        }

        ViewModelFactory factory = FactoryResolver.resolveFactory(DebugFlags2.defaultFactory(viewModelStoreOwner), composer);
        ModelCreationExtras extras = DebugFlags2.defaultExtras(viewModelStoreOwner);
        resolvedViewModel = (LogbookViewModel2) ViewModelResolver.resolve(ViewModelClassRef.of(LogbookViewModel2.class), viewModelStoreOwner, factory, extras, composer);
        dirtyWithDefaults = dirty & ~0x1c00;
      }

      composer.endDefaults();
      Context context = (Context) composer.consume(AndroidLocals.localContext);
      // activity stays null when the context is not a HostActivity; it is passed on to the
      // selected-entry sheet.
      HostActivity activity = context instanceof HostActivity ? (HostActivity) context : null;
      ValueState mainState = StateCollector.collectWithLifecycle(resolvedViewModel.stateFlow(), composer, 8, 3);
      Set allowedStages = LogbookViewModel2.ALLOWED_STAGES;
      boolean invalid = composer.changed(resolvedViewModel);
      // Each callback below is remembered in its own slot and rebuilt only when the composer
      // reports a new view model or the slot is empty, so the callbacks keep their identity across
      // recompositions. Slots are read in call order, so these blocks must not be reordered or
      // made conditional.
      Object cached = composer.rememberedValue();
      Sentinel empty = ComposerSentinels.EMPTY;
      if (invalid || cached == empty) {
        cached = new ViewModelLambda(resolvedViewModel, (byte) 4);
        composer.updateRememberedValue(cached);
      }

      Transform onResetUpdate = (Transform) cached;
      FieldKind titleKind = FieldKind.TITLE;
      invalid = composer.changed(resolvedViewModel);
      cached = composer.rememberedValue();
      if (invalid || cached == empty) {
        // The TextFieldValueHolder callbacks differ only in the FieldKind they carry, and the
        // ViewModelLambda ones only in the byte passed to the constructor, from 4 to 11.
        cached = new TextFieldValueHolder(resolvedViewModel, titleKind, (byte) 1);
        composer.updateRememberedValue(cached);
      }

      Callback onTitleChange = (Callback) cached;
      FieldKind closeKind = FieldKind.CLOSE;
      invalid = composer.changed(resolvedViewModel);
      cached = composer.rememberedValue();
      if (invalid || cached == empty) {
        cached = new TextFieldValueHolder(resolvedViewModel, closeKind, (byte) 1);
        composer.updateRememberedValue(cached);
      }

      Callback onEntryClose = (Callback) cached;
      invalid = composer.changed(resolvedViewModel);
      cached = composer.rememberedValue();
      if (invalid || cached == empty) {
        cached = new ViewModelLambda(resolvedViewModel, (byte) 5);
        composer.updateRememberedValue(cached);
      }

      Transform onSyncClick = (Transform) cached;
      invalid = composer.changed(resolvedViewModel);
      cached = composer.rememberedValue();
      if (invalid || cached == empty) {
        cached = new ViewModelLambda(resolvedViewModel, (byte) 6);
        composer.updateRememberedValue(cached);
      }

      Transform onSearchClick = (Transform) cached;
      invalid = composer.changed(resolvedViewModel);
      cached = composer.rememberedValue();
      if (invalid || cached == empty) {
        cached = new ViewModelLambda(resolvedViewModel, (byte) 7);
        composer.updateRememberedValue(cached);
      }

      Transform onEntryAction = (Transform) cached;
      FieldKind dateKind = FieldKind.DATE;
      invalid = composer.changed(resolvedViewModel);
      cached = composer.rememberedValue();
      if (invalid || cached == empty) {
        cached = new TextFieldValueHolder(resolvedViewModel, dateKind, (byte) 1);
        composer.updateRememberedValue(cached);
      }

      Callback onDateClick = (Callback) cached;
      FieldKind editKind = FieldKind.EDIT;
      invalid = composer.changed(resolvedViewModel);
      cached = composer.rememberedValue();
      if (invalid || cached == empty) {
        cached = new TextFieldValueHolder(resolvedViewModel, editKind, (byte) 1);
        composer.updateRememberedValue(cached);
      }

      Callback onEntryEdit = (Callback) cached;
      FieldKind toKind = FieldKind.TO;
      invalid = composer.changed(resolvedViewModel);
      cached = composer.rememberedValue();
      if (invalid || cached == empty) {
        cached = new TextFieldValueHolder(resolvedViewModel, toKind, (byte) 1);
        composer.updateRememberedValue(cached);
      }

      Callback onToClick = (Callback) cached;
      FieldKind fromKind = FieldKind.FROM;
      invalid = composer.changed(resolvedViewModel);
      cached = composer.rememberedValue();
      if (invalid || cached == empty) {
        cached = new TextFieldValueHolder(resolvedViewModel, fromKind, (byte) 1);
        composer.updateRememberedValue(cached);
      }

      Callback onFromClick = (Callback) cached;
      invalid = composer.changed(resolvedViewModel);
      cached = composer.rememberedValue();
      if (invalid || cached == empty) {
        cached = new ViewModelLambda(resolvedViewModel, (byte) 8);
        composer.updateRememberedValue(cached);
      }

      Transform onNotificationPermissionResult = (Transform) cached;
      invalid = composer.changed(resolvedViewModel);
      cached = composer.rememberedValue();
      if (invalid || cached == empty) {
        cached = new ViewModelLambda(resolvedViewModel, (byte) 9);
        composer.updateRememberedValue(cached);
      }

      Transform onFilterClick = (Transform) cached;
      invalid = composer.changed(resolvedViewModel);
      cached = composer.rememberedValue();
      if (invalid || cached == empty) {
        cached = new ViewModelLambda(resolvedViewModel, (byte) 10);
        composer.updateRememberedValue(cached);
      }

      Transform onBackClick = (Transform) cached;
      invalid = composer.changed(resolvedViewModel);
      cached = composer.rememberedValue();
      if (invalid || cached == empty) {
        cached = new ViewModelLambda(resolvedViewModel, (byte) 11);
        composer.updateRememberedValue(cached);
      }

      Transform onLogoutClick = (Transform) cached;
      FieldKind entryKind = FieldKind.ENTRY;
      invalid = composer.changed(resolvedViewModel);
      cached = composer.rememberedValue();
      if (invalid || cached == empty) {
        cached = new TextFieldValueHolder(resolvedViewModel, entryKind, (byte) 1);
        composer.updateRememberedValue(cached);
      }

      Callback onEntryClick = (Callback) cached;
      // changedInstance compares by reference, unlike the changed calls above.
      invalid = composer.changedInstance(resolvedViewModel);
      cached = composer.rememberedValue();
      if (invalid || cached == empty) {
        cached = new StateActionLambda(resolvedViewModel, (byte) 0);
        composer.updateRememberedValue(cached);
      }

      Transform onCameraPermissionResult = (Transform) cached;
      PermissionStatus cameraPermission;
      // Previews get a granted state instead of a real permission request
      if ((Boolean) composer.consume(PreviewLocals.localInspectionMode)) {
        // Distinct group keys in the two branches keep their slots apart, so switching between
        // preview and real runs does not mix their remembered state.
        composer.startReplaceGroup(-1614280210);
        composer.endGroup(false);
        cameraPermission = new GrantedPermissionState();
      } else {
        composer.startReplaceGroup(-1614083484);
        // In a real run the camera permission state is remembered and reports its result through
        // onCameraPermissionResult.
        cameraPermission = PermissionStates.rememberPermissionState("android.permission.CAMERA", onCameraPermissionResult, composer);
        composer.endGroup(false);
      }

      // Below API 33 there is no runtime notification permission, so the current notification
      // setting is read into mutable state and handed to an effect together with the main state
      // and result callback; on 33 and later an empty group is emitted instead.
      if (Build.VERSION.SDK_INT < 33) {
        composer.startReplaceGroup(-870359828);
        Object notificationsCached = composer.rememberedValue();
        // Unlike the callbacks, this slot is filled only when empty, so the setting is not re-read
        // on recomposition.
        if (notificationsCached == empty) {
          notificationsCached = MutableStates.mutableStateOf(new NotificationManagerWrapper(context).manager.areNotificationsEnabled());
          composer.updateRememberedValue(notificationsCached);
        }

        ValueState notificationsEnabled = (ValueState) notificationsCached;
        invalid = composer.changed(mainState) | composer.changed(onNotificationPermissionResult);
        cached = composer.rememberedValue();
        if (invalid || cached == empty) {
          cached = new NotificationPermissionEffect(onNotificationPermissionResult, mainState, notificationsEnabled, null);
          composer.updateRememberedValue(cached);
        }

        // The effect is keyed on the constant unit value, so its key never changes.
        Effects.launchedEffect((SuspendBlock) cached, composer, UnitValue.INSTANCE);
        composer.endGroup(false);
      } else {
        composer.startReplaceGroup(-870026361);
        composer.endGroup(false);
      }

      PhotoIconBuilder permissionContract = new PhotoIconBuilder((byte) 4);
      invalid = composer.changed(onNotificationPermissionResult);
      cached = composer.rememberedValue();
      if (invalid || cached == empty) {
        cached = new ActionLambda3(onNotificationPermissionResult, (byte) 15);
        composer.updateRememberedValue(cached);
      }

      // The launcher built from permissionContract delivers its result to
      // onNotificationPermissionResult through the remembered ActionLambda3.
      ResultLauncher permissionLauncher = StateFactory.rememberLauncher(permissionContract, (Transform) cached, composer, 0);
      SyncStateValue syncState = (SyncStateValue) mainState.getValue();

      ReadableState state = mainState;

      // dirtyWithDefaults & 0xe forwards padding's slot as slot 0; 0x40 is a bit of syncState's
      // slot that MainScaffold reads at its syncState check, making it compare the state by
      // reference instead of with equality.
      MainScaffold(padding, syncState, onToClick, onFromClick, onDateClick, onResetUpdate, onTitleChange, onSyncClick, onFilterClick, onBackClick, onEntryClick, onSearchClick, onLogoutClick, composer, dirtyWithDefaults & 0xe | 0x40);
      DataFailure failure = ((SyncStateValue) state.getValue()).failure;
      if (failure != null) {
        composer.startReplaceGroup(-869036593);
        Throwable error = failure.error;
        // 0x380 isolates nestedGraphSetup's slot; it equals 256 only when the composer reported
        // that argument as changed, so a new setup instance writes 256 and the handler is rebuilt.
        int graphChanged = (dirtyWithDefaults & 0x380) != 256 ? 0 : 1;
        cached = composer.rememberedValue();
        if (graphChanged != 0 || cached == empty) {
          cached = new ErrorHandlerLambda(nestedGraphSetup, null, (byte) 7);
          composer.updateRememberedValue(cached);
        }

        ErrorDialogs.errorDialog(error, null, (ComposeInvokable) cached, composer, 0);
        composer.endGroup(false);
      } else {
        composer.startReplaceGroup(-868890521);
        composer.endGroup(false);
      }

      LogbookItem selectedEntry = ((SyncStateValue) state.getValue()).selectedEntry;
      // Each overlay opens a replace group with its own key in both branches, so showing or hiding
      // one does not shift the slots of the others.
      if (selectedEntry != null) {
        composer.startReplaceGroup(-868810324);
        SelectedEntryComposables.selectedEntrySheet(selectedEntry, activity, onEntryAction, onEntryEdit, onEntryClose, composer, 0);
        composer.endGroup(false);
      } else {
        composer.startReplaceGroup(-868630617);
        composer.endGroup(false);
      }

      DialogData dialog = ((SyncStateValue) state.getValue()).dialog;
      if (dialog != null) {
        composer.startReplaceGroup(-868513189);
        String title = dialog.title;
        String message = dialog.message;
        Stage stage = dialog.stage;
        invalid = composer.changed(onEntryAction);
        cached = composer.rememberedValue();
        if (invalid || cached == empty) {
          // The stage dialog's callback wraps onEntryAction and is rebuilt when that callback
          // changes.
          cached = new ActionLambda2(onEntryAction, (byte) 2);
          composer.updateRememberedValue(cached);
        }

        StageDialogs.stageDialog(dialog, title, message, stage, (Callback) cached, composer, 8);
        composer.endGroup(false);
      } else {
        composer.startReplaceGroup(-868194137);
        composer.endGroup(false);
      }

      // events holds the latest value of the view model's event flow; using it as the effect key
      // relaunches MainEventsEffect for each new event value, giving it the launcher, navigation
      // controller and camera permission.
      ValueState events = StateCollector.collect(resolvedViewModel.eventFlow(), composer);
      Object eventKey = events.getValue();
      mainViewModel = resolvedViewModel;
      Effects.launchedEffect(new MainEventsEffect(events, mainViewModel, null, permissionLauncher, navController, cameraPermission), composer, eventKey);
      invalid = composer.changedInstance(mainViewModel);
      cached = composer.rememberedValue();
      if (invalid || cached == empty) {
        cached = new StateActionLambda(mainViewModel, (byte) 1);
        composer.updateRememberedValue(cached);
      }

      // Registers a remembered callback bound to the same view-model instance; it is rebuilt only
      // when that instance changes.
      ScreenCallbacks.register(null, (Transform) cached, composer, 6);
    } else {
      composer.skipToGroupEnd();
      // On a skip the passed viewModel is kept, so the restart lambda below replays the call with
      // the same argument.
      mainViewModel = viewModel;
    }

    ScopeUpdater scope = composer.endRestartGroup();
    if (scope != null) {
      scope.block = new UpdateScopeLambda(padding, navController, nestedGraphSetup, mainViewModel, changed, (byte) 11);
    }

  }

  /**
   * Every callback and syncState must be non-null, since the getClass calls throw
   * NullPointerException otherwise; innerPadding is not checked.
   */
  public static final void MainScaffold(ContentPadding innerPadding, SyncStateValue syncState, Callback onToClick, Callback onFromClick, Callback onDateClick, Transform onResetUpdate, Callback onTitleChange, Transform onSyncClick, Transform onFilterClick, Transform onBackClick, Callback onEntryClick, Transform onSearchClick, Transform onLogoutClick, ComposerHandle composer, int changed) {
    syncState.getClass();
    onToClick.getClass();
    onFromClick.getClass();
    onDateClick.getClass();
    onResetUpdate.getClass();
    onTitleChange.getClass();
    onSyncClick.getClass();
    onFilterClick.getClass();
    onBackClick.getClass();
    onEntryClick.getClass();
    onSearchClick.getClass();
    onLogoutClick.getClass();
    composer.startRestartGroup(-256787743);
    int dirty;
    // A slot is filled from the composer only when the caller left its tested bits at zero (6 for
    // innerPadding, 48 for syncState, 384 for onToClick, three bits higher per slot); otherwise
    // the caller's bits are kept as given.
    if ((changed & 6) == 0) {
      dirty = (composer.changed(innerPadding) ? 4 : 2) | changed;
    } else {
      dirty = changed;
    }

    if ((changed & 48) == 0) {
      // Bit 64 of changed selects a reference comparison for syncState instead of equality.
      dirty |= ((changed & 64) == 0 ? composer.changed(syncState) : composer.changedInstance(syncState)) ? 32 : 16;
    }

    if ((changed & 384) == 0) {
      dirty |= composer.changedInstance(onToClick) ? 256 : 128;
    }

    if ((changed & 3072) == 0) {
      dirty |= composer.changedInstance(onFromClick) ? 2048 : 1024;
    }

    if ((changed & 24576) == 0) {
      dirty |= composer.changedInstance(onDateClick) ? 16384 : 8192;
    }

    if ((changed & 196608) == 0) {
      dirty |= composer.changedInstance(onResetUpdate) ? 131072 : 65536;
    }

    if ((changed & 1572864) == 0) {
      dirty |= composer.changedInstance(onTitleChange) ? 1048576 : 524288;
    }

    if ((changed & 12582912) == 0) {
      dirty |= composer.changedInstance(onSyncClick) ? 8388608 : 4194304;
    }

    if ((changed & 100663296) == 0) {
      dirty |= composer.changedInstance(onFilterClick) ? 67108864 : 33554432;
    }

    if ((changed & 805306368) == 0) {
      dirty |= composer.changedInstance(onBackClick) ? 536870912 : 268435456;
    }

    // Ten slots fill bits 1 to 30 of dirty, so the last three callbacks get their own word,
    // dirty1, laid out the same way.
    int dirty1 = (composer.changedInstance(onEntryClick) ? 4 : 2)
        | (composer.changedInstance(onSearchClick) ? 32 : 16)
        | (composer.changedInstance(onLogoutClick) ? 256 : 128);
    // 306783379 is 0x12492493: bit 0 plus the low bit of each of the ten slots, and 306783378 is
    // the same without bit 0; 147 and 146 do the same for dirty1's three slots. The body is
    // skipped only when all thirteen arguments read unchanged and bit 0 is clear.
    if (composer.shouldExecute(dirty & 1, (dirty & 306783379) != 306783378 || (dirty1 & 147) != 146)) {
      LogbookState logbookState = syncState.logbookState;
      // The entries are remembered from the logbook state's entry list before the content lambda
      // captures them.
      EntryList entries = DirectBootHelper.rememberEntries(logbookState.entries, composer, 0);
      // The scaffold content is a composable lambda that captures the state, the remembered
      // entries and every callback; dirty & 14 forwards the padding's slot.
      ScaffoldComposables.scaffold(innerPadding, null, 0L, null, null, syncState.scaffoldContent, "MainScreenTestTags.Root", null, null, null, false, null, null,
          ComposableLambdas.lambda(2125405331, new MainScaffoldContent(syncState, onToClick, onFromClick, onTitleChange, logbookState, onDateClick, entries, onResetUpdate, onSyncClick, onSearchClick, onFilterClick, onBackClick, onEntryClick, onLogoutClick), composer),
          composer, (dirty & 14) | 1572864, 24576, 16286);
    } else {
      composer.skipToGroupEnd();
    }

    ScopeUpdater scope = composer.endRestartGroup();
    if (scope != null) {
      scope.block = new MainScaffoldScopeLambda(innerPadding, syncState, onToClick, onFromClick, onDateClick, onResetUpdate, onTitleChange, onSyncClick, onFilterClick, onBackClick, onEntryClick, onSearchClick, onLogoutClick, changed);
    }

  }

  public static final void PendingEntriesButton(Modifier2 modifier, Callback onPendingClick, ComposerHandle composer, int changed) {
    onPendingClick.getClass();
    composer.startRestartGroup(826532895);
    // 6 is ORed into modifier's slot, so its low bit is always set and the 0x13 test depends only
    // on bit 0 and onPendingClick's slot (18 is bits 1 and 4).
    int dirty = changed | 6 | (composer.changedInstance(onPendingClick) ? 32 : 16);
    Modifier2 usedModifier;
    if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
      usedModifier = ModifierCompanion.INSTANCE;
      Modifier2 pendingModifier = androidx.compose.ui.platform.a.a(PaddingModifiers.paddingSymmetric(usedModifier, 8.0F, 0.0F, 2), "MainScreenTestTags.PendingLogbookEntriesButton");
      // dirty >> 3 & 14 shifts onPendingClick's slot (bits 4 to 6) down to slot 0, the chip's
      // first parameter; for example a changed callback's 32 becomes 4.
      ChipComposables.chip(onPendingClick, pendingModifier, false, Shapes.rounded(16.0F), null, Borders.stroke(1.0F, ((ThemeColors) composer.consume(ThemeLocals.colors)).primary), new PaddingSpec(16.0F, 16.0F, 16.0F, 16.0F), MainScreenSingletons.pendingButtonContent, composer, dirty >> 3 & 14 | 0x30c00000, 308);
    } else {
      composer.skipToGroupEnd();
      usedModifier = modifier;
    }

    ScopeUpdater scope = composer.endRestartGroup();
    if (scope != null) {
      scope.block = new PendingButtonScopeLambda(usedModifier, onPendingClick, changed);
    }

  }

  public static final void ProfileAndNotifications(int unreadCount, Callback onProfileClick, Callback onNotificationsClick, ComposerHandle composer, int changed) {
    composer.startRestartGroup(-1508736535);
    // unreadCount is compared as an int with changedInt; the body is skipped only when all three
    // slots read unchanged and bit 0 is clear (0x93 masked to 146).
    int dirty = (composer.changedInt(unreadCount) ? 4 : 2)
        | changed
        | (composer.changedInstance(onProfileClick) ? 32 : 16)
        | (composer.changedInstance(onNotificationsClick) ? 256 : 128);
    if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
      ModifierCompanion base = ModifierCompanion.INSTANCE;
      Modifier2 rowModifier = PaddingModifiers.paddingSymmetric(androidx.compose.foundation.layout.b.d(base, 1.0F), 16.0F, 0.0F, 2);
      VerticalAlignment verticalAlignment = FieldStateFormatter.centerVertically;
      RowLayoutPolicy measurePolicy = RowPolicies.rowMeasurePolicy(Arrangements.rowArrangement, verticalAlignment, composer, 54);
      // The row is emitted inline: open a reusable node, create it on first insertion or reuse the
      // existing one, set measure policy, locals, key hash and modifier before emitting the
      // children, and close the node with endGroup(true).
      int compositeKeyHash = Long.hashCode(composer.compoundKeyHash);
      LocalValueMap currentLocalMap = composer.currentLocalMap();
      Modifier2 materializedModifier = ModifierMaterializer.materialize(composer, rowModifier);
      UiNodeFactory.companion.getClass();
      composer.startReusableNode();
      if (composer.inserting) {
        composer.createNode(LayoutNode.W0);
      } else {
        composer.useNode();
      }

      Updaters.set(NodeSetters.setMeasurePolicy, composer, measurePolicy);
      Updaters.set(NodeSetters.setLocalMap, composer, currentLocalMap);
      Integer keyHash = compositeKeyHash;
      Updaters.set(NodeSetters.setCompositeKeyHash, composer, keyHash);
      Updaters.update(composer);
      Updaters.set(NodeSetters.setModifier, composer, materializedModifier);
      Modifier2 profileModifier = androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.b.m(base, 42.0F), "MainScreenTestTags.ProfileButton");
      // dirty >> 3 & 14 moves onProfileClick's slot into slot 0 for the icon button's click
      // callback.
      IconButtons.iconButton(onProfileClick, profileModifier, false, ButtonColorDefaults.colors(ColorPalette.iconBackground, 0L, composer, 14), null, MainScreenSingletons.profileButtonContent, composer, dirty >> 3 & 14 | 0x180030, 52);
      Modifier2 notificationModifier = androidx.compose.ui.platform.a.a(base, "MainScreenTestTags.NotificationsButton");
      // dirty << 3 & 112 moves unreadCount from slot 0 to slot 1, 6 marks the modifier slot, and
      // dirty & 896 keeps onNotificationsClick in slot 2, matching the parameter order modifier,
      // count, callback.
      NotificationButtons.notificationsButton(notificationModifier, unreadCount, onNotificationsClick, composer, dirty << 3 & 112 | 6 | dirty & 896, 0);
      composer.endGroup(true);
    } else {
      composer.skipToGroupEnd();
    }

    ScopeUpdater scope = composer.endRestartGroup();
    if (scope != null) {
      scope.block = new ProfileRowScopeLambda(unreadCount, onProfileClick, onNotificationsClick, changed);
    }

  }

  /**
   * Returns the first ModelStoreOwner tagged on the view or one of its ancestors, nearest first,
   * or null once the walk reaches a parent that is not a View.
   */
  public static final ModelStoreOwner findViewModelStoreOwner(View view) {
    // A null starting view throws at once; inside the loop null only marks the end of the walk.
    view.getClass();
    // Walks up the view tree until a view carries the owner tag
    while (view != null) {
      Object tag = view.getTag(2131296497);
      ModelStoreOwner owner;
      if (tag instanceof ModelStoreOwner) {
        owner = (ModelStoreOwner) tag;
      } else {
        owner = null;
      }
      if (owner != null) {
        return owner;
      }
      ViewParent parent = ViewParents.parentOf(view);
      if (parent instanceof View) {
        view = (View) parent;
        continue;
      }
      view = null;
    }
    return null;
  }

  /**
   * A KeyedTask answers the lookup directly; a WrappingTask is unwrapped recursively through its
   * delegate, giving null when the wrapper delegates to itself or the task is neither kind.
   */
  public static Object resolveSuspend(AbstractTask supplement, ClassKey type) {
    if (supplement instanceof KeyedTask) {
      return ((KeyedTask) supplement).lookup(type);
    }
    if (supplement instanceof WrappingTask) {
      WrappingTask supplementWrapper = (WrappingTask) supplement;
      if (supplementWrapper.delegate() != supplement) {
        WrappingTask inner = supplementWrapper.delegate();
        inner.getClass();
        return resolveSuspend(inner, type);
      }
    }
    return null;
  }
}
