/*
 * Keeps saved-state registries keyed by caller-supplied keys. content wraps a composable in a
 * per-key registry seeded from restoredValues, provides it through two composition locals, and
 * remembers an effect tied to the store, the key and the registry holder. unregister drops a key's
 * holder or, if none is held, its restored values. The canSave function is built with a reference
 * to this store and vets each key before a registry is created.
 */
package unnamed;

import java.util.Map;

public final class SaveableStateStore implements SaveableStateProvider {
    public final Map restoredValues;
    public final HolderMap holders;
    public ValueProvider provider;
    public final CanSaveFunction canSave;
    /**
     * Shared saver built once, at class load, from a save function and a restore function.
     */
    public static final ValueSaverFactory valueSaver;

    static {
        SaveFunction saveFunction = new SaveFunction((byte) 19);
        RestoreFunction restoreFunction = new RestoreFunction((byte) 26);
        valueSaver = new ValueSaverFactory(saveFunction, restoreFunction, (byte) 14);
    }

    /**
     * restoredValues is kept by reference, so unregister's removals act on the caller's map.
     */
    public SaveableStateStore(Map map) {
        this.restoredValues = map;
        this.holders = new HolderMap();
        this.canSave = new CanSaveFunction(this, (byte) 18);
    }

    @Override
    public final void content(Object obj, RecurrenceStyle recurrenceStyle, UiComposer composer, int changed) {
        int c;
        composer.startRestartGroup(533563200);
        int dirty = changed;
        // Each parameter has two dirty bits: the key under mask 6, the content under 48 and this
        // store under 384. Unset bits are filled by asking the composer, which sets the higher bit
        // for changed and the lower for unchanged. For example, with all bits unset and nothing
        // changed, dirty becomes 2 | 16 | 128 = 146.
        if ((changed & 6) == 0) {
            if (composer.changedInstance(obj)) {
                c = 4;
            } else {
                c = 2;
            }
            dirty |= c;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changedInstance(recurrenceStyle) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changedInstance(this) ? 256 : 128;
        }
        // With dirty & 147 equal to 146, as in the example above, the second argument is false.
        if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            // A reusable group keyed by obj, so each key keeps its own remembered registry holder.
            composer.startReusableGroup(obj);
            Object remembered = composer.rememberedValue();
            ImageEncoder empty = Unset.EMPTY;
            Object value = remembered;
            // The registry is created only the first time this group is composed for the key. Keys
            // that canSave rejects are reported through Log2.illegalArgument, after which the
            // method returns.
            if (remembered == empty) {
                CanSaveFunction canSaveFunction = this.canSave;
                if (!((Boolean) canSaveFunction.invoke(obj)).booleanValue()) {
                    Log2.illegalArgument(obj, " is not supported. On Android you can only use types which can be stored inside the Bundle.", "Type of the key ");
                    return;
                }
                // map.get yields null when the key has no saved entry; the result seeds the new
                // registry together with canSave.
                Map map = (Map) this.restoredValues.get(obj);
                StateRegistryHolder holder = new StateRegistryHolder(new RestoredStateRegistry(map, canSaveFunction));
                composer.updateRememberedValue(holder);
                value = holder;
            }
            BooleanArithmeticLiteral[] booleanArithmeticLiteralArr = new BooleanArithmeticLiteral[2];
            StateRegistryHolder registryHolder = (StateRegistryHolder) value;
            booleanArithmeticLiteralArr[0] = SaveableLocals.localRegistry.provides(registryHolder);
            booleanArithmeticLiteralArr[1] = StateLocals.localHolder.provides(registryHolder);
            CompositionProviders.provide(booleanArithmeticLiteralArr, recurrenceStyle, composer, (dirty & 112) | 8);
            // The effect is rebuilt whenever the store, the key or the holder instance changes,
            // and is otherwise reused from its slot.
            boolean z = composer.changedInstance(this) | composer.changedInstance(obj) | composer.changedInstance(registryHolder);
            Object remembered2 = composer.rememberedValue();
            if (z || remembered2 == empty) {
                RegistryEffect registryEffect = new RegistryEffect(this, obj, registryHolder, (byte) 24);
                composer.updateRememberedValue(registryEffect);
                remembered2 = registryEffect;
            }
            EffectRunner.run(UnitValue.INSTANCE, (Transform) remembered2, composer);
            // Leaves reuse mode once the reusable group opened above is closed
            if (composer.reusing && composer.reader.parent == composer.reusingGroup) {
                composer.reusingGroup = -1;
                composer.reusing = false;
            }
            composer.end(false);
        } else {
            composer.skipToGroupEnd();
        }
        // Registers a restart block that recomposes content with the same key, the same content
        // and the original changed flags.
        ComposerScope r = composer.endRestartGroup();
        if (r != null) {
            r.block = new RecomposeCallback(this, obj, recurrenceStyle, changed, (byte) 14);
        }
    }

    @Override
    public final void unregister(Object obj) {
        // A key with a live holder has only that holder removed; restored values are removed only
        // for keys that have no holder.
        if (this.holders.remove(obj) == null) {
            this.restoredValues.remove(obj);
        }
    }
}
