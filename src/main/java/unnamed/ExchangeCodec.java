/*
 * Declares the operations an okhttp exchange codec offers: writing request headers and body,
 * flushing and finishing the request, reading response headers, length, body and trailers,
 * cancelling, and returning its connection.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.connection.RealConnection;
import okio.Sink;
import okio.Source;

public interface ExchangeCodec {
  Sink createRequestBody(Request request, long contentLength) throws ProtocolException;

  void cancel();

  void writeRequestHeaders(Request request) throws IOException;

  void flushRequest();

  boolean isResponseComplete();

  void finishRequest();

  ResponseBuilder readResponseHeaders(boolean expectContinue);

  long reportedContentLength(Response response);

  Source openResponseBody(Response response);

  Headers trailers();

  RealConnection connection();
}
