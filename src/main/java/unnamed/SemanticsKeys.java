/*
 * Holds three shared SemanticsKey constants, each built from a name, a boolean flag and a
 * KeyMergePolicy chosen by a kind byte. Static helpers collect a Flow and reduce the result to
 * either the suspension marker or the unit value. findTag looks a key up in a node's config.
 */
package unnamed;

/**
 * Defines semantics keys and helpers for collecting flows.
 */
public abstract class SemanticsKeys {
    public static final SemanticsKey TEST_TAGS_AS_RESOURCE_ID = new SemanticsKey("TestTagsAsResourceId", false, new KeyMergePolicy((byte) 12));

    public static final SemanticsKey ACCESSIBILITY_CLASS_NAME;

    public static final SemanticsKey CREDENTIAL_REQUEST;

  static {
    // This block runs once at class initialization, after TEST_TAGS_AS_RESOURCE_ID's initializer,
    // because static initializers run in textual order.
    KeyMergePolicy classNamePolicy = new KeyMergePolicy((byte) 4);
    ACCESSIBILITY_CLASS_NAME = new SemanticsKey("AccessibilityClassName", true, classNamePolicy);
    CREDENTIAL_REQUEST = new SemanticsKey("CredentialRequest", false, new KeyMergePolicy((byte) 13));
  }

  /**
   * A FailedCollector rethrows its stored error without collecting anything. Otherwise
   * flow.collect runs, and any result other than COROUTINE_SUSPENDED becomes the unit value, so
   * callers see only those two outcomes. Every throwable, checked or not, escapes unchanged
   * through sneakyThrow.
   */
  public static final Object awaitFlow(FlowCollector collector, Flow flow, SuspendLambda continuation) {
    try {
      if(collector instanceof FailedCollector) {
        throw ((FailedCollector)collector).error;
      } else {
        Object result = flow.collect(collector, continuation);
        return result == SuspendMarker.COROUTINE_SUSPENDED ? result : UnitValue.INSTANCE;
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public static final Job launchFlow(Flow collectFun, CoroutineScope scope) {
    byte kind = 14;
    // Launches a coroutine in scope whose body is a kind-14 SuspendBlock wrapping the flow; the
    // two nulls and the 3 are passed to CoroutineLauncher.launch as given.
    return CoroutineLauncher.launch(scope, null, null, new SuspendBlock(collectFun, null, kind), 3);
  }

  public static final Object collectFlow(Flow collectFun, TwoArgContent lambda, SuspendLambda collect) {
    int bufferSize = ChannelDefaults.defaultBufferSize;
    CollectBlock block = new CollectBlock(lambda, null, (byte)0);
    BufferOverflow overflow = BufferOverflow.SUSPEND;
    EmptyContext context = EmptyContext.INSTANCE;
    // The flow is wrapped in a BufferedFlow around a CollectBlock for lambda, with capacity -2 and
    // SUSPEND overflow passed as given. The wrapper is adapted and then collected into
    // NoOpCollector.INSTANCE. The defaultBufferSize read above is not passed in.
    Object result = FlowOperators.adapt(new BufferedFlow(block, collectFun, context, -2, overflow), 0).collect(NoOpCollector.INSTANCE, collect);
    UnitValue unit = UnitValue.INSTANCE;
    SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
    // Together with the check below, this reduces any result to either COROUTINE_SUSPENDED or the
    // unit value.
    if(result != suspended) {
      result = unit;
    }

    if(result == suspended) {
      return result;
    } else {
      return unit;
    }
  }

  public static final Object findTag(SemanticsNodeData node, SemanticsKey key) {
    // Returns null when the node's config has no entry for key, and otherwise returns the value
    // unchanged.
    Object value = node.config.getOrNull(key);
    return value == null?null:value;
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // T is erased at runtime, so the original throwable is thrown as-is. The RuntimeException
    // return type only lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }
}
