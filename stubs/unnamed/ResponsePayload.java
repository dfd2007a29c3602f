// Stand-in for coil3's NetworkResponseBody under the renamed name ResponsePayload: its content.
package unnamed;

public final class ResponsePayload {
    public final okio.BufferedSource content;

    public ResponsePayload(okio.BufferedSource content) {
        this.content = content;
    }
}
