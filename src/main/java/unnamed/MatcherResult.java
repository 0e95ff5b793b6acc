/*
 * Wraps a java.util.regex.Matcher that sits on one match, together with the searched input, and
 * exposes the match's groups, its range and a way to find the following match.
 */
package unnamed;

import java.util.List;
import java.util.regex.Matcher;

public final class MatcherResult {
    public MatchGroupValues groupList;
    public final MatchGroups groupsCache;
    public final CharSequence input;
    public final Matcher matcher;

    public MatcherResult(Matcher matcher, CharSequence input) {
        input.getClass();
        this.matcher = matcher;
        this.input = input;
        this.groupsCache = new MatchGroups(this, (byte) 0);
    }

    public final List groups() {
        if (this.groupList == null) {
            this.groupList = new MatchGroupValues(this);
        }
        MatchGroupValues groupList = this.groupList;
        groupList.getClass();
        return groupList;
    }

    public final IntRangeValue range() {
        Matcher matcher = this.matcher;
        return CommonExtensions.rangeUntil(matcher.start(), matcher.end());
    }

    public final MatcherResult next() {
        Matcher matcher = this.matcher;
        // Step past an empty match so the search always advances
        int nextIndex = matcher.end() + (matcher.end() == matcher.start() ? 1 : 0);
        CharSequence input = this.input;
        // Past the end of the input there is nothing left to search: an empty match at the end of
        // "ab" gives nextIndex 3, which exceeds length 2, so null is returned.
        if (nextIndex <= input.length()) {
            // A fresh matcher from the same pattern runs the search, so this result's matcher
            // keeps its position.
            Matcher nextMatcher = matcher.pattern().matcher(input);
            nextMatcher.getClass();
            return RegexSupport.findNext(nextMatcher, nextIndex, input);
        }
        return null;
    }
}
