// Stand-in for a merged lambda class under the renamed name f13. Kind 4 is the OkHttp engine's
// default OkHttpClient.Builder block as ktor's OkHttpConfig sets it: no redirects followed,
// retry on connection failure.
package unnamed

import okhttp3.OkHttpClient

class f13(private val kind: Byte) : (Any?) -> Unit {
    override fun invoke(builder: Any?) {
        builder as OkHttpClient.Builder
        builder.followRedirects(false)
        builder.followSslRedirects(false)
        builder.retryOnConnectionFailure(true)
    }
}
