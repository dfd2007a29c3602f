// Stand-in for kotlin.text.MatchResult under the renamed name RegexMatch: it holds the real match;
// its group values come as the renamed GroupValueList.
package unnamed;

import kotlin.text.MatchResult;

public final class RegexMatch {
    public final MatchResult match;

    public RegexMatch(MatchResult match) {
        this.match = match;
    }

    /** groupValues as Kotlin reads it. */
    public GroupValueList getGroupValues() {
        return groupValues();
    }

    public GroupValueList groupValues() {
        return new GroupValueList(match.getGroupValues());
    }

    /** The group values (a group that took part in no match is ""). */
    public GroupList groups() {
        return new GroupList(match.getGroupValues());
    }
}
