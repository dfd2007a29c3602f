// Stand-in for kotlin.coroutines.intrinsics' intercepted() under a renamed name; hands on to it.
package unnamed;

public final class ContinuationIntrinsics {
    public static kotlin.coroutines.Continuation<Object> intercepted(kotlin.coroutines.Continuation<Object> continuation) {
        return kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation);
    }
}
