// Stand-in for kotlin's list builder (buildList) under the renamed name MutableHistoryList.
package unnamed;

import java.util.ArrayList;

public final class MutableHistoryList extends ArrayList<Object> {
}
