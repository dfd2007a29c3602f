/*
 * Base media timeline of windows and periods whose navigation, equality and hashing are built only
 * on overridable accessors. Defaults describe one window and one period with uid Placeholders.UID,
 * but getWindow throws, so any method here that reads a window fails unless it is overridden.
 * Window and Period arguments are filled in place and returned, so callers can reuse one instance
 * across lookups. Navigation takes a mode: 0 stops at the end, 1 stays on the same window, and 2
 * wraps around.
 */
package unnamed;

import androidx.media3.common.C;
import android.util.Pair;

import java.util.Objects;

public abstract class Timeline {
    static {
        Util.warmUp(0);
        Util.warmUp(1);
        Util.warmUp(2);
    }

    /**
     * Shared empty instance.
     */
    public static final EmptyTimeline EMPTY = new EmptyTimeline();

    public int getFirstWindowIndex(boolean shuffleModeEnabled) {
        return isEmpty() ? -1 : 0;
    }

    public int getIndexOfPeriod(Object obj) {
        return obj == Placeholders.UID ? 0 : -1;
    }

    public int getLastWindowIndex(boolean shuffleModeEnabled) {
        return isEmpty() ? -1 : getWindowCount() - 1;
    }

    /**
     * Inside a window, the next period is simply i + 1. Only from a window's last period does it
     * jump to the first period of the next window chosen by the mode, or return -1 when there is
     * none.
     */
    public final int getNextPeriodIndex(int i, Period period, Window window, int i2, boolean z) {
        int i3 = getPeriod(i, period, false).windowIndex;
        if (getWindow(i3, window, 0L).lastPeriodIndex != i) {
            return i + 1;
        }
        int nextWindowIndex2 = getNextWindowIndex(i3, i2, z);
        if (nextWindowIndex2 == -1) {
            return -1;
        }
        return getWindow(nextWindowIndex2, window, 0L).firstPeriodIndex;
    }

