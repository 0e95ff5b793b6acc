/*
 * Builds three button variants and one dialog selector on a Composer that tracks groups,
 * remembered values and per-parameter change masks. outlinedButton and textButton resolve their
 * own defaults (colors, shape, border, interaction source) and then call baseButton with a
 * defaults mask of 0. baseButton picks container and content colors from enabled, animates a
 * shadow elevation from the latest recorded interaction, and passes everything to
 * ComponentsKt.surface. showLogbookDialog turns a DialogUiState's model kind and send result into
 * at most one alert or confirm dialog. Each composable opens a restart group first, closes every
 * startReplaceGroup with end(false), and before returning stores a block on the ScopeUpdater that
 * reruns it with the same arguments.
 */
package unnamed;

/**
 * Has only static methods, so no instance is ever needed; being abstract, it cannot be created
 * directly.
 */
public abstract class ComponentHelpers {
    /**
     * Shared body of the buttons: `changed` carries per-parameter change information from the
     * caller, and `defaults` has bit 1<<i set for each parameter i that should take its default.
     * For example, defaults = 0x90 asks for default colors (0x10) and default shape (0x80). The
     * other buttons in this class pass defaults 0 after resolving every default themselves.
     */
    public static final void baseButton(Callback onClick, Modifier2 modifier, boolean enabled, InteractionSource interactionSource, ColorScheme colors, Elevation elevation, BorderStroke border, Density shape, ComposeInvokable content, Composer composer, int changed, int defaults) {
        // Opens the restart group that endRestartGroup closes at the bottom; both the executed and
        // the skipped branch must reach that call so the group tree stays balanced.
        composer.startRestartGroup(-1310015664);
        // Each parameter owns a 3-bit slot in the dirty mask that records whether it changed.
        int dirty;
        // Slot 0 sits at bits 1-3 and holds onClick. When the caller left the slot's two low bits
        // clear, the value is compared here and the slot gets value 2 if it changed or value 1 if
        // not, written into dirty as 4 or 2.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(onClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        Modifier2 modifier2;
        // A defaulted parameter gets slot value 3, here 0x30 for the modifier at bits 4-6, and is
        // not compared because the default replaces whatever was passed; value 3 also counts as
        // unchanged in the skip test below.
        if (modifierDefault != 0) {
            dirty |= 0x30;
            modifier2 = modifier;
        } else if ((changed & 0x30) == 0) {
            modifier2 = modifier;
            dirty |= composer.changed(modifier) ? 32 : 16;
        } else {
            modifier2 = modifier;
        }
        // enabled sits at bits 7-9: 0x180 when defaulted, otherwise 256 if it changed and 128 if
        // it did not.
        int enabledDefault = defaults & 4;
        if (enabledDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.changed(enabled) ? 256 : 128;
        }
        InteractionSource interactionSource2;
        // For interactionSource, colors and elevation a defaulted parameter gets slot value 1
        // (1024, 8192, 65536) instead of 3, so the slot can be cleared later once the default is
        // actually computed.
        if ((changed & 0xc00) == 0) {
            int bits;
            if ((defaults & 8) == 0) {
                interactionSource2 = interactionSource;
                if (composer.changed(interactionSource)) {
                    bits = 2048;
                } else {
                    bits = 1024;
                }
            } else {
                interactionSource2 = interactionSource;
                bits = 1024;
            }
            dirty |= bits;
        } else {
            interactionSource2 = interactionSource;
        }
        ColorScheme colors2;
        if ((changed & 0x6000) == 0) {
            int bits;
            if ((defaults & 0x10) == 0) {
                colors2 = colors;
                if (composer.changed(colors)) {
                    bits = 16384;
                } else {
                    bits = 8192;
                }
            } else {
                colors2 = colors;
                bits = 8192;
            }
            dirty |= bits;
        } else {
            colors2 = colors;
        }
        Elevation elevation2;
        if ((0x30000 & changed) == 0) {
            int bits;
            if ((defaults & 0x20) == 0) {
                elevation2 = elevation;
                if (composer.changed(elevation)) {
                    bits = 131072;
                } else {
                    bits = 65536;
                }
            } else {
                elevation2 = elevation;
                bits = 65536;
            }
            dirty |= bits;
        } else {
            elevation2 = elevation;
        }
        // border at bits 19-21 and shape at bits 22-24 follow the value-3 pattern used for
        // modifier and enabled.
        int borderDefault = defaults & 0x40;
        BorderStroke border2;
        if (borderDefault != 0) {
            dirty |= 0x180000;
            border2 = border;
        } else if ((0x180000 & changed) == 0) {
            border2 = border;
            dirty |= composer.changed(border) ? 1048576 : 524288;
        } else {
            border2 = border;
        }
        int shapeDefault = defaults & 0x80;
        if (shapeDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= composer.changed(shape) ? 8388608 : 4194304;
        }
        // The slot at bits 25-27 is compared against null instead of a parameter, or set to 3 when
        // defaults bit 0x100 is present.
        if ((defaults & 0x100) != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= composer.changed(null) ? 67108864 : 33554432;
        }
        // content occupies slot 9 at bits 28-30, is compared by instance, and has no default bit.
        if ((0x30000000 & changed) == 0) {
            dirty |= composer.changedInstance(content) ? 536870912 : 268435456;
        }
        boolean trueValue = true;
        Density shape2;
        // Skip test: 0x12492493 keeps bit 0 plus the lowest bit of each of the ten slots, and
        // 306783378 is 0x12492492, that same pattern with bit 0 clear. The body is therefore
        // skipped only when bit 0 is clear and every slot holds 1 or 3. Example: if only content
        // changed, its slot holds 2, bit 28 is clear, the masked value differs from 306783378, and
        // the body runs.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378)) {
            composer.startDefaults();
            // When bit 0 of changed is set and the composer reports the defaults as still valid,
            // the defaults group is skipped and the passed values are kept. The slots of
            // parameters flagged as defaulted are then zeroed (for example, ~0x1c00 clears bits
            // 10-12), so they no longer claim a definite state.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 8) != 0) {
                    dirty &= ~0x1c00;
                }
                if ((defaults & 0x10) != 0) {
                    dirty &= ~0xe000;
                }
                if ((defaults & 0x20) != 0) {
                    dirty &= ~0x70000;
                }
                shape2 = shape;
            } else {
                // Otherwise every parameter whose defaults bit is set is replaced here. The slots
                // of interactionSource, colors and elevation are cleared as well, because their
                // new values come from a default rather than from the caller's comparison.
                if (modifierDefault != 0) {
                    modifier2 = ModifierCompanion.empty;
                }
                if (enabledDefault != 0) {
                    enabled = true;
                }
                if ((defaults & 8) != 0) {
                    interactionSource2 = InteractionFactory.create(IndicationDefaults.standard, composer);
                    dirty &= ~0x1c00;
                }
                if ((defaults & 0x10) != 0) {
                    // Default filled colors are derived from the LocalSettings value read through
                    // composer.consume, so they follow that local rather than any argument.
                    colors2 = ComponentDefaults.filledColors((LocalSettings) composer.consume(Locals.settings));
                    dirty &= ~0xe000;
                }
                if ((defaults & 0x20) != 0) {
                    elevation2 = ComponentDefaults.elevation(31);
                    dirty &= ~0x70000;
                }
                if (borderDefault != 0) {
                    border2 = null;
                }
                // shape2 receives the shared ComponentDefaults.shape only when defaulted;
                // otherwise it keeps the passed shape.
                shape2 = shapeDefault != 0 ? ComponentDefaults.shape : shape;
            }
            composer.endDefaults();
            // On first composition the remembered slot holds the EMPTY sentinel and
            // StringUtil.rememberHolder supplies the padding object; on later passes the stored
            // value is reused.
            composer.startReplaceGroup(1691738187);
            Object rememberedValue = composer.rememberedValue();
            EmptyMarker empty = ComposerSentinels.EMPTY;
            ButtonContentPadding padding = (ButtonContentPadding) (rememberedValue == empty ? StringUtil.rememberHolder(composer) : rememberedValue);
            composer.end(false);
            long containerColor;
            // Both colors switch together on enabled, so a disabled button uses the disabled
            // container and content colors from the same scheme.
            if (enabled) {
                containerColor = colors2.containerColor;
            } else {
                containerColor = colors2.disabledContainerColor;
            }
            long contentColor;
            if (enabled) {
                contentColor = colors2.contentColor;
            } else {
                contentColor = colors2.disabledContentColor;
            }
            ValueHolder animatables;
            // With no elevation there is no animation and the shadow ends up 0. Each branch opens
            // its own replace group under its own key, so the remembered values of the animated
            // branch are not reused by the other branch.
            if (elevation2 == null) {
                composer.startReplaceGroup(1691921830);
                composer.end(false);
                animatables = null;
            } else {
                composer.startReplaceGroup(-499611205);
                // Repacks two slots into a small mask. enabled moves from bits 7-9 down by 6 to
                // bits 1-3, and elevation moves from bits 16-18 down by 9 to bits 7-9. Example:
                // enabled changed puts 0x100 in dirty, which becomes 4 here.
                int elevationDirty = dirty >> 6 & 0xe | dirty >> 9 & 0x380;
                Object rememberedValue2 = composer.rememberedValue();
                // signatureState is created once and reused; its last element decides the target
                // elevation below.
                if (rememberedValue2 == empty) {
                    rememberedValue2 = new SignatureState();
                    composer.updateRememberedValue(rememberedValue2);
                }
                SignatureState signatureState = (SignatureState) rememberedValue2;
                // A new SuspendCase holding padding and signatureState is remembered whenever
                // padding compares as changed. It is then launched together with padding.
                boolean changedInstance = composer.changed(padding);
                Object rememberedValue3 = composer.rememberedValue();
                if (changedInstance || rememberedValue3 == empty) {
                    rememberedValue3 = new SuspendCase(padding, signatureState, null, (byte) 13);
                    composer.updateRememberedValue(rememberedValue3);
                }
                EffectFactory.launchedEffect((SuspendBlock) rememberedValue3, composer, padding);
                // lastOrNull makes the most recent entry win; an empty signatureState gives null.
                ProgressSource pressedInteraction = (ProgressSource) CollectionsKt.lastOrNull(signatureState);
                float targetValue;
                // When enabled, the target is pressedElevation for ActiveSource, hoveredElevation
                // for PausedSource and 0 for IdleSource. Anything else, including null, gets
                // defaultElevation, and a disabled button always targets 0.
                if (enabled) {
                    if (pressedInteraction instanceof ActiveSource) {
                        targetValue = elevation2.pressedElevation;
                    } else if (pressedInteraction instanceof PausedSource) {
                        targetValue = elevation2.hoveredElevation;
                    } else if (!(pressedInteraction instanceof IdleSource)) {
                        targetValue = elevation2.defaultElevation;
                    } else {
                        targetValue = 0.0F;
                    }
                } else {
                    targetValue = 0.0F;
                }
                Object rememberedValue4 = composer.rememberedValue();
                // The AnimationRunner is created once, with the first target as its start value.
                // Later targets do not recreate it; they reach it through the EffectBlock instead.
                if (rememberedValue4 == empty) {
                    rememberedValue4 = new AnimationRunner(new Dp(targetValue), EasingCurves.dpConverter, null, 12);
                    composer.updateRememberedValue(rememberedValue4);
                }
                AnimationRunner animator = (AnimationRunner) rememberedValue4;
                Dp key1 = new Dp(targetValue);
                // The effect block is rebuilt when the animator, the target, enabled, elevation or
                // the last interaction changed. For enabled, ((mask & 0xe) ^ 6) > 4 holds only
                // when the slot is 0 or has its top bit set, and only then is the composer asked;
                // otherwise a slot written as 4 alone means changed. Example: slot 0 gives 0 ^ 6 =
                // 6 > 4, so composer.changed(enabled) decides. The elevation term does the same at
                // bits 7-9 with 0x180 and 256.
                boolean invalid = composer.changedInstance(animator) | composer.changed(targetValue)
                        | ((elevationDirty & 0xe ^ 6) > 4 && composer.changed(enabled) || (elevationDirty & 6) == 4)
                        | (((elevationDirty & 0x380 ^ 0x180) <= 256 || !composer.changed(elevation2)) && (elevationDirty & 0x180) != 256 ? false : trueValue)
                        | composer.changedInstance(pressedInteraction);
                Object rememberedValue5 = composer.rememberedValue();
                if (invalid || rememberedValue5 == empty) {
                    rememberedValue5 = new EffectBlock(animator, targetValue, enabled, elevation2, pressedInteraction, null);
                    composer.updateRememberedValue(rememberedValue5);
                }
                // The effect is launched with the target Dp as its key argument, while the block
                // itself carries animator, target, enabled, elevation and interaction.
                EffectFactory.launchedEffect((SuspendBlock) rememberedValue5, composer, key1);
                // The animator's holder is kept so that the current animated value, not the
                // target, becomes the shadow.
                animatables = animator.holder;
                composer.end(false);
            }
            // Reads the current Dp value from the holder's state; with no elevation the shadow is
            // 0.
            float shadowElevation = animatables != null ? ((Dp) animatables.valueState.getValue()).value : 0.0F;
            Object rememberedValue6 = composer.rememberedValue();
            // One ResetTransform is remembered for this call site and reused as the semantics
            // transform on every pass.
            if (rememberedValue6 == empty) {
                rememberedValue6 = new ResetTransform((byte) 4);
                composer.updateRememberedValue(rememberedValue6);
            }
            Modifier2 modifierStart = ModifierFactory.semantics(modifier2, false, (Transform) rememberedValue6);
            // ContentBuilder receives the content color, the resolved shape and the content, and
            // rememberLambda keeps the result under a fixed key.
            ComposableFunction block = ComposeFactory.rememberLambda(-535639973, new ContentBuilder((byte) 0, contentColor, shape2, content), composer);
            // The forwarded flags keep the onClick, enabled and interactionSource slots in place
            // (0x1f8e covers bits 1-3 and 7-12). The slot at bits 19-21 moves up six places to
            // bits 25-27, and the modifier slot is dropped. The final 64 is passed unchanged.
            ComponentsKt.surface(onClick, modifierStart, enabled, interactionSource2, containerColor, contentColor, shadowElevation, border2, padding, block, composer, (dirty & 0x1f8e) | ((dirty << 6) & 0xe000000), 64);
        } else {
            // Skipped: nothing inside is recomposed, and shape2 keeps the passed shape so the
            // restart block below has a value.
            composer.skipToGroupEnd();
            shape2 = shape;
        }
        // A null result means no restart block is installed. Otherwise ComposableAdapter reruns
        // baseButton with the resolved values and the original changed and defaults.
        ScopeUpdater endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new ComposableAdapter(onClick, modifier2, enabled, interactionSource2, colors2, elevation2, border2, shape2, content, changed, defaults);
        }
    }

    /**
     * Shows at most one dialog, chosen by dialog.model.kind: a photo-error alert, a leave
     * confirmation, two plain alerts, or a send-result alert built from model.result. Nothing is
     * shown when model is null, or for the result kind when the result is null or a ResultSuccess.
     */
    public static final void showLogbookDialog(DialogUiState dialog, Callback onDismiss, Callback onPhotoErrorDismiss, Transform onSendResultDismiss, Composer $composer, int $changed) {
        $composer.startRestartGroup(1861514092);
        // All four parameters are always compared, one slot each at bits 1-3, 4-6, 7-9 and 10-12.
        // For example, a new onSendResultDismiss adds 2048, which is slot value 2 at bit 10.
        int $dirty = $changed | ($composer.changedInstance(dialog) ? 4 : 2) | ($composer.changedInstance(onDismiss) ? 32 : 16)
                | ($composer.changedInstance(onPhotoErrorDismiss) ? 256 : 128) | ($composer.changedInstance(onSendResultDismiss) ? 2048 : 1024);
        boolean trueValue = true;
        ScopeUpdater endRestartGroup;
        // 0x493 keeps bit 0 and the lowest bit of each slot, and 1170 is 0x492. The body is
        // therefore skipped only when all four parameters compared as unchanged and bit 0 is
        // clear.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 0x493) != 1170)) {
            DialogModel model = dialog.model;
            if (model != null) {
                $composer.startReplaceGroup(-251020485);
                // The ordinal selects the case; any value other than 0 through 4 reaches the
                // default branch, which throws through invalidBranch.
                int ordinal = model.kind.ordinal();
                EmptyMarker empty = ComposerSentinels.EMPTY;
                switch (ordinal) {
                    case 0: {
                        $composer.startReplaceGroup(-251037597);
                        String title = StringResources.get(2131755582, $composer);
                        String text = StringResources.get(2131755581, $composer);
                        // The remembered DismissAction is rebuilt only when onSendResultDismiss's
                        // slot reads 2048, meaning that callback changed. The byte argument
                        // differs in each case, 20 through 23.
                        boolean invalid = ($dirty & 0x1c00) != 2048 ? false : trueValue;
                        Object action = $composer.rememberedValue();
                        if (invalid || action == empty) {
                            action = new DismissAction(onSendResultDismiss, (byte) 20);
                            $composer.updateRememberedValue(action);
                        }
                        DialogFactory.alert(title, text, null, (Callback) action, null, "LogbookEditScreenTestTags.AddPhotoErrorDialogRoot",
                                "LogbookEditScreenTestTags.AddPhotoErrorDialogButton", $composer, 1769472, 20);
                        $composer.end(false);
                        break;
                    }
                    case 1: {
                        $composer.startReplaceGroup(-250516611);
                        String title = StringResources.get(2131755541, $composer);
                        String text = StringResources.get(2131755540, $composer);
                        boolean invalid = ($dirty & 0x1c00) != 2048 ? false : trueValue;
                        Object action = $composer.rememberedValue();
                        if (invalid || action == empty) {
                            action = new DismissAction(onSendResultDismiss, (byte) 21);
                            $composer.updateRememberedValue(action);
                        }
                        // onDismiss goes straight to the confirm dialog, while the other action
                        // wraps onSendResultDismiss. ($dirty << 9) & 0xe000 moves onDismiss's slot
                        // from bits 4-6 to bits 13-15, matching its position as the fifth argument
                        // of confirm.
                        DialogFactory.confirm(title, text, null, null, onDismiss, (Callback) action, "LogbookEditScreenTestTags.LeaveLogbookDialogRoot",
                                "LogbookEditScreenTestTags.LeaveLogbookDialogConfirmButton",
                                "LogbookEditScreenTestTags.LeaveLogbookDialogDismissButton", $composer,
                                (($dirty << 9) & 0xe000) | 0x6d80000, 12);
                        $composer.end(false);
                        break;
                    }
                    case 2: {
                        $composer.startReplaceGroup(-249843911);
                        String title = StringResources.get(2131755566, $composer);
                        String text = StringResources.get(2131755555, $composer);
                        boolean invalid = ($dirty & 0x1c00) != 2048 ? false : trueValue;
                        Object action = $composer.rememberedValue();
                        if (invalid || action == empty) {
                            action = new DismissAction(onSendResultDismiss, (byte) 22);
                            $composer.updateRememberedValue(action);
                        }
                        // Cases 2 and 3 share a title resource and differ only in their text and
                        // DismissAction byte; neither passes test tags.
                        DialogFactory.alert(title, text, null, (Callback) action, null, null, null, $composer, 0, 116);
                        $composer.end(false);
                        break;
                    }
                    case 3: {
                        $composer.startReplaceGroup(-249505639);
                        String title = StringResources.get(2131755566, $composer);
                        String text = StringResources.get(2131755567, $composer);
                        boolean invalid = ($dirty & 0x1c00) != 2048 ? false : trueValue;
                        Object action = $composer.rememberedValue();
                        if (invalid || action == empty) {
                            action = new DismissAction(onSendResultDismiss, (byte) 23);
                            $composer.updateRememberedValue(action);
                        }
                        DialogFactory.alert(title, text, null, (Callback) action, null, null, null, $composer, 0, 116);
                        $composer.end(false);
                        break;
                    }
                    case 4: {
                        $composer.startReplaceGroup(-249100717);
                        // A null result closes both open replace groups and then the restart group
                        // before returning, and installs restart variant 0, so the group tree
                        // still balances on this early exit.
                        SendResult result = model.result;
                        if (result == null) {
                            $composer.end(false);
                            $composer.end(false);
                            endRestartGroup = $composer.endRestartGroup();
                            if (endRestartGroup != null) {
                                endRestartGroup.block = new DialogBlock(dialog, onDismiss, onPhotoErrorDismiss, onSendResultDismiss, $changed, (byte) 0);
                            }
                            return;
                        }
                        ResultMessage message;
                        // Each result type builds a ResultMessage of title, text and a flag.
                        // ResultSuccess builds none, so no dialog follows.
                        if (result instanceof ResultSuccess) {
                            $composer.startReplaceGroup(-248954863);
                            $composer.end(false);
                            message = null;
                        } else if (result instanceof ResultUploadError) {
                            $composer.startReplaceGroup(-2086238929);
                            Throwable error = ((ResultUploadError) result).error;
                            // For upload errors, NoConnectionException and UploadRejectedException
                            // each get their own text and any other error gets a generic one;
                            // every text is read inside its own group through stringInGroup.
                            String text = error instanceof NoConnectionException ? ComposeGroups.stringInGroup($composer, -318089611, 2131755546, $composer, false)
                                    : error instanceof UploadRejectedException ? ComposeGroups.stringInGroup($composer, -318086497, 2131755545, $composer, false)
                                    : ComposeGroups.stringInGroup($composer, -1270659362, 2131755561, $composer, false);
                            message = new ResultMessage(StringResources.get(2131755547, $composer), text, true);
                            $composer.end(false);
                        } else if (result instanceof ResultLoadError) {
                            $composer.startReplaceGroup(-2086236179);
                            // Load errors only distinguish NotFoundException from everything else.
                            String text = ((ResultLoadError) result).error instanceof NotFoundException ? ComposeGroups.stringInGroup($composer, 1223439861, 2131755544, $composer, false)
                                    : ComposeGroups.stringInGroup($composer, -930362731, 2131755542, $composer, false);
                            message = new ResultMessage(StringResources.get(2131755543, $composer), text, true);
                            $composer.end(false);
                        } else {
                            // Only ResultSendError remains at this point; any other SendResult
                            // subtype throws.
                            if (!(result instanceof ResultSendError)) {
                                throw ComposeGroups.invalidBranch(-2086242562, $composer, false);
                            }
                            $composer.startReplaceGroup(-248693129);
                            // The target supplies mode, which picks between texts, and name, which
                            // falls back to an empty string when null before being formatted into
                            // the recipient-mismatch message.
                            SendTarget target = dialog.target;
                            SendMode mode = target.mode;
                            Throwable error = ((ResultSendError) result).error;
                            String name = target.name;
                            String detail = "";
                            if (name == null) {
                                name = "";
                            }
                            // Send errors are tested in a fixed order and the first matching type
                            // wins; a type matching none of them falls to the final generic
                            // message.
                            if (error instanceof NotFoundException) {
                                $composer.startReplaceGroup(800461507);
                                message = new ResultMessage(StringResources.get(2131755543, $composer), StringResources.get(2131755544, $composer), true);
                                $composer.end(false);
                            } else if (error instanceof PermissionException) {
                                $composer.startReplaceGroup(164378812);
                                message = new ResultMessage(StringResources.get(2131755102, $composer), StringResources.get(2131755627, $composer), true);
                                $composer.end(false);
                            } else if (error instanceof ConflictException) {
                                $composer.startReplaceGroup(801062752);
                                message = new ResultMessage(StringResources.get(2131755643, $composer), StringResources.get(2131755645, $composer), true);
                                $composer.end(false);
                            } else {
                                boolean invalidRecipient = error instanceof InvalidRecipientException;
                                // modeIndex stays -1 when mode is null, which matches neither 1
                                // nor 2, so the detail text stays empty.
                                int modeIndex = -1;
                                if (invalidRecipient) {
                                    $composer.startReplaceGroup(801394173);
                                    if (mode != null) {
                                        modeIndex = SendModeSwitch.MAP[mode.ordinal()];
                                    }
                                    // For an invalid recipient, modeIndex 1 and 2 pick different
                                    // detail strings. Any other index opens and closes an empty
                                    // group and leaves detail empty.
                                    if (modeIndex != 1) {
                                        if (modeIndex != 2) {
                                            $composer.startReplaceGroup(801684889);
                                            $composer.end(false);
                                        } else {
                                            detail = ComposeGroups.stringInGroup($composer, 164405039, 2131755632, $composer, false);
                                        }
                                    } else {
                                        detail = ComposeGroups.stringInGroup($composer, 164401201, 2131755631, $composer, false);
                                    }
                                    message = new ResultMessage(StringResources.get(2131755633, $composer), detail, true);
                                    $composer.end(false);
                                } else if (error instanceof DuplicateException) {
                                    $composer.startReplaceGroup(801974183);
                                    message = new ResultMessage(StringResources.get(2131755633, $composer), StringResources.get(2131755634, $composer), true);
                                    $composer.end(false);
                                } else if (error instanceof RecipientMismatchException) {
                                    $composer.startReplaceGroup(802289019);
                                    message = new ResultMessage(StringResources.get(2131755633, $composer), StringResources.format(2131755630, new Object[]{name}, $composer),
                                            true);
                                    $composer.end(false);
                                } else if (!(error instanceof ServerUnavailableException) && !(error instanceof NoConnectionException)) {
                                    if (error instanceof RejectedException) {
                                        $composer.startReplaceGroup(803098801);
                                        // modeIndex is still -1 in this branch because only the
                                        // invalid-recipient branch sets it, so the mode is looked
                                        // up again. A null mode yields -1 and therefore the non-2
                                        // text.
                                        String text = (mode != null ? SendModeSwitch.MAP[mode.ordinal()] : modeIndex)
                                                == 2 ? ComposeGroups.stringInGroup($composer, 164456317, 2131755565, $composer, false)
                                                : ComposeGroups.stringInGroup($composer, 164459930, 2131755564, $composer, false);
                                        message = new ResultMessage(StringResources.get(2131755633, $composer), text, true);
                                        $composer.end(false);
                                    } else if (error instanceof CancelledException) {
                                        $composer.startReplaceGroup(803656026);
                                        message = new ResultMessage(StringResources.get(2131755637, $composer), StringResources.get(2131755539, $composer), false);
                                        $composer.end(false);
                                    } else if (error instanceof ValidationException) {
                                        $composer.startReplaceGroup(804004311);
                                        String text = (mode != null ? SendModeSwitch.MAP[mode.ordinal()] : modeIndex)
                                                == 2 ? ComposeGroups.stringInGroup($composer, 164485530, 2131755636, $composer, false)
                                                : ComposeGroups.stringInGroup($composer, 164489047, 2131755635, $composer, false);
                                        message = new ResultMessage(StringResources.get(2131755633, $composer), text, true);
                                        $composer.end(false);
                                    } else {
                                        $composer.startReplaceGroup(804528428);
                                        message = new ResultMessage(StringResources.get(2131755563, $composer), StringResources.get(2131755560, $composer), true);
                                        $composer.end(false);
                                    }
                                } else {
                                    $composer.startReplaceGroup(802715703);
                                    message = new ResultMessage(StringResources.get(2131755633, $composer), StringResources.get(2131755647, $composer), false);
                                    $composer.end(false);
                                }
                            }
                            // Closes the ResultSendError group opened before the error checks.
                            $composer.end(false);
                        }
                        if (message != null) {
                            $composer.startReplaceGroup(-248305443);
                            String title = message.title;
                            String text = message.message;
                            // The action is rebuilt when the dialog changed (its slot written as
                            // 4, or a fresh instance comparison), when either dismiss callback
                            // changed (256 at bits 7-9, 2048 at bits 10-12), or when the message
                            // differs.
                            boolean invalid = (($dirty & 0xe) == 4 || $composer.changedInstance(dialog)) | ($dirty & 0x380) == 256
                                    | (($dirty & 0x1c00) != 2048 ? false : trueValue) | $composer.changed(message);
                            Object action = $composer.rememberedValue();
                            if (invalid || action == empty) {
                                // DialogActionLambda captures the dialog, both dismiss callbacks
                                // and the message.
                                action = new DialogActionLambda(dialog, onPhotoErrorDismiss, onSendResultDismiss, message);
                                $composer.updateRememberedValue(action);
                            }
                            DialogFactory.alert(title, text, null, (Callback) action, null, "LogbookEditScreenTestTags.SendResultDialogRoot",
                                    "LogbookEditScreenTestTags.SendResultDialogButton", $composer, 1769472, 20);
                            $composer.end(false);
                        } else {
                            // The no-message path still opens and closes its own group under a
                            // separate key.
                            $composer.startReplaceGroup(-247635626);
                            $composer.end(false);
                        }
                        // Closes the case-4 group; the end after the switch closes the group
                        // opened for a non-null model.
                        $composer.end(false);
                        break;
                    }
                    default:
                        throw ComposeGroups.invalidBranch(-2086307417, $composer, false);
                }
                $composer.end(false);
            } else {
                // A null model still opens and closes a group, under a different key than the
                // non-null branch.
                $composer.startReplaceGroup(-247605866);
                $composer.end(false);
            }
        } else {
            $composer.skipToGroupEnd();
        }
        // Normal exit installs restart variant 1 with the original $changed; the early return for
        // a null result uses variant 0.
        endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        endRestartGroup.block = new DialogBlock(dialog, onDismiss, onPhotoErrorDismiss, onSendResultDismiss, $changed, (byte) 1);
    }

    /**
     * Resolves outlined defaults and delegates to baseButton with a null elevation and defaults 0.
     * Bit 2 of defaults is never read here, so modifier is always compared and forwarded exactly
     * as given.
     */
    public static final void outlinedButton(Callback onClick, Modifier2 modifier, boolean enabled, InteractionSource interactionSource, ColorScheme colors, BorderStroke border, Density shape, ComposableFunction content, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(399974542);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(onClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        int enabledDefault = defaults & 4;
        if (enabledDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.changed(enabled) ? 256 : 128;
        }
        InteractionSource interactionSource2;
        if ((changed & 0xc00) == 0) {
            int bits;
            if ((defaults & 8) == 0) {
                interactionSource2 = interactionSource;
                if (composer.changed(interactionSource)) {
                    bits = 2048;
                } else {
                    bits = 1024;
                }
            } else {
                interactionSource2 = interactionSource;
                bits = 1024;
            }
            dirty |= bits;
        } else {
            interactionSource2 = interactionSource;
        }
        ColorScheme colors2;
        if ((changed & 0x6000) == 0) {
            int bits;
            if ((defaults & 0x10) == 0) {
                colors2 = colors;
                if (composer.changed(colors)) {
                    bits = 16384;
                } else {
                    bits = 8192;
                }
            } else {
                colors2 = colors;
                bits = 8192;
            }
            dirty |= bits;
        } else {
            colors2 = colors;
        }
        // Elevation's slot at bits 16-18 is forced to 3 because this method always passes null
        // elevation, so that slot never prevents skipping.
        int dirty2 = dirty | 0x30000;
        BorderStroke border2;
        // border follows the same pattern as interactionSource and colors: a defaulted border gets
        // slot value 1, which is cleared once its default is computed.
        if ((0x180000 & changed) == 0) {
            int bits;
            if ((defaults & 0x40) == 0) {
                border2 = border;
                if (composer.changed(border)) {
                    bits = 1048576;
                } else {
                    bits = 524288;
                }
            } else {
                border2 = border;
                bits = 524288;
            }
            dirty2 |= bits;
        } else {
            border2 = border;
        }
        int shapeDefault = defaults & 0x80;
        Density shape2;
        if (shapeDefault != 0) {
            dirty2 |= 0xc00000;
            shape2 = shape;
        } else if ((0xc00000 & changed) == 0) {
            shape2 = shape;
            dirty2 |= composer.changed(shape) ? 8388608 : 4194304;
        } else {
            shape2 = shape;
        }
        // Bits 25-27 are fixed at 3 and content takes bits 28-30. Every slot sits where baseButton
        // expects it, which lets this mask be forwarded directly.
        int dirty3 = dirty2 | 0x6000000;
        if ((0x30000000 & changed) == 0) {
            dirty3 |= composer.changedInstance(content) ? 536870912 : 268435456;
        }
        // enabled2 starts true and takes the caller's value only when enabled is not defaulted; it
        // must be settled before the border default reads it.
        boolean enabled2 = true;
        if (composer.shouldExecute(dirty3 & 1, (0x12492493 & dirty3) != 306783378)) {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 8) != 0) {
                    dirty3 &= ~0x1c00;
                }
                if ((defaults & 0x10) != 0) {
                    dirty3 &= ~0xe000;
                }
                if ((defaults & 0x40) != 0) {
                    dirty3 &= ~0x380000;
                }
            } else {
                if (enabledDefault == 0) {
                    enabled2 = enabled;
                }
                if ((defaults & 8) != 0) {
                    interactionSource2 = InteractionFactory.create(IndicationDefaults.standard, composer);
                    dirty3 &= ~0x1c00;
                }
                if ((defaults & 0x10) != 0) {
                    colors2 = ComponentDefaults.outlinedColors((LocalSettings) composer.consume(Locals.settings));
                    dirty3 &= ~0xe000;
                }
                // The default border color comes from Themes.borderColor, with alpha scaled to 0.1
                // when disabled. Each read happens in its own group because the branch taken can
                // change between passes.
                if ((defaults & 0x40) != 0) {
                    ColorKey borderColorKey = Themes.borderColor;
                    long borderColor;
                    if (enabled2) {
                        composer.startReplaceGroup(-112346942);
                        borderColor = Locals.colorOf(borderColorKey, composer);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-112259336);
                        borderColor = ColorMath.withAlpha(0.1F, Locals.colorOf(borderColorKey, composer));
                        composer.end(false);
                    }
                    border2 = BorderFactory.create(IndicationDefaults.border, borderColor);
                    dirty3 &= ~0x380000;
                }
                if (shapeDefault != 0) {
                    shape2 = ComponentDefaults.shape;
                }
                // Writing enabled back means baseButton and the restart block both see the
                // resolved value.
                enabled = enabled2;
            }
            composer.endDefaults();
            // dirty3 & 0x7ffffffe clears bit 0 and bit 31. defaults is 0 because every default was
            // resolved above, and baseButton applies its own skip test on the same slot layout.
            baseButton(onClick, modifier, enabled, interactionSource2, colors2, null, border2, shape2, content, composer, dirty3 & 0x7ffffffe, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdater endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // ContainerBuilder reruns outlinedButton with the resolved values and the original
            // changed and defaults.
            endRestartGroup.block = new ContainerBuilder(onClick, modifier, enabled, interactionSource2, colors2, border2, shape2, content, changed, defaults);
        }
    }

    /**
     * Works like outlinedButton, but forwards neither elevation nor border, uses text colors and
     * textShape, and does honor a modifier default through bit 2.
     */
    public static final void textButton(Callback onClick, Modifier2 modifier, boolean enabled, InteractionSource interactionSource, ColorScheme colors, Density shape, ComposeInvokable content, Composer composer, int changed, int defaults) {
        composer.startRestartGroup(-1061374109);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(onClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        Modifier2 modifier2;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            modifier2 = modifier;
        } else if ((changed & 0x30) == 0) {
            modifier2 = modifier;
            dirty |= composer.changed(modifier) ? 32 : 16;
        } else {
            modifier2 = modifier;
        }
        int enabledDefault = defaults & 4;
        if (enabledDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composer.changed(enabled) ? 256 : 128;
        }
        InteractionSource interactionSource2;
        if ((changed & 0xc00) == 0) {
            int bits;
            if ((defaults & 8) == 0) {
                interactionSource2 = interactionSource;
                if (composer.changed(interactionSource)) {
                    bits = 2048;
                } else {
                    bits = 1024;
                }
            } else {
                interactionSource2 = interactionSource;
                bits = 1024;
            }
            dirty |= bits;
        } else {
            interactionSource2 = interactionSource;
        }
        ColorScheme colors2;
        if ((changed & 0x6000) == 0) {
            int bits;
            if ((defaults & 0x10) == 0) {
                colors2 = colors;
                if (composer.changed(colors)) {
                    bits = 16384;
                } else {
                    bits = 8192;
                }
            } else {
                colors2 = colors;
                bits = 8192;
            }
            dirty |= bits;
        } else {
            colors2 = colors;
        }
        // Bits 16-21 hold slots for values this method does not take. They are set to 3 when their
        // defaults bits are present and otherwise compared against null.
        if ((defaults & 0x20) != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= composer.changed(null) ? 131072 : 65536;
        }
        if ((defaults & 0x40) != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= composer.changed(null) ? 1048576 : 524288;
        }
        int shapeDefault = defaults & 0x80;
        Density shape2;
        if (shapeDefault != 0) {
            dirty |= 0xc00000;
            shape2 = shape;
        } else if ((0xc00000 & changed) == 0) {
            shape2 = shape;
            dirty |= composer.changed(shape) ? 8388608 : 4194304;
        } else {
            shape2 = shape;
        }
        // Bits 25-27 are fixed at 3, so content is the only trailing slot that gets compared.
        int dirty2 = dirty | 0x6000000;
        if ((0x30000000 & changed) == 0) {
            dirty2 |= composer.changedInstance(content) ? 536870912 : 268435456;
        }
        boolean enabled2 = true;
        if (composer.shouldExecute(dirty2 & 1, (0x12492493 & dirty2) != 306783378)) {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 8) != 0) {
                    dirty2 &= ~0x1c00;
                }
                // The skip path clears only the interactionSource and colors slots, the two
                // defaults whose slots held 1 rather than 3.
                dirty2 = (defaults & 0x10) != 0 ? dirty2 & ~0xe000 : dirty2;
            } else {
                modifier2 = modifierDefault != 0 ? ModifierCompanion.empty : modifier2;
                if (enabledDefault == 0) {
                    enabled2 = enabled;
                }
                if ((defaults & 8) != 0) {
                    interactionSource2 = InteractionFactory.create(IndicationDefaults.standard, composer);
                    dirty2 &= ~0x1c00;
                }
                if ((defaults & 0x10) != 0) {
                    colors2 = ComponentDefaults.textColors((LocalSettings) composer.consume(Locals.settings));
                    dirty2 &= ~0xe000;
                }
                // shape2 keeps the passed shape unless it is defaulted, in which case
                // ComponentDefaults.textShape is used.
                shape2 = shapeDefault != 0 ? ComponentDefaults.textShape : shape2;
                enabled = enabled2;
            }
            composer.endDefaults();
            // Passes null for both elevation and border, so baseButton takes its no-elevation
            // branch with a shadow of 0 and hands surface a null border.
            baseButton(onClick, modifier2, enabled, interactionSource2, colors2, null, null, shape2, content, composer, dirty2 & 0x7ffffffe, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdater endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // SurfaceBuilder reruns textButton with the resolved modifier, colors and shape plus
            // the original changed and defaults.
            endRestartGroup.block = new SurfaceBuilder(onClick, modifier2, enabled, interactionSource2, colors2, shape2, content, changed, defaults);
        }
    }

    /**
     * Reads the 5-bit field that starts at bit `right`, giving a value from 0 to 31. Example:
     * transition 864 (binary 1101100000) with right 5 gives 864 >> 5 = 27, and 27 & 31 = 27. The
     * shift is arithmetic, so a negative transition still yields a value in range. As with any int
     * shift, only the low five bits of right count, so right 33 acts as 1.
     */
    public static final int extractFiveBits(int transition, int right) {
        return (transition >> right) & 31;
    }
}
