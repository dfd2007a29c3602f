/*
 * Checks that a text field's state kept with rememberSaveable survives activity recreation by
 * passing through the two lambdas of a ChainedTransform saver. screen() builds a new saver and
 * ComposableLambda on each call; the lambda stores the remembered state in field, and both saver
 * lambdas append to the shared log. The test sets content, edits the value, recreates the activity
 * and sets content again, then checks the value and the order in which save and restore ran.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ChainedTransformTest {
    /**
     * Shared by both saver lambdas across both compositions; the test expects exactly one save
     * followed by one restore.
     */
    final List<String> log = new ArrayList<>();
    MutableState field;

    /** A screen that keeps one text field's state with rememberSaveable through a ChainedTransform saver. */
    ComposableLambda screen() {
        ChainedTransform saver = new ChainedTransform(
                (uh1) (scope, state) -> {
                    log.add("save");
                    return "text:" + ((MutableState) state).getValue();
                },
                (gh1) saved -> {
                    log.add("restore " + saved);
                    // substring(5) drops the five-character "text:" prefix added at save, so
                    // "text:Матрица" comes back as "Матрица".
                    return AndroidUtils.stateOf(((String) saved).substring(5));
                });
        return new ComposableLambda(1, true, (Function2) (composer, changed) -> {
            // With an empty key array, a first composition runs the initializer and gets "", while
            // the recreated one takes the restored state instead.
            field = (MutableState) SaveableKit.rememberSaveable(new Object[0], saver, () -> AndroidUtils.stateOf(""), (Composer) composer);
            return kotlin.Unit.INSTANCE;
        });
    }

    @Test
    public void stateSavedThroughTheSaverComesBackAfterRecreation() {
        ActivityController<ComposeActivity> controller = Robolectric.buildActivity(ComposeActivity.class).setup();
        ComposeHost.setContent(controller.get(), screen());
        assertEquals("", field.getValue());
        field.setValue("Матрица");

        controller.recreate();
        // The recreated activity has no content, so the restored value reaches field only through
        // this second composition.
        ComposeHost.setContent(controller.get(), screen());

        assertEquals("Матрица", field.getValue());
        assertEquals(List.of("save", "restore text:Матрица"), log);
    }
}
