// Stand-in for kotlin, kotlinx-coroutines and ktor coroutine statics under the renamed name
// CoroutineBuilders2: decode is ktor's HttpResponse.bodyAsText(fallbackCharset), intercepted is
// kotlin.coroutines.intrinsics', and plus/combine are CoroutineContext.plus as the library writes it.
package unnamed;

import io.ktor.client.statement.HttpResponse;
import io.ktor.client.statement.HttpResponseKt;
import java.nio.charset.Charset;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class CoroutineBuilders2 {
    public static Object decode(HttpResponse response, Charset fallbackCharset, kotlin.coroutines.Continuation<? super String> continuation) {
        return HttpResponseKt.bodyAsText(response, fallbackCharset, continuation);
    }

    private CoroutineBuilders2() {
    }

    /** The continuation wrapped by its context's dispatcher, so it resumes there. */
    public static kotlin.coroutines.Continuation<Object> intercepted(kotlin.coroutines.Continuation<Object> continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }

    /** element + context, the default plus of CoroutineContext.Element. */
    public static CoroutineContextHolder combine(CoroutineElement element, CoroutineContextHolder context) {
        return CoroutineContextAdapter.of(CoroutineContext.DefaultImpls.plus(element, context));
    }

    public static CoroutineContext plus(CoroutineContext left, CoroutineContext right) {
        return left.plus(right);
    }
}
