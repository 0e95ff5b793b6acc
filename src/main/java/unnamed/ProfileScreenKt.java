/*
 * Renders the profile screen with the Compose runtime. ProfileContent resolves a ProfileViewModel,
 * collects its state and events, and remembers one callback per ProfileIntent. It hands state
 * fields and callbacks to ProfileScaffold and draws the snackbar and logout dialog beside it from
 * the same state. The smaller composables draw single rows of text or an icon; each one opens a
 * restart group, derives dirty bits from its arguments, skips when nothing changed and leaves a
 * restarter built from its arguments. The last three static methods are plain arithmetic that fits
 * an image size into pixel bounds under a scale mode.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

import java.util.List;

public abstract class ProfileScreenKt {
    public static final ProfileScreenCompanion Companion = new ProfileScreenCompanion((byte) 0);

    /**
     * The body runs only when shouldExecute accepts the force bit i & 1 together with i != 0, so a
     * call with i equal to 0 can reuse the earlier output.
     */
    public static final void showAppVersion(int i, Composer composer) {
        composer.startRestartGroup(-471560037);
        if (composer.shouldExecute(i & 1, i != 0)) {
            Modifier modifier = PaddingModifiers.paddingEdges(androidx.compose.foundation.layout.b.d(ModifierCompanion.INSTANCE, 1.0f), 0.0f, 0.0f, 16.0f, 0.0f, 11);
            String text = Resources2.formattedString(2131755794, new Object[]{"2.10.0"}, composer);
            long fontSize = ColorPalette.sp(16);
            long color = TextColors.VERSION;
            FontWeights weight = FontWeights.VERSION;
            TextStyleConfig style = new TextStyleConfig(color, fontSize, weight, null, 0L, 0, 0L, null, 16777208);
            TextLabel.render(text, modifier, 0L, 0L, null, null, 0L, new TextAlignment(6), 0L, 0, false, 0, 0, null, style, composer, 48, 0, 130044);
        } else {
            composer.skipToGroupEnd();
        }
        // The null check covers groups that get no scope. Otherwise a VersionRestarter built from
        // the same i is stored, so that scope can be run again.
        ComposerScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new VersionRestarter(i);
        }
    }

    public static final void ProfileContent(NavigationController navigationController, ComposeInvokable composeInvokable, ProfileViewModel profileViewModel, Composer composer, int i) {
        composer.startRestartGroup(-1988585193);
        // Each argument gets a three-bit slot above force bit 0. Unchanged sets the slot's low bit
        // (2, 16) and changed sets its middle bit (4, 32). profileViewModel is always marked
        // unchanged through 0x80.
        int dirty = i | (composer.changedInstance(navigationController) ? 4 : 2) | (composer.changed(composeInvokable) ? 32 : 16) | 0x80;
        ProfileViewModel viewModel;
        // 0x93 selects the force bit and the three unchanged bits. The composer may skip only when
        // this reads 146 (2 + 16 + 128), meaning every argument is unchanged and there is no
        // force.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            composer.startDefaults();
            int dirtyDefaults;
            ProfileViewModel resolvedViewModel;
            // If bit 0 of i is set and the defaults are still valid, the caller's viewModel is
            // kept and the defaults group is skipped. Otherwise a view model is fetched from the
            // current ViewModelOwner.
            if ((i & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
                dirtyDefaults = dirty & ~0x380;
                resolvedViewModel = profileViewModel;
            } else {
                // Resolution needs an owner in composition; without one an error is logged and
                // IllegalStateException is thrown.
                ViewModelOwner owner = ViewModelOwners.current(composer);
                if (owner == null) {
                    CoroutineLogger.error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                ViewModelFactory factory = FactoryResolver.resolve(OwnerDefaults.factoryOf(owner), composer);
                CreationExtras extras = OwnerDefaults.extrasOf(owner);
                // The view model is looked up by its class key in the owner's store, using the
                // owner's factory and creation extras.
                resolvedViewModel = (ProfileViewModel) ViewModels.obtain(ClassKeys.of(ProfileViewModel.class), owner, factory, extras, composer);
                // Clearing 0x380 wipes the viewModel slot, so later checks never read it as
                // changed by the caller.
                dirtyDefaults = dirty & ~0x380;
            }
            composer.endDefaults();
            // Each state.getValue call below reads the current ProfileViewState from this holder.
            StateFlowHolder state = StateCollectors.collect(resolvedViewModel.getState(), composer, 8, 3);
            // Remembered values are positional: each rememberedValue call reads the next slot, so
            // these blocks must run in the same order on every composition. A dispatcher is
            // rebuilt only when the view model differs or the slot is empty, which keeps callback
            // identity stable for ProfileScaffold's dirty checks.
            ProfileIntent firstItem = ProfileIntent.FIRST_ITEM;
            boolean firstChanged = composer.changed(resolvedViewModel);
            Object firstRemembered = composer.rememberedValue();
            SentinelValue empty = ComposerSentinels.EMPTY;
            if (firstChanged || firstRemembered == empty) {
                firstRemembered = new IntentDispatcher(resolvedViewModel, firstItem, (byte) 1);
                composer.updateRememberedValue(firstRemembered);
            }
            Callback onFirstItem = (Callback) firstRemembered;
            ProfileIntent secondItem = ProfileIntent.SECOND_ITEM;
            boolean secondChanged = composer.changed(resolvedViewModel);
            Object secondRemembered = composer.rememberedValue();
            if (secondChanged || secondRemembered == empty) {
                secondRemembered = new IntentDispatcher(resolvedViewModel, secondItem, (byte) 1);
                composer.updateRememberedValue(secondRemembered);
            }
            Callback onSecondItem = (Callback) secondRemembered;
            ProfileIntent confirmLogout = ProfileIntent.CONFIRM_LOGOUT;
            boolean confirmChanged = composer.changed(resolvedViewModel);
            Object confirmRemembered = composer.rememberedValue();
            if (confirmChanged || confirmRemembered == empty) {
                confirmRemembered = new IntentDispatcher(resolvedViewModel, confirmLogout, (byte) 1);
                composer.updateRememberedValue(confirmRemembered);
            }
            Callback onConfirmLogout = (Callback) confirmRemembered;
            ProfileIntent dismissLogout = ProfileIntent.DISMISS_LOGOUT;
            boolean dismissChanged = composer.changed(resolvedViewModel);
            Object dismissRemembered = composer.rememberedValue();
            if (dismissChanged || dismissRemembered == empty) {
                dismissRemembered = new IntentDispatcher(resolvedViewModel, dismissLogout, (byte) 1);
                composer.updateRememberedValue(dismissRemembered);
            }
            Callback onDismissLogout = (Callback) dismissRemembered;
            ProfileIntent scaffoldAction = ProfileIntent.SCAFFOLD_ACTION;
            boolean scaffoldChanged = composer.changed(resolvedViewModel);
            Object scaffoldRemembered = composer.rememberedValue();
            if (scaffoldChanged || scaffoldRemembered == empty) {
                scaffoldRemembered = new IntentDispatcher(resolvedViewModel, scaffoldAction, (byte) 1);
                composer.updateRememberedValue(scaffoldRemembered);
            }
            Callback onScaffoldAction = (Callback) scaffoldRemembered;
            // Selection goes through a ViewModelTransform rather than an IntentDispatcher,
            // remembered under the same view model key.
            boolean transformChanged = composer.changed(resolvedViewModel);
            Object transformRemembered = composer.rememberedValue();
            if (transformChanged || transformRemembered == empty) {
                transformRemembered = new ViewModelTransform(resolvedViewModel, (byte) 8);
                composer.updateRememberedValue(transformRemembered);
            }
            Transform onItemSelected = (Transform) transformRemembered;
            UserProfile profile = ((ProfileViewState) state.getValue()).profile;
            ProfileActions selectedLanguage = ((ProfileViewState) state.getValue()).selectedLanguage;
            // The CONFIRM_LOGOUT and DISMISS_LOGOUT callbacks are held back for the dialog below;
            // the scaffold receives only the others.
            ProfileScaffold(profile, selectedLanguage, ((ProfileViewState) state.getValue()).refreshing, onScaffoldAction, onFirstItem, onSecondItem, onItemSelected, composer, 8);
            ErrorState snackBarState = ((ProfileViewState) state.getValue()).snackBarState;
            // Both branches open a replace group under a different key. Switching between showing
            // and hiding the snackbar then replaces slots instead of misaligning them.
            if (snackBarState != null) {
                composer.startReplaceGroup(-1456269677);
                Throwable error = snackBarState.error;
                // failureChanged is 1 only when composeInvokable's slot reads exactly 32, its
                // changed bit. The FailureHandler wrapping it is therefore recreated when the
                // caller passes a new one.
                int failureChanged = (dirtyDefaults & 0x70) != 32 ? 0 : 1;
                Object failureHandler = composer.rememberedValue();
                if (failureChanged != 0 || failureHandler == empty) {
                    failureHandler = new FailureHandler(composeInvokable, null, (byte) 10);
                    composer.updateRememberedValue(failureHandler);
                }
                ErrorSnackbar.show(error, null, (ComposeInvokable) failureHandler, composer, 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1456123605);
                composer.endGroup(false);
            }
            // The dialog branch nests a second replace group inside the first, which is why two
            // endGroup calls close it. A value outside the switch's single case throws.
            if (((ProfileViewState) state.getValue()).dialogState != null) {
                composer.startReplaceGroup(-1456012408);
                switch (of5.$SwitchMap$unnamed$jf5[0]) {
                    case 1: {
                        composer.startReplaceGroup(-1455949292);
                        String h = Resources2.string(2131755798, composer);
                        String h2 = Resources2.string(2131755797, composer);
                        String h3 = Resources2.string(2131755884, composer);
                        // The confirm and dismiss wrappers are remembered against the callbacks
                        // they wrap, so they change only when those callbacks do.
                        boolean confirmCallbackChanged = composer.changed(onConfirmLogout);
                        Object confirmCallback = composer.rememberedValue();
                        if (confirmCallbackChanged || confirmCallback == empty) {
                            confirmCallback = new CallbackWrapper(onConfirmLogout, (byte) 19);
                            composer.updateRememberedValue(confirmCallback);
                        }
                        Callback onConfirm = (Callback) confirmCallback;
                        boolean dismissCallbackChanged = composer.changed(onDismissLogout);
                        Object dismissCallback = composer.rememberedValue();
                        if (dismissCallbackChanged || dismissCallback == empty) {
                            dismissCallback = new CallbackWrapper(onDismissLogout, (byte) 20);
                            composer.updateRememberedValue(dismissCallback);
                        }
                        // The three test tag strings identify the dialog root and its two buttons.
                        ConfirmDialogs.show(h, h2, h3, null, onConfirm, (Callback) dismissCallback, "ProfileScreenTestTags.LogoutConfirmDialogRoot", "ProfileScreenTestTags.LogoutConfirmDialogConfirmButton", "ProfileScreenTestTags.LogoutConfirmDialogDismissButton", composer, 114819072, 8);
                        composer.endGroup(false);
                        composer.endGroup(false);
                        break;
                    }
                    default:
                        throw ClassRegistry.unmatched(230126522, composer, false);
                }
            } else {
                composer.startReplaceGroup(-1455173269);
                composer.endGroup(false);
            }
            // Events are collected as mutable state. The current value is passed as the effect
            // key, so the EventCollector restarts whenever a new event value arrives; the
            // collector also holds the state, the view model and navigationController.
            final MutableState2 xj = StateCollectors.collectMutable(resolvedViewModel.getEvents(), composer);
            Object value = xj.getValue();
            viewModel = resolvedViewModel;
            Effects.launched(new EventCollector(xj, viewModel, null, navigationController, (byte) 27), composer, value);
            // The ResumeTransform is keyed on the exact view model instance through
            // changedInstance and registered through ResumeEffects.
            boolean h4 = composer.changedInstance(viewModel);
            Object resumeRemembered = composer.rememberedValue();
            if (h4 || resumeRemembered == empty) {
                resumeRemembered = new ResumeTransform(viewModel, (byte) 8);
                composer.updateRememberedValue(resumeRemembered);
            }
            ResumeEffects.register(null, (Transform) resumeRemembered, composer, 6);
        } else {
            // On skip the caller's viewModel is reused, so the restarter below still has one to
            // pass.
            composer.skipToGroupEnd();
            viewModel = profileViewModel;
        }
        // The restarter captures the resolved view model together with the original i.
        ComposerScope r = composer.endRestartGroup();
        if (r != null) {
            r.block = new ContentRestarter(navigationController, composeInvokable, viewModel, i, (byte) 26);
        }
    }

    /**
     * Eight arguments feed eight three-bit slots. profileActions is compared by ordinal, with -1
     * standing for null, and the third slot checks a constant false.
     */
    public static final void ProfileScaffold(UserProfile userProfile, ProfileActions profileActions, boolean refreshing, Callback onScaffoldAction, Callback onFirstItem, Callback onSecondItem, Transform onItemSelected, Composer composer, int i) {
        composer.startRestartGroup(-1834375468);
        int dirty = i | (composer.changedInstance(userProfile) ? 4 : 2)
                | (composer.changedInt(profileActions == null ? -1 : profileActions.ordinal()) ? 32 : 16)
                | (composer.changedBoolean(false) ? 256 : 128)
                | (composer.changedBoolean(refreshing) ? 2048 : 1024)
                | (composer.changedInstance(onScaffoldAction) ? 16384 : 8192)
                | (composer.changedInstance(onFirstItem) ? 131072 : 65536)
                | (composer.changedInstance(onSecondItem) ? 1048576 : 524288)
                | (composer.changedInstance(onItemSelected) ? 8388608 : 4194304);
        // 0x492493 holds the force bit and the low bit of all eight slots. 4793490 is 2 + 16 + 128
        // + 1024 + 8192 + 65536 + 524288 + 4194304, meaning every argument is unchanged.
        if (composer.shouldExecute(dirty & 1, (0x492493 & dirty) != 4793490)) {
            // Dirty bits are shifted into the callee's slots so ScreenScaffold can skip on the
            // same knowledge. dirty >> 3 & 0x1c00 moves onScaffoldAction from 0xE000 to the
            // fourth-argument slot, and dirty << 6 & 0x70000 moves refreshing from 0x1C00 to the
            // sixth-argument slot. The content lambda is remembered under a fixed key and captures
            // the profile, the actions and the callbacks.
            ScreenScaffold.render(null, Resources2.string(2131755803, composer), ColorPalette.sp(24), onScaffoldAction, null, refreshing, "ProfileScreenTestTags.Root", null, null, null, false, null, null, ComposableLambdas.remember(22213730, new ComposeScreenLambda(userProfile, profileActions, onSecondItem, onFirstItem, onItemSelected), composer), composer, dirty >> 3 & 0x1c00 | 0x180180 | dirty << 6 & 0x70000, 24576, 16273);
        } else {
            composer.skipToGroupEnd();
        }
        ComposerScope r = composer.endRestartGroup();
        if (r != null) {
            r.block = new ScaffoldRestarter(userProfile, profileActions, refreshing, onScaffoldAction, onFirstItem, onSecondItem, onItemSelected, i);
        }
    }

    /**
     * Renders the formatted resource string with text as its argument. The single slot check
     * (dirty & 3) != 2 lets it skip when text is unchanged.
     */
    public static final void FormattedText(String text, Composer composer, int i) {
        composer.startRestartGroup(-1328111700);
        int dirty = i | (composer.changed(text) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            Modifier modifier = PaddingModifiers.paddingSymmetric(ModifierCompanion.INSTANCE, 16.0f, 0.0f, 2);
            TextLabel.render(Resources2.formattedString(2131755800, new Object[]{text}, composer), modifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                    new TextStyleConfig(TextColors.BODY, ColorPalette.sp(15), FontWeights.CAPTION, null, 0L, 0, 0L, null, 16777208), composer, 48, 0, 131068);
        } else {
            composer.skipToGroupEnd();
        }
        ComposerScope r = composer.endRestartGroup();
        if (r != null) {
            r.block = new StringComposable(text, i, (byte) 16);
        }
    }

    /**
     * dirty << 3 & 0x70 moves userId's slot into LabeledBox's second slot, where userId is passed:
     * a changed id sets 4, which becomes 32.
     */
    public static final void UserIdView(String userId, Composer composer, int i) {
        composer.startRestartGroup(755861849);
        int dirty = (composer.changed(userId) ? 4 : 2) | i;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            LabeledBox.render(androidx.compose.ui.platform.a.a(androidx.compose.foundation.layout.b.h(androidx.compose.foundation.layout.b.d(ModifierCompanion.INSTANCE,
                    1.0f), 40.0f), "ProfileScreenTestTags.UserIdView"), userId, ComposableLambdas.remember(944216181, new StringComposable(userId, (byte) 14), composer),
                    composer, dirty << 3 & 0x70 | 0x186);
        } else {
            composer.skipToGroupEnd();
        }
        ComposerScope r = composer.endRestartGroup();
        if (r != null) {
            r.block = new StringComposable(userId, i, (byte) 15);
        }
    }

    /**
     * Emits a row layout node by hand. A new node is created only while the composer is inserting,
     * otherwise the existing node is reused. The measure policy, locals, key hash and modifier are
     * written before any child is emitted.
     */
    public static final void ProfileHeader(UserProfile userProfile, Composer composer, int i) {
        composer.startRestartGroup(-459285837);
        int dirty = i | (composer.changedInstance(userProfile) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            Modifier modifier = PaddingModifiers.paddingSymmetric(ModifierCompanion.INSTANCE, 16.0f, 0.0f, 2);
            RowMeasurePolicy policy = RowPolicies.create(Arrangements.HORIZONTAL, Alignments.VERTICAL, composer, 0);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalValues locals = composer.currentLocals();
            Modifier materialized = ModifierMaterializer.materialize(composer, modifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNode.W0);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(NodeSetters.MEASURE_POLICY, composer, policy);
            NodeUpdater.set(NodeSetters.LOCALS, composer, locals);
            Integer keyHash = hashCode;
            NodeUpdater.set(NodeSetters.KEY_HASH, composer, keyHash);
            NodeUpdater.flushKeyHash(composer);
            NodeUpdater.set(NodeSetters.MODIFIER, composer, materialized);
            // Children are emitted in order: the icon, a 16-unit spacer, then the name text
            // carrying a WeightModifier.
            ImageComposable.render(Painters.fromResource(2131230871, 6, composer), null, composer, 124);
            Spacers.render(composer, androidx.compose.foundation.layout.b.l(16.0f));
            WeightModifier weight = new WeightModifier();
            // The name is ordered last, first, middle, separated by single spaces; a null part
            // appears as the text null.
            String name = userProfile.lastName + " " + userProfile.firstName + " " + userProfile.middleName;
            TextStyleConfig style;
            style = new TextStyleConfig(TextColors.BODY, ColorPalette.sp(20), FontWeights.TITLE, null, 0L, 0, 0L, null, 16777208);
            TextLabel.render(name, weight, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 131068);
            // endGroup(true) closes the node group opened by startReusableNode.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ComposerScope r = composer.endRestartGroup();
        if (r != null) {
            r.block = new HeaderRestarter(userProfile, i, (byte) 6);
        }
    }

    public static final void JoinedList(List list, Composer composer, int i) {
        composer.startRestartGroup(1657342970);
        int dirty = i | (composer.changed(list) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            // An empty list still opens and closes a replace group under its own key, so the slot
            // table stays aligned when items appear later.
            if (!list.isEmpty()) {
                composer.startReplaceGroup(-1039498705);
                Modifier modifier = PaddingModifiers.paddingSymmetric(ModifierCompanion.INSTANCE, 16.0f, 0.0f, 2);
                // The label resource, a space, then the items joined with a comma and a space; for
                // example, items a and b end the line with a, b.
                String text = Resources2.string(2131755795, composer) + " " + CollectionJoins.join(list, ", ", null, null, null, 62);
                TextStyleConfig style;
                style = new TextStyleConfig(TextColors.BODY, ColorPalette.sp(15), FontWeights.CAPTION, null, 0L, 0, 0L, null, 16777208);
                TextLabel.render(text, modifier, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 131068);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1039130456);
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        ComposerScope r = composer.endRestartGroup();
        if (r != null) {
            r.block = new ListRestarter(list, i, (byte) 2);
        }
    }

    /**
     * Returns width and height packed in one long. Unless spec is ORIGINAL, both values come from
     * spec through toPixels. Each is then capped by a PixelDimension bound, unless it is one of
     * the MIN_VALUE or MAX_VALUE sentinels. Height is masked to 32 bits so a negative value cannot
     * spill sign bits into the width half; width 300 and height 200 pack to 300L << 32 | 200.
     */
    public static final long resolveSize(int width, int height, SizeSpec spec, ScaleMode mode, SizeSpec bounds) {
        if (!Equality.areEqual(spec, SizeSpec.ORIGINAL)) {
            width = toPixels(spec.width, mode);
            height = toPixels(spec.height, mode);
        }
        Dimension maxWidth = bounds.width;
        Dimension maxHeight = bounds.height;
        if (maxWidth instanceof PixelDimension && width != Integer.MIN_VALUE && width != Integer.MAX_VALUE) {
            int limit = ((PixelDimension) maxWidth).px;
            if (width > limit) {
                width = limit;
            }
        }
        if (maxHeight instanceof PixelDimension && height != Integer.MIN_VALUE && height != Integer.MAX_VALUE) {
            int limit = ((PixelDimension) maxHeight).px;
            if (height > limit) {
                height = limit;
            }
        }
        // width in the high 32 bits, height in the low 32 bits
        return (long) width << 32 | height & 0xffffffffL;
    }

    /**
     * Ordinal 0 takes the larger of the two ratios so the source covers the target, and ordinal 1
     * takes the smaller so it fits inside. Any pixel bound then lowers the result. With a 200 by
     * 100 source and a 100 by 100 target the ratios are 0.5 and 1.0, giving 1.0 or 0.5. A width
     * bound of 150 px caps the scale at 150 / 200 = 0.75.
     */
    public static final double scaleFactor(int srcWidth, int srcHeight, int dstWidth, int dstHeight, ScaleMode mode, SizeSpec bounds) {
        double sourceWidth = srcWidth;
        double widthRatio = dstWidth / sourceWidth;
        double sourceHeight = srcHeight;
        double heightRatio = dstHeight / sourceHeight;
        int ordinal = mode.ordinal();
        double scale;
        // Other ordinals go to WhenErrors.noBranch and yield 0.0 if it returns.
        if (ordinal != 0) {
            if (ordinal != 1) {
                WhenErrors.noBranch();
                return 0.0;
            }
            scale = Math.min(widthRatio, heightRatio);
        } else {
            scale = Math.max(widthRatio, heightRatio);
        }
        Dimension maxWidth = bounds.width;
        if (maxWidth instanceof PixelDimension) {
            double limit = ((PixelDimension) maxWidth).px / sourceWidth;
            if (scale > limit) {
                scale = limit;
            }
        }
        Dimension maxHeight = bounds.height;
        // The height cap is applied last, so it wins when both bounds limit the scale.
        if (maxHeight instanceof PixelDimension) {
            double limit = ((PixelDimension) maxHeight).px / sourceHeight;
            if (scale > limit) {
                return limit;
            }
        }
        return scale;
    }

    /**
     * A PixelDimension gives its px directly. Any other dimension becomes a sentinel, MIN_VALUE
     * for ordinal 0 and MAX_VALUE for ordinal 1, which resolveSize then leaves uncapped.
     */
    public static int toPixels(Dimension dimension, ScaleMode mode) {
        if (dimension instanceof PixelDimension) {
            return ((PixelDimension) dimension).px;
        }
        int ordinal = mode.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                return Integer.MAX_VALUE;
            }
            WhenErrors.noBranch();
            return 0;
        }
        return Integer.MIN_VALUE;
    }
}