    /**
     * With three windows and index 2 as last, mode 0 returns -1, mode 1 returns 2 and mode 2 wraps
     * to 0. Any other mode calls Failures.unexpected and returns 0.
     */
    public int getNextWindowIndex(int i, int i2, boolean z) {
        if (i2 != 0) {
            if (i2 == 1) {
                return i;
            }
            if (i2 == 2) {
                return i == getLastWindowIndex(z) ? getFirstWindowIndex(z) : i + 1;
            }
            Failures.unexpected();
            return 0;
        }
        if (i == getLastWindowIndex(z)) {
            return -1;
        }
        return i + 1;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Timeline)) {
            return false;
        }
        Timeline timeline = (Timeline) obj;
        // Counts are compared first, so the loops below can index both timelines with the same
        // bounds.
        if (timeline.getWindowCount() != getWindowCount() || timeline.getPeriodCount() != getPeriodCount()) {
            return false;
        }
        Window window = new Window();
        Period period = new Period();
        Window window2 = new Window();
        Period period2 = new Period();
        for (int i = 0; i < getWindowCount(); i++) {
            if (!getWindow(i, window, 0L).equals(timeline.getWindow(i, window2, 0L))) {
                return false;
            }
        }
        for (int i2 = 0; i2 < getPeriodCount(); i2++) {
            // Periods are fetched with ids, so their uids take part in the comparison.
            if (!getPeriod(i2, period, true).equals(timeline.getPeriod(i2, period2, true))) {
                return false;
            }
        }
        int firstWindowIndex = getFirstWindowIndex(true);
        if (firstWindowIndex != timeline.getFirstWindowIndex(true)) {
            return false;
        }
        int lastWindowIndex = getLastWindowIndex(true);
        if (lastWindowIndex != timeline.getLastWindowIndex(true)) {
            return false;
        }
        // Walks the order with shuffle enabled from first to last, requiring both timelines to
        // pick the same next window at each step.
        while (firstWindowIndex != lastWindowIndex) {
            int nextWindowIndex = getNextWindowIndex(firstWindowIndex, 0, true);
            if (nextWindowIndex != timeline.getNextWindowIndex(firstWindowIndex, 0, true)) {
                return false;
            }
            firstWindowIndex = nextWindowIndex;
        }
        return true;
    }

    /**
     * z decides whether the id 0 and the placeholder uid are filled in; the period always has an
     * unset duration.
     */
    public Period getPeriod(int i, Period period, boolean z) {
        Integer num;
        if (z) {
            num = 0;
        } else {
            num = null;
        }
        Object uid = z ? Placeholders.UID : null;
        androidx.media3.common.MediaItem mediaItem = androidx.media3.common.MediaItem.EMPTY;
        period.set(num, uid, 0, C.TIME_UNSET, 0L, true);
        return period;
    }

    public Period getPeriodByUid(Object obj, Period period) {
        return getPeriod(getIndexOfPeriod(obj), period, true);
    }

    public int getPeriodCount() {
        return 1;
    }

    @Override // java.lang.Object
    public int hashCode() {
        Window window = new Window();
        Period period = new Period();
        // Starts from 217 plus the window count and mixes in each window. It then mixes in the
        // period count and each period, then every index in shuffle-enabled order until -1.
        int windowCount = getWindowCount() + 217;
        for (int i = 0; i < getWindowCount(); i++) {
            windowCount = (windowCount * 31) + getWindow(i, window, 0L).hashCode();
        }
        int periodCount = getPeriodCount() + (windowCount * 31);
        for (int i2 = 0; i2 < getPeriodCount(); i2++) {
            periodCount = (periodCount * 31) + getPeriod(i2, period, true).hashCode();
        }
        int iFirstWindowIndex = getFirstWindowIndex(true);
        while (iFirstWindowIndex != -1) {
            periodCount = (periodCount * 31) + iFirstWindowIndex;
            iFirstWindowIndex = getNextWindowIndex(iFirstWindowIndex, 0, true);
        }
        return periodCount;
    }

    public final Pair getPeriodPosition(Window window, Period period, int i, long j) {
        // Throws NullPointerException when j is unset and the window has no default position
        // either.
        Pair<Object, Long> pairCreate = getPeriodPositionUs(window, period, i, j, 0L);
        Objects.requireNonNull(pairCreate);
        return pairCreate;
    }

    public final Pair<Object, Long> getPeriodPositionUs(Window window, Period period, int i, long j, long j2) {
        Assertions.checkIndex(i, getWindowCount());
        getWindow(i, window, j2);
        // An unset position falls back to the window's default; if that is also unset, there is no
        // position and null is returned.
        if (j == C.TIME_UNSET) {
            j = window.defaultPositionUs;
            if (j == C.TIME_UNSET) {
                return null;
            }
        }
        int i3 = window.firstPeriodIndex;
        getPeriod(i3, period, false);
        // Advances while the next period starts at or before j, ending on the period that contains
        // j.
        while (i3 < window.lastPeriodIndex && period.positionInWindowUs != j) {
            int i4 = i3 + 1;
            if (getPeriod(i4, period, false).positionInWindowUs > j) {
                break;
            }
            i3 = i4;
        }
        getPeriod(i3, period, true);
        // The offset into the chosen period is clamped to 0 through duration - 1. Periods starting
        // at 0 and 5,000,000 with j = 6,000,000 pick the second and give 1,000,000, or 499,999 if
        // that period lasts 500,000.
        long j3 = j - period.positionInWindowUs;
        long j4 = period.durationUs;
        if (j4 != C.TIME_UNSET) {
            j3 = Math.min(j3, j4 - 1);
        }
        return Pair.create(Objects.requireNonNull(period.uid), Long.valueOf(Math.max(0L, j3)));
    }

    /**
     * Mirror of getNextWindowIndex in non-shuffled order: mode 0 returns -1 at the first window
     * and mode 2 wraps to the last.
     */
    public int getPreviousWindowIndex(int i, int i2) {
        if (i2 != 0) {
            if (i2 == 1) {
                return i;
            }
            if (i2 == 2) {
                return i == getFirstWindowIndex(false) ? getLastWindowIndex(false) : i - 1;
            }
            Failures.unexpected();
            return 0;
        }
        if (i == getFirstWindowIndex(false)) {
            return -1;
        }
        return i - 1;
    }

    public Object getUidOfPeriod(int i) {
        return Placeholders.UID;
    }

    public Window getWindow(int i, Window window, long j) {
        // Every index throws here.
        throw new IndexOutOfBoundsException();
    }

    public final void loadWindow(int i, Window window) {
        getWindow(i, window, 0L);
    }

    public int getWindowCount() {
        return 1;
    }

    /**
     * Empty means zero windows; the first and last window indexes are then -1.
     */
    public final boolean isEmpty() {
        return getWindowCount() == 0;
    }
}
