// Stand-in for kotlin and ktor coroutine helpers under the renamed name CoroutineBuilders2: decode
// is ktor's HttpResponse.bodyAsText(fallbackCharset).
package unnamed;

import io.ktor.client.statement.HttpResponse;
import io.ktor.client.statement.HttpResponseKt;

import java.nio.charset.Charset;

public final class CoroutineBuilders2 {
    public static Object decode(HttpResponse response, Charset fallbackCharset, kotlin.coroutines.Continuation<? super String> continuation) {
        return HttpResponseKt.bodyAsText(response, fallbackCharset, continuation);
    }
}
