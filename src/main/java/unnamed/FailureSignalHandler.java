package unnamed;

/** Completes the continuation with Unit when a failure is signalled. */
public final class FailureSignalHandler extends JobBackedTask {
  public final ResultDeferred continuation;

  public FailureSignalHandler(final ResultDeferred continuation) {
    this.continuation = continuation;
  }

  @Override
  public final boolean isCancellable() {
    return false;
  }

  @Override
  public final void onFailure(final Throwable cause) {
    continuation.complete(Unit.INSTANCE);
  }
}
