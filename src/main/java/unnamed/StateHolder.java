/*
 * Pairs a ButtonContentPadding with its own new StateCache created with 0.
 */
package unnamed;

public final class StateHolder {
  public final ButtonContentPadding state;
  public final StateCache stateCache;

  public StateHolder(ButtonContentPadding state) {
    this.state = state;
    this.stateCache = new StateCache(0);
  }
}
