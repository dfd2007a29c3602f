/*
 * Receives a string result from a WebView script evaluation, unwraps it as a JSON string and
 * forwards it to the sink only when it contains "Playerjs("; null or blank results are dropped.
 */
package unnamed;

import android.webkit.ValueCallback;

public final class PlayerJsCallback implements ValueCallback {
    public final byte kind;
    public final VideoCallback sink;

    public PlayerJsCallback(final ContinuationOwner p0, final VideoCallback p1, final byte p2) {
        this.kind = p2;
        this.sink = p1;
    }

    @Override
    public final void onReceiveValue(final Object p0) {
        final byte kind = this.kind;
        final ConnectionSource target = this.sink;
        // The cast assumes the script result arrives as a String; any other type throws
        // ClassCastException.
        final String s3 = (String) p0;
        String s4;
        // Every kind value takes the same steps, so kind does not change the outcome.
        switch (kind) {
            default: {
                s4 = StreamResolver.Companion.jsonString(s3);
                if (s4 == null || StringSplitter.isBlank(s4)) {
                    break;
                }
                if (StringSplitter.contains(s4, "Playerjs(", false)) {
                    target.deliver(s4);
                    break;
                }
                break;
            }
            case 0: {
                s4 = StreamResolver.Companion.jsonString(s3);
                if (s4 == null || StringSplitter.isBlank(s4)) {
                    break;
                }
                if (StringSplitter.contains(s4, "Playerjs(", false)) {
                    target.deliver(s4);
                    break;
                }
                break;
            }
        }
    }
}
