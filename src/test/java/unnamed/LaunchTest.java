/*
 * Calls CoroutineBuilders.launch directly on a scope made of Dispatchers.IO plus a
 * CoroutineExceptionHandler: once with a block that succeeds and once with a block that throws.
 * CompletableFutures carry the thread name and the reported exception back to the test thread.
 * await blocks on invokeOnCompletion with a 5-second limit.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;

// Background work started with CoroutineBuilders.launch runs as the app's StandaloneCoroutine
// (ErrorLoggingHandler) on its dispatcher; a failure it does not catch goes to the context's
// exception handler.
public class LaunchTest {

    @Test
    public void launchedBlockRunsOnItsDispatcherAndAFailureReachesTheHandler() throws Exception {
        CompletableFuture<Throwable> reported = new CompletableFuture<>();
        // Completes the future with whatever the launched job failed with; this is the only path
        // by which the failure reaches the test.
        CoroutineExceptionHandler handler = CoroutineExceptionHandlerKt.CoroutineExceptionHandler((context, error) -> {
            reported.complete(error);
            return Unit.INSTANCE;
        });
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(handler));

        CompletableFuture<String> ranOn = new CompletableFuture<>();
        // The block is cast to Function2 over the receiver and continuation; it returns Unit
        // without suspending.
        ErrorLoggingHandler ok = CoroutineBuilders.launch(scope, null, null, (Function2) (receiver, continuation) -> {
            ranOn.complete(Thread.currentThread().getName());
            return Unit.INSTANCE;
        }, 3);
        // Dispatchers.IO shares its worker threads with the default pool, whose thread names begin
        // with DefaultDispatcher-worker.
        assertTrue(ranOn.get(5, TimeUnit.SECONDS).startsWith("DefaultDispatcher-worker"));
        await(ok);
        assertTrue(ok.isCompleted());
        assertFalse(ok.isCancelled());

        ErrorLoggingHandler failing = CoroutineBuilders.launch(scope, null, null, (Function2) (receiver, continuation) -> {
            throw new IllegalStateException("boom");
        }, 3);
        assertEquals("boom", reported.get(5, TimeUnit.SECONDS).getMessage());
        await(failing);
        // A job that ended with an uncaught exception reports isCancelled as true, as a kotlinx
        // Job does when it fails.
        assertTrue(failing.isCancelled());
    }

    /**
     * Counting down from the completion callback lets the test wait for the job to end, within 5
     * s, without joining from non-coroutine code.
     */
    private static void await(ErrorLoggingHandler job) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        job.invokeOnCompletion(cause -> {
            done.countDown();
            return Unit.INSTANCE;
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }
}
