/*
 * Builds a key-event Modifier inside composition. On each invoke it restores the remembered
 * KeyState2 and Flags objects and combines them with the stored constructor values in a fresh
 * KeyEventProcessor. It then turns a remembered reference to that processor's process method into
 * a modifier through ModifierFactory. All of this runs between startReplaceableGroup and endGroup.
 * The remembered slots are read positionally, so reordering the rememberedValue calls would pair
 * slots with the wrong objects.
 */
package unnamed;

public final class KeyEventHandlerFactory implements ComposeInvokable {
  public final Host host;
  public final KeyEventHandler handler;
  public final TextState state;
  public final boolean flag;
  public final boolean flagTwo;
  public final Scope scope;
  public final Repository repository;
  public final Dispatcher dispatcher;
  public final int count;

  public KeyEventHandlerFactory(final Host host,
                                final KeyEventHandler handler,
                                final TextState state,
                                final boolean flag,
                                final boolean flagTwo,
                                final Scope scope,
                                final Repository repository,
                                final Dispatcher dispatcher,
                                final int count) {
    this.host = host;
    this.handler = handler;
    this.state = state;
    this.flag = flag;
    this.flagTwo = flagTwo;
    this.scope = scope;
    this.repository = repository;
    this.dispatcher = dispatcher;
    this.count = count;
  }

  @Override
  public final Object invoke(final Object modifierArg, final Object composerArg, final Object changedArg) {
    final Composer composer = (Composer) composerArg;
    ((Integer) changedArg).intValue();
    composer.startReplaceableGroup(851809892);
    Object value = composer.rememberedValue();
    final EmptyMarker empty = ComposerDefaults.Empty;
    // Empty marks a slot with nothing stored yet. KeyState2 and Flags are therefore created on the
    // first composition and reused on later ones, which keeps their state across recompositions.
    if (value == empty) {
      KeyState2 keyState2 = new KeyState2();
      composer.updateRememberedValue(keyState2);
      value = keyState2;
    }
    final KeyState2 keyState2 = (KeyState2) value;
    Object cache = composer.rememberedValue();
    if (cache == empty) {
      cache = new Flags();
      composer.updateRememberedValue(cache);
    }
    final Flags flags = (Flags) cache;
    KeyEventProcessor processor = new KeyEventProcessor(host, handler, state, flag, flagTwo, keyState2, scope, repository, flags, dispatcher, count);
    // A new processor is built on every call. The stored method reference is replaced only when
    // composer.changed reports a difference or the slot is still empty.
    boolean changed = composer.changed(processor);
    Object remembered = composer.rememberedValue();
    if (changed || remembered == empty) {
      MethodReference functionReference = new MethodReference(1, processor, KeyEventProcessor.class, "process", "process-ZmokQxo(Landroid/view/KeyEvent;)Z", 0, (byte) 15);
      composer.updateRememberedValue(functionReference);
      remembered = functionReference;
    }
    Modifier2 modifier2 = ModifierFactory.createModifier((Transform) (ShowHintErrorRef) remembered);
    // Closes the group opened with key 851809892 before returning, keeping group starts and ends
    // balanced.
    composer.endGroup(false);
    return modifier2;
  }
}
