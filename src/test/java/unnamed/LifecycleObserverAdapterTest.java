/*
 * Registers two LifecycleObserverAdapters on a created ComposeActivity's lifecycle: one with a
 * StartOwner and byte 1, the other with a ResumeOwner and byte 0. Each has a handler that logs and
 * returns an undo action that also logs. Moving the activity through start, resume, pause and stop
 * must log start, resume, pause, stop in that order. Afterwards both ValueHolders must hold null
 * again.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LifecycleObserverAdapterTest {
    @Test
    public void startAndResumeEffectsRunAndAreUndoneWithTheActivityLifecycle() {
        ActivityController<ComposeActivity> controller = Robolectric.buildActivity(ComposeActivity.class).create();
        LifecycleRegistry lifecycle = controller.get().getLifecycle();
        List<String> log = new ArrayList<>();
        ValueHolder started = new ValueHolder(null);
        ValueHolder resumed = new ValueHolder(null);
        lifecycle.addObserver(new LifecycleObserverAdapter(new StartOwner(lifecycle), started, (ActionHandler) owner -> {
            log.add("start");
            return (Disposable) () -> log.add("stop");
        }, (byte) 1));
        lifecycle.addObserver(new LifecycleObserverAdapter(new ResumeOwner(lifecycle), resumed, (ActionHandler) owner -> {
            log.add("resume");
            return (ResumeHandle) () -> log.add("pause");
        }, (byte) 0));

        controller.start().resume();
        assertEquals(List.of("start", "resume"), log);

        // The undo actions run in the reverse order of the effects: pause is logged before stop.
        controller.pause().stop();
        assertEquals(List.of("start", "resume", "pause", "stop"), log);
        assertNull(started.value);
        assertNull(resumed.value);
    }
}
