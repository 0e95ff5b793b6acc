/*
 * Builds the entries list screen in Compose. EntriesCommonListScreen resolves an
 * EntriesCommonViewModel and caches one callback per user action. It shows a timer section when
 * the state asks for one, then passes the state and callbacks to ScreenRoot and the dialogs. It
 * also hands the view model's effects and the navigator to an ImageEffect. Each composable folds
 * its parameter checks into a dirty mask and registers an updater holding its original arguments,
 * and a column lookup and a modifier extension sit alongside.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

import java.util.ArrayList;
import java.util.List;

public abstract class EntriesCommonListScreenKt {
   public static final void EntriesActionBar(boolean newEntryEnabled, pt2 onNewEntry, pt2 onBack, nv2 composer, int changed) {
      composer.a0(27143325);
      // Each check sets one of two bits per parameter: 4 or 2 for newEntryEnabled depending on
      // composer.g, then 32 or 16 for onNewEntry and 256 or 128 for onBack depending on
      // composer.h.
      int dirty = changed | (composer.g(newEntryEnabled) ? 4 : 2) | (composer.h(onNewEntry) ? 32 : 16) | (composer.h(onBack) ? 256 : 128);
      // 146 is 2+16+128, so the second argument to composer.P is false only when every check
      // picked its lower bit and bit 1 of changed is clear. 147 adds that bit 1.
      if (composer.P(dirty & 1, (dirty & 147) != 146)) {
         Spacers.VerticalSpacer(16.0F, null, composer, 6);
         bg4 baseModifier = bg4.b;
         eg4 newEntryModifier = androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.b.d(baseModifier, 1.0F), "EntriesCommonListScreenTestTags.NewEntryButton");
         // The flags move dirty bits into PrimaryButton's positions: dirty << 9 & 7168 turns the
         // enabled bit 4 or 2 into 2048 or 1024. dirty << 12 & 458752 turns onNewEntry's 32 or 16
         // into 131072 or 65536.
         AppButtons.PrimaryButton(newEntryModifier, 2131755654, null, newEntryEnabled, null, onNewEntry, composer, dirty << 9 & 7168 | 6 | dirty << 12 & 458752, 20);
         Spacers.VerticalSpacer(4.0F, null, composer, 6);
         eg4 paddedModifier = xo8.l(baseModifier, 16.0F, 0.0F, 16.0F, 16.0F, 2);
         eg4 backModifier = androidx.compose.ui.platform.a.a(paddedModifier, "EntriesCommonListScreenTestTags.BackButton");
         // Shifting by 6 and masking with 57344 carries onBack's bit 256 or 128 to 16384 or 8192
         // for SecondaryButton.
         int shiftedDirty = dirty << 6;
         AppButtons.SecondaryButton(backModifier, 2131755121, null, false, onBack, composer, shiftedDirty & 57344 | 6, 12);
      } else {
         composer.S();
      }

      en5 scope = composer.r();
      // The updater gets the caller's changed value, not dirty.
      if (scope != null) {
         scope.d = new ActionBarUpdater(newEntryEnabled, onNewEntry, onBack, changed, (byte)1);
      }

   }

   public static final void EntriesCommonListScreen(final NavigationController navigator, EntriesCommonViewModel viewModel, nv2 composer, int changed) {
      composer.a0(1220387998);
      // Bit 16 is always set for the viewModel slot, so dirty & 19 equals 18 only when
      // composer.h(navigator) is false and bit 1 of changed is clear.
      int dirty = (composer.h(navigator) ? 4 : 2) | changed | 16;
      EntriesCommonViewModel resolvedViewModel;
      if (composer.P(dirty & 1, (dirty & 19) != 18)) {
         composer.U();
         // When bit 1 of changed is set and composer.z() is false, the passed viewModel is kept.
         // Otherwise a view model is obtained through hc9.e, using the owner from jv3.a together
         // with the factory and extras derived from that owner.
         if ((changed & 1) != 0 && !composer.z()) {
            composer.S();
            resolvedViewModel = viewModel;
         } else {
            kg7 owner = jv3.a(composer);
            if (owner == null) {
               CoroutineErrors.fail("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
               return;
            }

            hg7 factory = mx8.a(ic9.g(owner), composer);
            zm1 extras = ic9.f(owner);
            resolvedViewModel = (EntriesCommonViewModel)hc9.e(go5.a(EntriesCommonViewModel.class), owner, factory, extras, composer);
         }

         composer.q();
         lg6 state = ls8.c(resolvedViewModel.getState(), composer, 8, 3);
         Target backTarget = Target.BACK;
         boolean invalid = composer.f(resolvedViewModel);
         Object remembered = composer.M();
         df8 empty = o71.a;
         // Every callback below follows this pattern: the value from composer.M is reused unless
         // composer.f(resolvedViewModel) is true or the value is the o71.a marker. In that case a
         // new callback bound to the view model is built and stored with composer.j0. The three
         // timer callbacks differ only in the Target they carry.
         if (invalid || remembered == empty) {
            remembered = new TextFieldValueHolder(resolvedViewModel, backTarget, (byte)1);
            composer.j0(remembered);
         }

         pt2 onBack = (pt2)remembered;
         invalid = composer.f(resolvedViewModel);
         remembered = composer.M();
         if (invalid || remembered == empty) {
            remembered = new ChannelSendFunction(resolvedViewModel, (byte)0);
            composer.j0(remembered);
         }

         rt2 onEntrySelected = (rt2)remembered;
         invalid = composer.f(resolvedViewModel);
         remembered = composer.M();
         if (invalid || remembered == empty) {
            remembered = new SubmitHandler(resolvedViewModel, (byte)0);
            composer.j0(remembered);
         }

         hu2 onEntryEvent = (hu2)remembered;
         invalid = composer.f(resolvedViewModel);
         remembered = composer.M();
         if (invalid || remembered == empty) {
            remembered = new TextFieldValueHolder(resolvedViewModel, SharedInstance.INSTANCE, (byte)1);
            composer.j0(remembered);
         }

         pt2 onNewEntry = (pt2)remembered;
         invalid = composer.f(resolvedViewModel);
         remembered = composer.M();
         if (invalid || remembered == empty) {
            remembered = new ChannelSendFunction(resolvedViewModel, (byte)1);
            composer.j0(remembered);
         }

         rt2 onDialogEvent = (rt2)remembered;
         Target openTimerTarget = Target.OPEN_TIMER;
         invalid = composer.f(resolvedViewModel);
         remembered = composer.M();
         if (invalid || remembered == empty) {
            remembered = new TextFieldValueHolder(resolvedViewModel, openTimerTarget, (byte)1);
            composer.j0(remembered);
         }

         pt2 onTimerOpen = (pt2)remembered;
         Target stopTimerTarget = Target.STOP_TIMER;
         invalid = composer.f(resolvedViewModel);
         remembered = composer.M();
         if (invalid || remembered == empty) {
            remembered = new TextFieldValueHolder(resolvedViewModel, stopTimerTarget, (byte)1);
            composer.j0(remembered);
         }

         pt2 onTimerStop = (pt2)remembered;
         Target discardTimerTarget = Target.DISCARD_TIMER;
         invalid = composer.f(resolvedViewModel);
         remembered = composer.M();
         if (invalid || remembered == empty) {
            remembered = new TextFieldValueHolder(resolvedViewModel, discardTimerTarget, (byte)1);
            composer.j0(remembered);
         }

         pt2 onTimerDiscard = (pt2)remembered;
         y99.a(false, onBack, composer, 0, 1);
         // The timer section is emitted only when timerData.visible is true, and state.getValue()
         // is read again for each field.
         if (((EntriesCommonScreenViewState)state.getValue()).timerData.visible) {
            composer.Y(-317930209);
            String title = ((EntriesCommonScreenViewState)state.getValue()).timerData.title;
            // A null title is shown as an empty string.
            String text = title == null ? "" : title;
            TimerSections.TimerSection(text, ((EntriesCommonScreenViewState)state.getValue()).timerData.running, ((EntriesCommonScreenViewState)state.getValue()).timerData.paused, onTimerStop, onTimerDiscard, onTimerOpen, composer, 0);
            composer.p(false);
         } else {
            composer.Y(-317556380);
            composer.p(false);
         }

         ScreenRoot((EntriesCommonScreenViewState)state.getValue(), onEntryEvent, onEntrySelected, onNewEntry, onBack, composer, 0);
         EntriesDialogs.Dialogs(((EntriesCommonScreenViewState)state.getValue()).dialogState, ((EntriesCommonScreenViewState)state.getValue()).logbookId, onDialogEvent, composer, 0);
         xj4 effects = ls8.d(resolvedViewModel.getEffects(), composer);
         Object effect = effects.getValue();
         // The current effect value is passed to oh8.d together with an ImageEffect that holds the
         // effects, the view model and the navigator.
         oh8.d(new ImageEffect(effects, resolvedViewModel, null, navigator, (byte)0), composer, effect);
      } else {
         composer.S();
         resolvedViewModel = viewModel;
      }

      en5 scope = composer.r();
      if (scope != null) {
         // Stores resolvedViewModel, which is the passed viewModel whenever the body was skipped.
         scope.d = new ScreenUpdater((byte)24, changed, navigator, resolvedViewModel);
      }

   }

   public static final void ScreenRoot(EntriesCommonScreenViewState viewState, hu2 onEntryEvent, rt2 onEntrySelected, pt2 onNewEntry, pt2 onBack, nv2 composer, int changed) {
      composer.a0(876516104);
      int dirty = changed | (composer.f(viewState) ? 4 : 2) | (composer.h(onEntryEvent) ? 32 : 16) | (composer.h(onEntrySelected) ? 256 : 128) | (composer.h(onNewEntry) ? 2048 : 1024) | (composer.h(onBack) ? 16384 : 8192);
      // 9362 is 2+16+128+1024+8192, the lower bit of all five checks, and 9363 adds bit 1. So the
      // second argument to composer.P is false only in that one case.
      if (composer.P(dirty & 1, (dirty & 9363) != 9362)) {
         // The scaffold receives viewState.isLoading and the root test tag. The content lambda,
         // keyed 1588128534, captures the state and all four callbacks.
         ScaffoldComposables.ScreenScaffold(null, null, 0L, null, null, viewState.isLoading, "EntriesCommonListScreenTestTags.Root", null, null, null, false, null, null, zo7.d(1588128534, new ComposeScreenLambda(viewState, onEntryEvent, onEntrySelected, onNewEntry, onBack), composer), composer, 1572864, 24576, 16287);
      } else {
         composer.S();
      }

      en5 scope = composer.r();
      if (scope != null) {
         scope.d = new ScreenRootUpdater(viewState, onEntryEvent, onEntrySelected, onNewEntry, onBack, changed);
      }

   }

   public static final void EntriesList(final l31 scope, final boolean enabled, final List entries, final hu2 onEntryEvent, final rt2 onEntrySelected, nv2 composer, int changed) {
      composer.a0(-322475214);
      int dirty;
      // Here each parameter is checked only when its bits in changed are zero, for example scope
      // when changed & 6 is 0. Otherwise the caller's bits are taken as they are.
      if ((changed & 6) == 0) {
         dirty = (composer.f(scope) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 48) == 0) {
         dirty |= composer.g(enabled) ? 32 : 16;
      }

      if ((changed & 384) == 0) {
         // When bit 512 of changed is set, the list is checked with composer.h, otherwise with
         // composer.f.
         dirty |= ((changed & 512) == 0 ? composer.f(entries) : composer.h(entries)) ? 256 : 128;
      }

      if ((changed & 3072) == 0) {
         dirty |= composer.h(onEntryEvent) ? 2048 : 1024;
      }

      if ((changed & 24576) == 0) {
         dirty |= composer.h(onEntrySelected) ? 16384 : 8192;
      }

      if (composer.P(dirty & 1, (dirty & 9363) != 9362)) {
         // dirty >> 6 & 14 moves the entries bits down for z09.q: 128 becomes 2, 256 becomes 4 and
         // 512 becomes 8.
         jf6 entriesState = z09.q(entries, composer, dirty >> 6 & 14);
         eg4 modifier = androidx.compose.ui.platform.a.a(l31.c(scope, androidx.compose.foundation.layout.b.c), "EntriesCommonListScreenTestTags.ListView");
         // The row lambda is rebuilt when composer.f(entriesState) is true, or when the enabled
         // (32), onEntryEvent (2048) or onEntrySelected (16384) check picked its upper bit.
         // Comparing each masked field with that upper bit tests exactly it.
         boolean invalid = composer.f(entriesState) | (dirty & 112) == 32 | (dirty & 7168) == 2048 | (dirty & 57344) == 16384;
         Object remembered = composer.M();
         if (invalid || remembered == o71.a) {
            CameraUiTask content = new CameraUiTask((byte)2, entriesState, onEntryEvent, onEntrySelected, enabled);
            composer.j0(content);
            remembered = content;
         }

         m99.c(modifier, null, null, null, null, null, false, null, (rt2)remembered, composer, 0, 510);
      } else {
         composer.S();
      }

      en5 restartScope = composer.r();
      if (restartScope != null) {
         // The restart updater gets the caller's changed value, not dirty.
         restartScope.d = new ContentWrapper(scope, enabled, entries, onEntryEvent, onEntrySelected, changed);
      }

   }

   public static final void EmptyEntriesMessage(pt2 onClick, nv2 composer, int changed) {
      composer.a0(647876693);
      int dirty = changed | (composer.h(onClick) ? 4 : 2);
      // With only onClick checked, dirty & 3 equals 2 only when composer.h(onClick) was false and
      // bit 1 of changed is clear.
      if (composer.P(dirty & 1, (dirty & 3) != 2)) {
         bg4 baseModifier = bg4.b;
         eg4 clickableModifier = androidx.compose.foundation.b.c(androidx.compose.foundation.layout.b.d(baseModifier, 1.0F), false, null, null, onClick, 15);
         i70 alignment = mj2.q0;
         rv5 measurePolicy = qv5.a(ur.a, alignment, composer, 48);
         int compoundKeyHash = Long.hashCode(composer.T);
         o75 localMap = composer.l();
         eg4 materializedModifier = i18.f(composer, clickableModifier);
         composer.c0();
         if (composer.S) {
            composer.k(LayoutNode.W0);
         } else {
            composer.m0();
         }

         // Apply measure policy, locals, key hash and modifier to the emitted layout node
         jb9.d(lh4.l0, composer, measurePolicy);
         jb9.d(lh4.k0, composer, localMap);
         Integer hashKey = compoundKeyHash;
         jb9.d(lh4.m0, composer, hashKey);
         jb9.c(composer);
         jb9.d(lh4.j0, composer, materializedModifier);
         // The message text comes from string resource 2131755656, padded by 16, with q89.d(14) in
         // its text style.
         du6.b(o59.h(2131755656, composer), xo8.h(baseModifier, 16.0F), s21.a, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, new wu6(0L, q89.d(14), fq2.l0, null, 0L, 0, 0L, null, 16777209), composer, 48, 12582912, 131064);
         composer.p(true);
      } else {
         composer.S();
      }

      en5 scope = composer.r();
      if (scope != null) {
         scope.d = new EmptyMessageUpdater(onClick, changed, (byte)2);
      }

   }

   /**
    * Returns the index ro8.a finds for name when it is zero or more. For any negative result, it
    * collects every column name of statement in order and throws IllegalArgumentException. For
    * example, asking for 'age' gives a message starting Column 'age' does not exist, followed by
    * the joined names.
    */
   public static final int getColumnIndexOrThrow(bl6 statement, String name) {
      int index = ro8.a(statement, name);
      if (index >= 0) {
         return index;
      } else {
         int columnCount = statement.getColumnCount();
         // The list is sized to columnCount up front because exactly that many names are added.
         ArrayList columnNames = new ArrayList<>(columnCount);

         for(int i = 0; i < columnCount; ++i) {
            columnNames.add(statement.getColumnName(i));
         }

         String joined = j21.K(columnNames, null, null, null, null, 63);
         StringBuilder message = new StringBuilder("Column '");
         message.append(name);
         message.append("' does not exist. Available columns: [");
         message.append(joined);
         message.append("]");
         throw new IllegalArgumentException(message.toString());
      }
   }

   /**
    * Chains a ScrollHandler wrapping handler onto modifier through modifier.d and returns the
    * result.
    */
   public static final eg4 withScrollHandler(eg4 modifier, rt2 handler) {
      return modifier.d(new ScrollHandler(handler));
   }
}
