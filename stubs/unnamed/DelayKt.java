// Stand-in for kotlinx.coroutines.DelayKt (delay) under its own name, as Kotlin callers that pass
// the continuation call it; hands on to the library's delay.
package unnamed;

public final class DelayKt {
    public static Object delay(long timeMillis, kotlin.coroutines.Continuation continuation) {
        return kotlinx.coroutines.DelayKt.delay(timeMillis, continuation);
    }
}
