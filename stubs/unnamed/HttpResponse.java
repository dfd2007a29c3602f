// Stand-in for io.ktor.client.statement.HttpResponse under its own name in this package (the type
// of a continuation frame's saved response): it is that class.
package unnamed;

public abstract class HttpResponse extends io.ktor.client.statement.HttpResponse {
    /** coil's NetworkResponse.body, the other thing this name stands for (readNetworkResult; not run). */
    public ResponseBody getBody() {
        return null;
    }
}
