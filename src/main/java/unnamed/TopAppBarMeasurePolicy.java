/*
 * Lays out a top bar from three children matched by the id that FileUtils2.e0 returns:
 * "navigationIcon", "actionIcons" and "title". Both icon groups are measured with constraints
 * derived by yc0.b, and the title gets the width left over between them. The height is the larger
 * of the gap in pixels and the title height, plus the arrangement offset when the height is
 * bounded. TopAppBarPlacement then places the children. Methods a and d return the larger of the
 * gap and the biggest child value, and b and e sum the child values.
 */
package unnamed;

import java.util.List;

public final class TopAppBarMeasurePolicy implements do2 {
    public final float gap;
    public final SpacingArrangement arrangement;

    public TopAppBarMeasurePolicy(SpacingArrangement arrangement, float gap) {
        this.arrangement = arrangement;
        this.gap = gap;
    }

    @Override
    public final int a(x02 intrinsicScope, List list, int i) {
        // An empty list leaves max null, so the gap alone decides. For example, with a gap of 16
        // px and children reporting 10 and 24, the result is 24.
        int gapPx = intrinsicScope.U(this.gap);
        Integer max;
        if (list.isEmpty()) {
            max = null;
        } else {
            max = ((zn2) list.get(0)).f(i);
            int last = list.size() - 1;
            for (int index = 1; index <= last; index++) {
                Integer candidate = ((zn2) list.get(index)).f(i);
                if (candidate.compareTo(max) > 0) {
                    max = candidate;
                }
            }
        }
        return Math.max(gapPx, max != null ? max.intValue() : 0);
    }

    @Override
    public final int b(x02 intrinsicScope, List list, int i) {
        int size = list.size();
        int sum = 0;
        for (int index = 0; index < size; index++) {
            // For example, three children reporting 20 each give 60.
            sum += ((zn2) list.get(index)).a0(i);
        }
        return sum;
    }

    @Override
    public final eo2 c(fo2 measureScope, List list, long constraints) {
        int size = list.size();
        int layoutHeight = 0;
        for (int i = 0; i < size; i++) {
            zn2 navigationIcon = (zn2) list.get(i);
            // The lookups are nested, so each later child is searched only after the earlier one
            // is found. Whichever id is missing ends in its own throw below.
            if (ObjectsUtil.i(FileUtils2.e0(navigationIcon), "navigationIcon")) {
                od3 navigationIconPlaceable = navigationIcon.e(yc0.b(constraints, 0, 0, 0, 0, 14));
                int actionSize = list.size();
                for (int j = 0; j < actionSize; j++) {
                    zn2 actionIcons = (zn2) list.get(j);
                    if (ObjectsUtil.i(FileUtils2.e0(actionIcons), "actionIcons")) {
                        od3 actionIconPlaceable = actionIcons.e(yc0.b(constraints, 0, 0, 0, 0, 14));
                        int titleMaxWidth;
                        // A yc0.i value of Integer.MAX_VALUE is passed on unchanged. Otherwise
                        // both icon widths are subtracted and the result is clamped at 0, so 360 -
                        // 48 - 96 gives 216.
                        if (yc0.i(constraints) == Integer.MAX_VALUE) {
                            titleMaxWidth = yc0.i(constraints);
                        } else {
                            titleMaxWidth = yc0.i(constraints) - navigationIconPlaceable.a - actionIconPlaceable.a;
                            if (titleMaxWidth < 0) {
                                titleMaxWidth = 0;
                            }
                        }
                        int titleSize = list.size();
                        for (int k = 0; k < titleSize; k++) {
                            zn2 title = (zn2) list.get(k);
                            if (ObjectsUtil.i(FileUtils2.e0(title), "title")) {
                                od3 titlePlaceable = title.e(yc0.b(constraints, 0, titleMaxWidth, 0, 0, 12));
                                // Integer.MIN_VALUE means the title has no such baseline, and 0 is
                                // used instead.
                                int titleBaseline = titlePlaceable.d0(LayoutKeys.b) != Integer.MIN_VALUE ? titlePlaceable.d0(LayoutKeys.b) : 0;
                                float offset = this.arrangement.b();
                                // A NaN offset counts as 0. Any other offset is converted to
                                // pixels by ListFactory.V.
                                int offsetPx = Float.isNaN(offset) ? 0 : ListFactory.V(offset);
                                int max = Math.max(measureScope.U(this.gap), titlePlaceable.b);
                                // When yc0.h is unbounded the offset is left out. Otherwise, for
                                // example, an offset of 8 plus a max of 64 gives 72.
                                if (yc0.h(constraints) == Integer.MAX_VALUE) {
                                    layoutHeight = max;
                                } else {
                                    int sum = offsetPx + max;
                                    // Overflowed sums leave the height at 0
                                    if (sum >= 0) {
                                        layoutHeight = sum;
                                    }
                                }
                                int layoutWidth = yc0.i(constraints);
                                TopAppBarPlacement topAppBarPlacement = new TopAppBarPlacement(navigationIconPlaceable, layoutHeight, titlePlaceable, actionIconPlaceable, constraints, measureScope, this, titleBaseline, max);
                                return measureScope.r0(layoutWidth, layoutHeight, f31.a, topAppBarPlacement);
                            }
                        }
                        // No child has the "title" id.
                        throw StringBuilderUtils.A("Collection contains no element matching the predicate.");
                    }
                }
                // No child has the "actionIcons" id.
                throw StringBuilderUtils.A("Collection contains no element matching the predicate.");
            }
        }
        // No child has the "navigationIcon" id.
        throw StringBuilderUtils.A("Collection contains no element matching the predicate.");
    }

    @Override
    public final int d(x02 intrinsicScope, List list, int i) {
        int gapPx = intrinsicScope.U(this.gap);
        Integer max;
        if (list.isEmpty()) {
            max = null;
        } else {
            // Same as a, but compares each child's c0 value.
            max = ((zn2) list.get(0)).c0(i);
            int last = list.size() - 1;
            for (int index = 1; index <= last; index++) {
                Integer candidate = ((zn2) list.get(index)).c0(i);
                if (candidate.compareTo(max) > 0) {
                    max = candidate;
                }
            }
        }
        return Math.max(gapPx, max != null ? max.intValue() : 0);
    }

    @Override
    public final int e(x02 intrinsicScope, List list, int i) {
        int size = list.size();
        int sum = 0;
        for (int index = 0; index < size; index++) {
            // Same as b, but sums each child's Q value.
            sum += ((zn2) list.get(index)).Q(i);
        }
        return sum;
    }
}
