/*
 * Navigation history snapshot made of the entries before the current one, an optional current
 * entry, the entries after it, and a current index. The merged list is built on first request and
 * cached, and equality, hashing and text all use that list plus the index. As a result, two
 * histories with the same merged list and index are equal however their entries were split.
 */
package unnamed;

import java.util.List;

public final class NavigationEventHistory {
    /**
     * Null until getMergedHistory first runs. The inputs are final, so the cached list stays
     * consistent with them.
     */
    public MutableHistoryList cachedMergedHistory;
    public final NavigationEntry currentEntry;
    public final List backEntries;
    public final List forwardEntries;
    public final int currentIndex;

    public NavigationEventHistory(NavigationEntry navigationEntry, List list, List list2, int i) {
        this.currentEntry = navigationEntry;
        this.backEntries = list;
        this.forwardEntries = list2;
        this.currentIndex = i;
    }

    public final List getMergedHistory() {
        MutableHistoryList mutableHistoryList = this.cachedMergedHistory;
        if (mutableHistoryList == null) {
            // Order is back entries, then the current entry if it is non-null, then forward
            // entries. For example, back [A, B], current C and forward [D] give [A, B, C, D].
            MutableHistoryList builder = ListFactory.B();
            builder.addAll(this.backEntries);
            NavigationEntry navigationEntry = this.currentEntry;
            if (navigationEntry != null) {
                builder.add(navigationEntry);
            }
            builder.addAll(this.forwardEntries);
            mutableHistoryList = ListFactory.y(builder);
            this.cachedMergedHistory = mutableHistoryList;
        }
        mutableHistoryList.getClass();
        return mutableHistoryList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || NavigationEventHistory.class != obj.getClass()) {
            return false;
        }
        NavigationEventHistory navigationEventHistory = (NavigationEventHistory) obj;
        if (this.currentIndex != navigationEventHistory.currentIndex || !getMergedHistory().equals(navigationEventHistory.getMergedHistory())) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, index 2 adds 62 to the list's hash.
        return getMergedHistory().hashCode() + (this.currentIndex * 31);
    }

    @Override
    public final String toString() {
        return "NavigationEventHistory(currentIndex=" + this.currentIndex + ", mergedHistory=" + getMergedHistory() + ")";
    }

    public NavigationEventHistory() {
        // Starts with no current entry, e31.a for both lists, and index -1.
        this((NavigationEntry) null, e31.a, e31.a, -1);
    }
}
