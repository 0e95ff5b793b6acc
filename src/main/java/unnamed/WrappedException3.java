package unnamed;

/** Wraps a Throwable together with the reason it was thrown. */
final class WrappedException3 extends RuntimeException {

  public final ErrorReason reason;

  public final Throwable cause;

  public WrappedException3(ErrorReason reason, Throwable cause) {
    super(cause);

    this.reason = reason;
    this.cause = cause;
  }

  @Override
  public final Throwable getCause() {
    return cause;
  }
}
