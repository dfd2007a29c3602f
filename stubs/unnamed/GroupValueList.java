// Stand-in for kotlin.text.MatchResult's group-value list under the renamed name GroupValueList.
package unnamed;

import java.util.AbstractList;
import java.util.List;

public class GroupValueList extends AbstractList<String> {
    public final List<String> values;

    public GroupValueList(List<String> values) {
        this.values = values;
    }

    @Override
    public String get(int index) {
        return values.get(index);
    }

    @Override
    public int size() {
        return values.size();
    }
}
