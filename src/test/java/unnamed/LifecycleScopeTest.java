package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

// An activity's lifecycleScope registers itself with the lifecycle through the first commit's
// suspend lambda (AppCoroutine label 6), launched on the main dispatcher, and ends with the activity.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LifecycleScopeTest {
    @Test
    public void lifecycleScopeRegistersThroughItsLaunchedBodyAndEndsWithTheActivity() {
        ActivityController<ComposeActivity> controller = Robolectric.buildActivity(ComposeActivity.class).create();
        LifecycleRegistry lifecycle = controller.get().getLifecycle();
        CoroutineScope scope = CoroutineUtils.scopeFor(controller.get());
        assertTrue(lifecycle.observers.contains(scope));
        assertTrue(CoroutineScopeKt.isActive(scope));

        controller.start().resume().pause().stop().destroy();
        assertFalse(lifecycle.observers.contains(scope));
        assertFalse(CoroutineScopeKt.isActive(scope));
    }
}
