/*
 * Converts Android MotionEvents into lists of per-pointer data while keeping state across events.
 * toPointerEvents is the entry point. It resets state when the tool or source changes, gives each
 * new platform pointer id a long tracking id, and builds PointerData through toPointer. It then
 * drops ids that are no longer present. Cancel and outside events clear everything and produce
 * null. The sparse arrays, counter and flags carry over between calls, so events must be fed in
 * the order they occur.
 */
package unnamed;

import android.os.Build;
import android.util.SparseBooleanArray;
import android.util.SparseLongArray;
import android.view.InputDevice;
import android.view.MotionEvent;

import java.util.ArrayList;

public final class PointerTracker {

    /**
     * Maps a platform pointer id to a tracking id. Entries are added on down, on hover enter, or
     * on first sight in toPointer, and removed on lift or when absent from an event.
     */
    public final SparseLongArray pointerTrackingIds = new SparseLongArray();

    /**
     * Next tracking id to hand out. It only grows and is not reset when the maps are cleared, so
     * tracking ids are not reused.
     */
    public long nextTrackingId = 0L;

    /**
     * Pointer ids marked on down with tool type 3 or by any hover action; marked ids survive the
     * lift handling in removeStalePointers.
     */
    public final SparseBooleanArray stylusPointerIds = new SparseBooleanArray();

    /**
     * Reused output buffer, cleared at the start of each toPointerEvents call and passed into the
     * returned event.
     */
    public final ArrayList pointerList = new ArrayList();

    public final PointerBuffer tracker = new PointerBuffer();

    /**
     * Starting at -1 makes the first single-pointer event always count as a tool or source change.
     */
    public int lastToolType = -1;

    public int lastSource = -1;

    /**
     * Set on ACTION_DOWN for gesture-classified or button-less mouse and touchpad events, and
     * cleared on up, cancel or outside. toPointer reads it when choosing the pointer type.
     */
    public boolean palmRejected = false;

    /**
     * True while events with classification 3 or 5 go through the single-pointer gesture path.
     */
    public boolean stylusActive = false;

    /**
     * Raw screen anchor for gesture events: the touch point on down, or the midpoint of two
     * pointers. It is null when no gesture is in progress.
     */
    public Offset lastTouchLocation;

