// Stand-in for okhttp's Response.Builder (okhttp3.Response.Builder) under the renamed name
// ResponseBuilder: the real builder.
package unnamed;

import okhttp3.Response;

public class ResponseBuilder extends Response.Builder {
}
