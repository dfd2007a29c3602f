package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowCollector;

import org.junit.Test;

// The app's state holders: StateFlowImpl values, compare-and-set, and collectors launched on a real
// dispatcher that see the latest value, conflated.
public class StateFlowImplTest {

    @Test
    public void valueAndCompareAndSetKeepNullsAndCompareByEquality() {
        StateFlowImpl state = StateFlowDefaults.stateFlowOf(null);
        assertNull(state.getValue());
        // null is stored as the NULL surrogate, yet compares as null
        assertTrue(state.compareAndSet(null, "a"));
        assertFalse(state.compareAndSet("b", "c"));
        assertEquals("a", state.getValue());
        // an equal (not identical) expected value matches
        assertTrue(state.compareAndSet(new String("a"), null));
        assertNull(state.getValue());
        state.setValue(7);
        assertEquals(7, state.getValue());
    }

    @Test
    public void collectorOnDefaultDispatcherSeesLatestValueOnlyAndFreesItsSlotWhenCancelled() throws Exception {
        StateFlowImpl state = StateFlowDefaults.stateFlowOf(0);
        LinkedBlockingQueue<Object> seen = new LinkedBlockingQueue<>();
        CountDownLatch firstEmitHeld = new CountDownLatch(1);
        CountDownLatch release = new CountDownLatch(1);
        FlowCollector<Object> collector = (value, continuation) -> {
            seen.add(value);
            if (value.equals(0)) {
                // hold the collector inside its first emit while the state moves on
                firstEmitHeld.countDown();
                try {
                    release.await(5, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            }
            return Unit.INSTANCE;
        };
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
        ErrorLoggingHandler job = CoroutineBuilders.launch(scope, null, null,
                (Function2) (receiver, continuation) -> state.collect(collector, (kotlin.coroutines.Continuation) continuation), 3);

        assertTrue(firstEmitHeld.await(5, TimeUnit.SECONDS));
        state.setValue(1);
        state.setValue(2);
        state.setValue(3);
        release.countDown();
        assertEquals(0, seen.poll(5, TimeUnit.SECONDS));
        assertEquals(3, seen.poll(5, TimeUnit.SECONDS));

        // the collector is now waiting: an equal value wakes nothing, a new one is delivered
        state.setValue(3);
        state.setValue(4);
        assertEquals(4, seen.poll(5, TimeUnit.SECONDS));
        assertEquals(List.of(), Arrays.asList(seen.toArray()));

        CountDownLatch done = new CountDownLatch(1);
        job.invokeOnCompletion(cause -> {
            done.countDown();
            return Unit.INSTANCE;
        });
        job.cancel(null);
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertTrue(job.isCancelled());
        assertNull(state.slots[0].state.get());
    }
}
