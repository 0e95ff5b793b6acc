/*
 * Delegates to owner.matchRange with maxCount and a fixed 1. The exception is when owner has a
 * ruleset, maxCount is negative and the ruleset's node is terminal: then it returns false without
 * matching.
 */
package unnamed;

import java.util.ArrayList;

public final class CountingPredicate implements Matcher {
  public final SpanOwner owner;
  public final int maxCount;

  public CountingPredicate(final SpanOwner owner, final int maxCount) {
    this.owner = owner;
    this.maxCount = maxCount;
  }

  @Override
  public final boolean matches(final ArrayList subjects, final ArrayList constantNodes) {
    final Ruleset ruleset = owner.ruleset;
    if (ruleset != null) {
      if (maxCount < 0 && ruleset.getNode().isTerminal()) {
        return false;
      }
    }
    return owner.matchRange(subjects, constantNodes, maxCount, 1);
  }
}
