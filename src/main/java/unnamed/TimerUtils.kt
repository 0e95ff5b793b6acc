/*
 * Holds shared default timer values and two helpers. createSession wraps its arguments in a
 * NodeElement modifier. delay stores what the provider's now returns inside tick, then returns the
 * result of resolve on it, wrapped.
 */
package unnamed

object TimerUtils {

  val defaultScope = TimerScope()

  val defaultFilter = TimerFilter(1)

  val localKey = TimerKey(1)

  fun createSession(
    primary: SessionSource,
    scope: SessionScope,
    options: Boolean,
    cleanup: Boolean,
    kind: ButtonContentPadding
  ): Modifier2 {
    return NodeElement(
      primary,
      scope,
      options,
      cleanup,
      kind
    )
  }

  suspend fun delay(delay: TimeProvider, s: Long): ObjectHolder2 {
    val ref = ObjectHolder()

    delay.tick(CaptureRequestSource.Default) {
      ref.value = delay.now(s)
    }

    val latest = delay.resolve(ref.value)

    return ObjectHolder2(latest)
  }
}
