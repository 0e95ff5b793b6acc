/*
 * The first three routines share one pattern: open a restart group, fold parameters' changed or
 * unchanged states into a $dirty mask on top of the caller's $changed, run the body only when
 * shouldExecute allows, else skip to the group end, and finally give the scope from
 * endRestartGroup a restarter holding the original arguments. showAnimatedProgress keeps states
 * and an AnimationService across compositions and drives them through two effects, drawSliderTrack
 * turns dp measures into pixels for a canvas drawer, showDialogContent wraps a DialogBody in a
 * container, and recomposeScope invokes a two-argument content directly.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class LoadingIndicators {
    public static final PointerIcon smallSizeKey1;
    public static final PointerIcon mediumSizeKey;
    public static final PointerIcon largeSizeKey;

    static {
        PointerIcon m = new PointerIcon(1000);
        smallSizeKey1 = m;
        new PointerIcon(1007);
        PointerIcon m2 = new PointerIcon(1008);
        mediumSizeKey = m2;
        PointerIcon m3 = new PointerIcon(1002);
        largeSizeKey = m3;
    }

    /**
     * Parameters occupy 3-bit groups of $dirty in declaration order, starting at bit 1: modifier
     * at bits 1-3 (only from $changed), visible 4-6, showLabel 7-9, size 10-12, bounds 13-15,
     * onStart 16-18, onComplete 19-21.
     */
    public static final void showAnimatedProgress(FieldSchema modifier, boolean visible, boolean showLabel, long size, RectF bounds, ActionCallback2 onStart, ActionCallback2 onComplete, Composer composer, int $changed) {
        int $dirty;
        Composer $composer = composer;
        int $changed2 = $changed;
        composer.startRestartGroup(-224594542);
        // Each parameter contributes a "changed" / "unchanged" bit pair to the dirty mask.
        if (composer.changedBoolean(visible)) {
            $dirty = 32;
        } else {
            $dirty = 16;
        }
        int i2 = $dirty | $changed2;
        if (composer.changedBoolean(showLabel)) {
            $dirty = 256;
        } else {
            $dirty = 128;
        }
        int i3 = i2 | $dirty;
        if (composer.changedLong(size)) {
            $dirty = 2048;
        } else {
            $dirty = 1024;
        }
        int i4 = i3 | $dirty;
        if (composer.changedInstance(bounds)) {
            $dirty = 16384;
        } else {
            $dirty = 8192;
        }
        int i5 = i4 | $dirty;
        if (composer.changedInstance(onStart)) {
            $dirty = 131072;
        } else {
            $dirty = 65536;
        }
        int i6 = i5 | $dirty;
        if (composer.changedInstance(onComplete)) {
            $dirty = 1048576;
        } else {
            $dirty = 524288;
        }
        $dirty = i6 | $dirty;
        // 599187 selects bit 0 and the low bit of every group (1, 4, 7, 10, 13, 16, 19); the
        // comparison is false only when all those group bits are set and bit 0 is clear, that is,
        // every parameter is reported unchanged.
        if (composer.shouldExecute($dirty & 1, ($dirty & 599187) != 599186)) {
            Object value$iv7 = composer.rememberedValue();
            // A slot still holding ComposerSentinels.EMPTY means nothing was stored yet, so each
            // remembered value is created once and then kept with updateRememberedValue.
            SentinelValue obj = ComposerSentinels.EMPTY;
            if (value$iv7 == obj) {
                value$iv7 = StateFlowFactory.create(null);
                composer.updateRememberedValue(value$iv7);
            }
            MutableState isComplete = (MutableState) value$iv7;
            // Masks size's group (bits 10-12, mask 7168) and tests for the changed code 2048, so a
            // new size rebuilds the AnimationState while an unchanged one (code 1024) reuses it.
            boolean sizeChanged = ($dirty & 7168) == 2048;
            Object value$iv7$iv = composer.rememberedValue();
            if (sizeChanged || value$iv7$iv == obj) {
                value$iv7$iv = new AnimationState(size);
                composer.updateRememberedValue(value$iv7$iv);
            }
            AnimationState animationState = (AnimationState) value$iv7$iv;
            value$iv7 = composer.rememberedValue();
            if (value$iv7 == obj) {
                // The service is built only on first composition: a config with OPTION_KEY set to
                // 0 is checked by ServiceSetup, then a new single-thread executor is attached.
                ConfigBuilder builder$iv$iv$iv = new ConfigBuilder((byte) 0);
                builder$iv$iv$iv.options.put(ConfigHolder.OPTION_KEY, 0);
                ConfigHolder config$iv$iv$iv = new ConfigHolder(ConfigFactory.from(builder$iv$iv$iv.options));
                ServiceSetup.check(config$iv$iv$iv);
                AnimationService animationService = new AnimationService(config$iv$iv$iv);
                value$iv7 = animationService;
                ExecutorService service = Executors.newSingleThreadExecutor();
                // Under the service lock, the core, when present, gets a ListenerAdapter over
                // animationState and the executor under its own lock; mode 1 is set and
                // notifyChanged called only while no listener is attached yet, before the listener
                // and executor are stored.
                synchronized (animationService.lock) {
                    ServiceCore core = animationService.core;
                    if (core != null) {
                        ListenerAdapter adapter = new ListenerAdapter(animationState, (byte) 16);
                        synchronized (core.lock) {
                            core.callback = adapter;
                            core.executor = service;
                        }
                    }
                    if (animationService.listener == null) {
                        animationService.mode = 1;
                        animationService.notifyChanged();
                    }
                    animationService.executor = service;
                    animationService.listener = animationState;
                }
                composer.updateRememberedValue(value$iv7);
            }
            AnimationService animationService2 = (AnimationService) value$iv7;
            Object initialProgress = composer.rememberedValue();
            if (initialProgress == obj) {
                initialProgress = StateFlowFactory.create(new TimeValue(0L));
                composer.updateRememberedValue(initialProgress);
            }
            MutableState totalTime = (MutableState) initialProgress;
            value$iv7 = composer.rememberedValue();
            if (value$iv7 == obj) {
                value$iv7 = StateFlowFactory.create(new DurationValue(0L));
                composer.updateRememberedValue(value$iv7);
            }
            MutableState elapsedTime = (MutableState) value$iv7;
            value$iv7 = composer.rememberedValue();
            if (value$iv7 == obj) {
                value$iv7 = StateFlowFactory.create(Boolean.FALSE);
                composer.updateRememberedValue(value$iv7);
            }
            MutableState showTimeProgressAction = (MutableState) value$iv7;
            // Copying bounds into a new RectF hands the effect its own rectangle rather than the
            // caller's object.
            RectF boundsCopy = new RectF(bounds.left, bounds.top, bounds.right, bounds.bottom);
            // Rebuilds the effect when animationState or the bounds copy differs, or when
            // onStart's group (bits 16-18, mask 458752) holds the changed code 131072.
            boolean effectChanged = composer.changedInstance(animationState) | composer.changedInstance(boundsCopy) | ($dirty & 458752) == 131072;
            Object value$iv5 = composer.rememberedValue();
            if (effectChanged || value$iv5 == obj) {
                AnimationEffect effect = new AnimationEffect(animationState, boundsCopy, onStart, showTimeProgressAction, totalTime, elapsedTime, null);
                composer.updateRememberedValue(effect);
                value$iv5 = effect;
            }
            EffectRunner.runEffect((TwoArgContent) value$iv5, composer, animationState);
            Boolean visibleKey = visible;
            Boolean showLabelKey = showLabel;
            // Masks 112 and 896 pick the groups of visible and showLabel, and 32 and 256 are their
            // changed codes, so a change to either rebuilds the StateEffect.
            boolean stateChanged = composer.changedInstance(animationState) | ($dirty & 112) == 32 | ($dirty & 896) == 256;
            Object value$iv6 = composer.rememberedValue();
            if (stateChanged || value$iv6 == obj) {
                StateEffect stateEffect = new StateEffect(animationState, visible, isComplete, showLabel, null);
                composer.updateRememberedValue(stateEffect);
                value$iv6 = stateEffect;
            }
            EffectRunner.runEffectWithKeys(visibleKey, showLabelKey, (TwoArgContent) value$iv6, composer);
            // The flag word shifts $dirty right by 3 and keeps bits 16-18, moving onComplete's
            // group from bits 19-21 into the slot of the callee's sixth parameter, where
            // onComplete is passed; 24582 is ORed in as is.
            AnimationRunner.run(modifier, null, null, animationService2, isComplete, onComplete, $composer, 24582 | $dirty >> 3 & 458752);
            // Opens and immediately closes a keyed group with no content.
            composer.startGroup(665672272);
            composer.end(false);
        } else {
            composer.skipToGroupEnd();
        }
        // A null scope means no restart is registered; otherwise the restarter keeps the original
        // arguments and the caller's $changed, not the computed $dirty.
        ComposerScope RE = composer.endRestartGroup();
        if (RE != null) {
            RE.block = new AnimatedProgressRestarter(modifier, visible, showLabel, size, bounds, onStart, onComplete, $changed);
        }
    }

    /**
     * Groups here: bounds at bits 1-3 (codes 4 changed, 2 unchanged), color at 4-6 (32 or 16),
     * modifier at 7-9 from $changed only; mask 147 checks bits 0, 1, 4 and 7.
     */
    public static final void drawSliderTrack(RectDp bounds, long color, FieldSchema modifier, Composer composer, int $changed) {
        int $dirty;
        Composer $composer = composer;
        int $changed2 = $changed;
        composer.startRestartGroup(-822886266);
        if (composer.changedValue(bounds)) {
            $dirty = 4;
        } else {
            $dirty = 2;
        }
        int i = $dirty | $changed2;
        if (composer.changedLong(color)) {
            $dirty = 32;
        } else {
            $dirty = 16;
        }
        $dirty |= i;
        if (composer.shouldExecute($dirty & 1, ($dirty & 147) != 146)) {
            // Height is a fiftieth of minSize, then clamped: minSize 100 gives 2, 300 gives 6 then
            // 4, and 10 gives 0.2 then 0.5.
            float f = bounds.minSize / 50.0F;
            Dp trackHeight = new Dp(f);
            Dp minHeight = new Dp(0.5F);
            Dp maxHeight = new Dp(4.0F);
            // Both limits are constants with 0.5 below 4, so this range check cannot throw.
            if (minHeight.compareTo(maxHeight) > 0) {
                throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maxHeight
                        + " is less than minimum " + minHeight + ".");
            }
            // Keep the track height between 0.5 and 4.
            if (trackHeight.compareTo(minHeight) < 0) {
                trackHeight = minHeight;
            } else if (trackHeight.compareTo(maxHeight) > 0) {
                trackHeight = maxHeight;
            }
            final long trackColor = ColorHelper.withAlpha(0.6F, ColorHelper.BASE);
            final DpHolder dpHolder2 = new DpHolder();
            final DpHolder dpHolder3 = new DpHolder();
            final DpHolder dpHolder4 = new DpHolder();
            final DpHolder dpHolder5 = new DpHolder();
            final DpHolder dpHolder9 = new DpHolder();
            final DpHolder dpHolder6 = new DpHolder();
            final DpHolder dpHolder7 = new DpHolder();
            final DpHolder dpHolder8 = new DpHolder();
            final Density density = (Density) composer.consume(CompositionLocalKeys.DENSITY);
            float left = bounds.left;
            // Each holder gets a dp measure converted by Density.toPx; the height-dependent ones
            // offset fixed measures by the track height, so height 2 yields 42, left + 2 and 32
            // before conversion.
            dpHolder2.value = density.toPx(40.0F);
            dpHolder3.value = density.toPx(left);
            dpHolder4.value = density.toPx(34.0F);
            float height = trackHeight.value;
            dpHolder5.value = density.toPx(height);
            dpHolder6.value = density.toPx(40.0F + height);
            dpHolder7.value = density.toPx(left + height);
            dpHolder8.value = density.toPx(34.0F - height);
            dpHolder9.value = density.toPx(52.0F);
            // Holders go to SliderTrackDrawer positionally in the order 6, 7, 8, trackColor, 2, 9,
            // 3, color, 4, 5, not in declaration order.
            CanvasDrawer.draw(modifier.then(androidx.compose.foundation.layout.b.c), new SliderTrackDrawer(dpHolder6, dpHolder7, dpHolder8, trackColor, dpHolder2, dpHolder9, dpHolder3, color, dpHolder4, dpHolder5), $composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ComposerScope RE = composer.endRestartGroup();
        if (RE != null) {
            // The restarter keeps bounds, color, modifier and the original $changed.
            RE.block = new SliderTrackRestarter(bounds, color, modifier, $changed);
        }
    }

    /**
     * Groups follow parameter order from bit 1: modifier (from $changed), currentScreen 4-6,
     * onDismiss 7-9, onOpenSpecialMenu 10-12, customScanContent 13-15, teleportButton 16-18; mask
     * 74899 checks bit 0 and each group's low bit.
     */
    public static final void showDialogContent(FieldSchema modifier, QrScanState currentScreen, ActionCallback onDismiss, ActionCallback onOpenSpecialMenu, ActionCallback2 customScanContent, ActionCallback2 teleportButton, Composer composer, int $changed) {
        int $dirty;
        int $changed2 = $changed;
        composer.startRestartGroup(-1917099019);
        if (composer.changedValue(currentScreen)) {
            $dirty = 32;
        } else {
            $dirty = 16;
        }
        int i65 = $dirty | $changed2;
        if (composer.changedInstance(onDismiss)) {
            $dirty = 256;
        } else {
            $dirty = 128;
        }
        int i5 = i65 | $dirty;
        if (composer.changedInstance(onOpenSpecialMenu)) {
            $dirty = 2048;
        } else {
            $dirty = 1024;
        }
        int i6 = i5 | $dirty;
        if (composer.changedInstance(customScanContent)) {
            $dirty = 16384;
        } else {
            $dirty = 8192;
        }
        int i7 = i6 | $dirty;
        if (composer.changedInstance(teleportButton)) {
            $dirty = 131072;
        } else {
            $dirty = 65536;
        }
        $dirty |= i7;
        if (composer.shouldExecute($dirty & 1, ($dirty & 74899) != 74898)) {
            // DialogBody is wrapped by ComposeBlock.rememberLambda under a fixed key and captures
            // the callbacks in its own order: screen, customScanContent, teleportButton,
            // onDismiss, onOpenSpecialMenu.
            Updater.container(modifier.then(androidx.compose.foundation.layout.b.c), null,
                    ComposeBlock.rememberLambda(343254367, new DialogBody(currentScreen, customScanContent, teleportButton, onDismiss, onOpenSpecialMenu), composer),
                    composer, 3072, 6);
        } else {
            composer.skipToGroupEnd();
        }
        ComposerScope rE = composer.endRestartGroup();
        if (rE != null) {
            rE.block = new ContentRestarter(modifier, currentScreen, onDismiss, onOpenSpecialMenu, customScanContent, teleportButton, $changed, (byte) 4);
        }
    }

    /**
     * Fails with a NullPointerException carrying the message "content" when content is null, runs
     * TypeChecks.checkArity(2, content), then invokes it with the composer and the Integer 1, the
     * second argument that TwoArgContent implementations such as ComposableWrapper cast to
     * Integer.
     */
    public static final void recomposeScope(Composer composer, TwoArgContent content) {
        Objects.requireNonNull(content, "content");
        TypeChecks.checkArity(2, content);
        content.invoke(composer, 1);
    }
}
