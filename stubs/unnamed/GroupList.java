// Stand-in for kotlin.text.MatchResult's group values under the renamed name GroupList: the same
// list as GroupValueList, which EpisodeFileMatcher reaches through groups().
package unnamed;

import java.util.List;

public final class GroupList extends GroupValueList {
    public GroupList(List<String> values) {
        super(values);
    }
}
