// Stand-in for androidx.compose.ui.input.pointer.PointerInputEvent (the code names it HttpCall, kind
// 23, a name that is SavedStateRegistry elsewhere): the pointers and the MotionEvent.
package unnamed;

import android.view.MotionEvent;

import java.util.List;

public final class PointerInputEvent {
    public final List pointers;
    public final MotionEvent motionEvent;

    public PointerInputEvent(List pointers, MotionEvent motionEvent, byte kind) {
        this.pointers = pointers;
        this.motionEvent = motionEvent;
    }
}
