// Stand-in for media3's HttpDataSource.InvalidResponseCodeException under the renamed name
// HttpResponseException: the status code the server answered.
package unnamed;

import java.io.IOException;

public class HttpResponseException extends IOException {
    public final int responseCode;

    public HttpResponseException(int responseCode) {
        super("Response code: " + responseCode);
        this.responseCode = responseCode;
    }
}