    /** Регистрирует новые указатели. */
    public final void trackNewPointers(MotionEvent motionEvent) {
        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_DOWN -> {
                // The pointer being added sits at the action index, not necessarily at index 0.
                int actionIndex = motionEvent.getActionIndex();
                int key = motionEvent.getPointerId(actionIndex);
                SparseLongArray sparseLongArray = this.pointerTrackingIds;
                // An id already present keeps its tracking id, so a repeated down does not
                // renumber it.
                if (sparseLongArray.indexOfKey(key) < 0) {
                    long j = this.nextTrackingId;
                    this.nextTrackingId = 1L + j;
                    sparseLongArray.put(key, j);
                    if (motionEvent.getToolType(actionIndex) == 3) {
                        this.stylusPointerIds.put(key, true);
                    }
                }
            }
            case MotionEvent.ACTION_HOVER_ENTER -> {
                // Hover enter reads the pointer at index 0 and does not mark it here; the hover
                // branch of toPointerEvents does the marking.
                int actionIndex2 = 0;
                int pointerId = motionEvent.getPointerId(actionIndex2);
                SparseLongArray sparseLongArray2 = this.pointerTrackingIds;
                if (sparseLongArray2.indexOfKey(pointerId) >= 0) {
                    return;
                }
                sparseLongArray2.put(pointerId, this.nextTrackingId++);
            }
            default -> {
            }
        }
    }

    /** Сбрасывает состояние при смене источника/типа инструмента. */
    public final void resetOnToolChange(MotionEvent motionEvent) {
        // Multi-pointer events never trigger a reset, so a tool change is only noticed on a
        // single-pointer event.
        if (motionEvent.getPointerCount() != 1) {
            return;
        }
        int actionIndex = 0;
        int toolType = motionEvent.getToolType(actionIndex);
        int source = motionEvent.getSource();
        if (toolType != this.lastToolType || source != this.lastSource) {
            this.lastToolType = toolType;
            this.lastSource = source;
            // Clearing both maps makes later pointers get fresh tracking ids from the
            // still-growing counter.
            this.stylusPointerIds.clear();
            this.pointerTrackingIds.clear();
        }
    }

    /**
     * Преобразует нативное событие Android в список данных указателей.
     * Обрабатывает отслеживание указателей, определение типа и агрегирование истории.
     *
     * @param mapper переводит экранные координаты в локальные
     * @return событие с данными указателей или null для отменённых и пропускаемых событий
     */
    public final PointerInputEvent toPointerEvents(MotionEvent motionEvent, CoordinateMapper mapper) {
        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE: {
                // Cancel and outside abandon the whole stream: all tracking and gesture state is
                // dropped and no event is produced.
                this.pointerTrackingIds.clear();
                this.stylusPointerIds.clear();
                this.palmRejected = false;
                this.stylusActive = false;
                this.lastTouchLocation = null;
                return null;
            }
            default: {
                // Reset runs before tracking, so a pointer arriving with a new tool is registered
                // in the freshly cleared maps.
                resetOnToolChange(motionEvent);
                trackNewPointers(motionEvent);

                int actionMasked = motionEvent.getActionMasked();
                boolean isHoverAction = actionMasked == MotionEvent.ACTION_HOVER_ENTER
                        || actionMasked == MotionEvent.ACTION_HOVER_MOVE
                        || actionMasked == MotionEvent.ACTION_HOVER_EXIT;
                boolean z = actionMasked == MotionEvent.ACTION_SCROLL;
                // i holds the index of the pointer being lifted: 0 on ACTION_UP, the action index
                // on ACTION_POINTER_UP, and -1 otherwise so that no index matches.
                int i = -1;

                int pointerId;
                if (isHoverAction) {
                    pointerId = motionEvent.getPointerId(motionEvent.getActionIndex());
                    // Hovering pointers are recorded in stylusPointerIds, which
                    // removeStalePointers then spares on lift.
                    this.stylusPointerIds.put(pointerId, true);
                }

                switch (motionEvent.getActionMasked()) {
                    case MotionEvent.ACTION_UP:
                        i = 0;
                        break;
                    case MotionEvent.ACTION_POINTER_UP:
                        i = motionEvent.getActionIndex();
                        break;
                }

                ArrayList<PointerData> arrayList = this.pointerList;
                arrayList.clear();

                if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // The classification test applies only on API level 34 or newer.
                    boolean isStylusClass = Build.VERSION.SDK_INT >= 34
                            && ((motionEvent.getClassification() == 3) || (motionEvent.getClassification() == 5));
                    boolean matchesMouse = (motionEvent.getButtonState() == 0)
                            && (motionEvent.isFromSource(InputDevice.SOURCE_MOUSE) || motionEvent.isFromSource(InputDevice.SOURCE_TOUCHPAD));

                    if (isStylusClass || matchesMouse) {
                        this.palmRejected = true;
                    }
                }

                if (Build.VERSION.SDK_INT >= 34 && (motionEvent.getClassification() == 3 || motionEvent.getClassification() == 5)) {
                    // A classification 5 event with one pointer produces no data. On its ACTION_UP
                    // the gesture state is reset, and stale ids are still pruned before null is
                    // returned.
                    if (motionEvent.getClassification() == 5 && motionEvent.getPointerCount() == 1) {
                        if (motionEvent.getActionMasked() == MotionEvent.ACTION_UP) {
                            this.palmRejected = false;
                            this.stylusActive = false;
                            this.lastTouchLocation = null;
                        }

                        removeStalePointers(motionEvent);
                        return null;
                    }

                    this.stylusActive = true;

                    if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
                        float rawX = motionEvent.getRawX(0);
                        float rawY = motionEvent.getRawY(0);
                        // Packs raw x into the high 32 bits and raw y into the low 32. The mask
                        // keeps y's sign bit from spreading over the x half.
                        Offset off = new Offset((long) Float.floatToRawIntBits(rawX) << 32
                                | Float.floatToRawIntBits(rawY) & 0xffffffffL);
                        this.lastTouchLocation = off;
                    } else if (motionEvent.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN
                            && motionEvent.getClassification() == 5
                            && motionEvent.getPointerCount() == 2) {
                        // Midpoint of the first two pointers: raw x values 100 and 300 give 200.
                        float centerX = (motionEvent.getRawX(0) + motionEvent.getRawX(1)) / 2;
                        float centerY = (motionEvent.getRawY(0) + motionEvent.getRawY(1)) / 2;
                        Offset off2 = new Offset((long) Float.floatToRawIntBits(centerX) << 32
                                | Float.floatToRawIntBits(centerY) & 0xffffffffL);
                        this.lastTouchLocation = off2;
                    }

                    // Gesture events yield exactly one PointerData, built from index 0 and
                    // anchored at lastTouchLocation, with false as the final flag.
                    arrayList.add(toPointer(mapper, motionEvent, this.lastTouchLocation, 0, false));
                } else {
                    this.stylusActive = false;
                    int pointerCount = motionEvent.getPointerCount();

                    for (int i2 = 0; i2 < pointerCount; i2++) {
                        // The flag passed to toPointer is true unless the event is a hover, the
                        // pointer is the one being lifted, or it is a scroll with no button held.
                        // For example, ACTION_POINTER_UP at index 1 of 3 gives true, false, true.
                        if (!isHoverAction && i != i2 && (!z || motionEvent.getButtonState() != 0)) {
                            this.pointerList.add(toPointer(mapper, motionEvent, null, i2, true));
                        } else {
                            this.pointerList.add(toPointer(mapper, motionEvent, null, i2, false));
                        }
                    }
                }

                // This reset comes after the pointers were built, so the data above still saw the
                // previous palmRejected value.
                if (motionEvent.getActionMasked() == MotionEvent.ACTION_UP) {
                    this.palmRejected = false;
                    this.stylusActive = false;
                    this.lastTouchLocation = null;
                }

                // Pruning comes last, so the lifted pointer still got its tracking id in this
                // event's data.
                removeStalePointers(motionEvent);
                motionEvent.getEventTime();
                return new PointerInputEvent(this.pointerList, motionEvent, (byte) 23);
            }
        }
    }

    /** Удаляет указатели из отслеживаемого состояния, когда они отсутствуют в текущем событии. */
    public final void removeStalePointers(MotionEvent motionEvent) {
        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_UP -> {
                int pointerId = motionEvent.getPointerId(motionEvent.getActionIndex());
                SparseBooleanArray sparseBooleanArray = this.stylusPointerIds;
                // A lifted pointer keeps its entries if it is marked in stylusPointerIds.
                if (!sparseBooleanArray.get(pointerId, false)) {
                    this.pointerTrackingIds.delete(pointerId);
                    sparseBooleanArray.delete(pointerId);
                }
            }
            default -> {
            }
        }

        SparseLongArray sparseLongArray = this.pointerTrackingIds;
        // Pruning runs only when more ids are tracked than the event has pointers.
        if (sparseLongArray.size() <= motionEvent.getPointerCount()) {
            return;
        }
        // Walks backwards so removeAt does not shift entries not yet visited. For example, tracked
        // ids 0, 1 and 2 with an event holding 0 and 2 removes only 1.
        for (int size = sparseLongArray.size() - 1; -1 < size; size--) {
            int keyAt = sparseLongArray.keyAt(size);
            int pointerCount = motionEvent.getPointerCount();
            boolean contains = false;
            for (int i = 0; i < pointerCount; i++) {
                if (motionEvent.getPointerId(i) == keyAt) {
                    contains = true;
                    break;
                }
            }
            if (!contains) {
                sparseLongArray.removeAt(size);
                this.stylusPointerIds.delete(keyAt);
            }
        }
    }

    /**
     * Собирает данные одного указателя MotionEvent: идентификатор, координаты,
     * тип инструмента, историю и значения осей жестов.
     *
     * @param mapper переводит экранные координаты в локальные
     */
    public final PointerData toPointer(CoordinateMapper mapper, MotionEvent motionEvent, Offset offset, int i, boolean z) {
        int pointerId = motionEvent.getPointerId(i);
        SparseLongArray sparseLongArray = this.pointerTrackingIds;

        long valueAt;

        // An id not yet tracked gets the next tracking id here, so every returned PointerData has
        // one.
        int index = sparseLongArray.indexOfKey(pointerId);
        if (index >= 0) {
            valueAt = sparseLongArray.valueAt(index);
        } else {
            long j = this.nextTrackingId;
            this.nextTrackingId = 1 + j;
            sparseLongArray.put(pointerId, j);
            valueAt = j;
        }
        float pressure = motionEvent.getPressure(i);
        float x = motionEvent.getX(i);
        float y = motionEvent.getY(i);
        // position packs the event-local getX/getY pair, with x in the high half and y in the low
        // half.
        long position = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
        long previousPosition;
        // previousPosition holds screen coordinates: the given anchor if any, else this pointer's
        // raw position. Index 0 uses the index-less getRawX and getRawY.
        if (offset != null) {
            previousPosition = offset.a;
        } else if (i == 0) {
            float rawX = motionEvent.getRawX();
            float rawY = motionEvent.getRawY();
            previousPosition = (long) Float.floatToRawIntBits(rawX) << 32 | Float.floatToRawIntBits(rawY) & 0xffffffffL;
        } else {
            float rawX = motionEvent.getRawX(i);
            float rawY = motionEvent.getRawY(i);
            previousPosition = (long) Float.floatToRawIntBits(rawX) << 32 | Float.floatToRawIntBits(rawY) & 0xffffffffL;
        }
        // The mapper turns that screen value into the local position stored alongside it.
        long localPosition = mapper.screenToLocal(previousPosition);
        int toolType = motionEvent.getToolType(i);
        // Tool type 0 maps to 0, 2 to 3, 3 to 2, 4 to 4, and any other type to 0. Type 1 becomes 2
        // when the event comes from a mouse or touchpad and either palmRejected is false or
        // stylusActive is true; otherwise it becomes 1.
        int i3 = toolType != 0 ? (toolType == 1 ? ((motionEvent.isFromSource(InputDevice.SOURCE_MOUSE) || motionEvent.isFromSource(InputDevice.SOURCE_TOUCHPAD)) && (!this.palmRejected || this.stylusActive)) ? 2 : 1 : (toolType == 2 ? 3 : (toolType == 3 ? 2 : toolType == 4 ? 4 : 0))) : 0;
        float f = 1.0F;
        ArrayList arrayList = new ArrayList(motionEvent.getHistorySize());
        long s = 0L;
        for (int i4 = 0; i4 < motionEvent.getHistorySize(); i4++) {
            float historicalX = motionEvent.getHistoricalX(i, i4);
            float historicalY = motionEvent.getHistoricalY(i, i4);
            // Historical samples with an infinite or NaN coordinate are dropped, not recorded.
            if (Float.isInfinite(historicalX) || Float.isNaN(historicalX) || Float.isInfinite(historicalY) || Float.isNaN(historicalY)) {
            } else {
                long position2 = (long) Float.floatToRawIntBits(historicalX) << 32
                        | Float.floatToRawIntBits(historicalY) & 0xffffffffL;
                long historicalEventTime = motionEvent.getHistoricalEventTime(i4);
                Float f2 = Float.valueOf(motionEvent.getHistoricalAxisValue(52, i, i4));
                // A non-positive or NaN axis 52 value falls back to a scale of 1, since the
                // greater-than test fails for both.
                if (!(f2.floatValue() > 0.0f)) {
                    f2 = null;
                }
                float historicalScale = f2 != null ? f2.floatValue() : 1.0F;
                long historicalPan = 0L;
                // Pan values from axes 50 and 51 are taken only for classification 3; otherwise
                // the pan stays 0.
                if (motionEvent.getClassification() == 3) {
                    float panX = motionEvent.getHistoricalAxisValue(50, i, i4);
                    float panY = motionEvent.getHistoricalAxisValue(51, i, i4);
                    historicalPan = (long) Float.floatToRawIntBits(panX) << 32 | Float.floatToRawIntBits(panY) & 0xffffffffL;
                }
                arrayList.add(new HistoricalSample(historicalEventTime, position2, historicalScale, historicalPan, position2));
            }
        }
        if (motionEvent.getActionMasked() == MotionEvent.ACTION_SCROLL) {
            float scrollX = motionEvent.getAxisValue(10);
            // Axis 9 is negated. Adding 0.0f turns a resulting -0.0 into +0.0, so a zero reading
            // packs to all-zero bits.
            float scrollY = -motionEvent.getAxisValue(9) + 0.0f;
            long scrollXBits = Float.floatToRawIntBits(scrollX);
            s = Float.floatToRawIntBits(scrollY) & 0xffffffffL | (scrollXBits << 32);
        }
        // The current scale f follows the same positive-only rule as the history, but only for
        // classification 5.
        if (motionEvent.getClassification() == 5) {
            Float f3 = Float.valueOf(motionEvent.getAxisValue(52, i));
            if (!(f3.floatValue() > 0.0f)) {
                f3 = null;
            }
            if (f3 != null) {
                f = f3.floatValue();
            }
        }
        long panOffset = 0L;
        if (motionEvent.getClassification() == 3) {
            float axisValue = motionEvent.getAxisValue(50, i);
            float axisValue2 = motionEvent.getAxisValue(51, i);
            panOffset = (long) Float.floatToRawIntBits(axisValue) << 32 | Float.floatToRawIntBits(axisValue2) & 0xffffffffL;
        }
        // The stylus flag is read fresh from stylusPointerIds and defaults to false for unmarked
        // ids.
        return new PointerData(valueAt, motionEvent.getEventTime(), previousPosition, localPosition, z, pressure, i3, this.stylusPointerIds.get(motionEvent.getPointerId(i), false), arrayList, s, f, panOffset, position);
    }
}
