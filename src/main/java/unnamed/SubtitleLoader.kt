/*
 * Reads the response's content type and returns null when there is none; otherwise hands the
 * request URL, config, body channel, content type and charset to ResponseConverter.convert.
 */
package unnamed

import io.ktor.client.statement.HttpResponse
internal suspend fun subtitleLoader(
    client: NegotiationPlugin,
    seen: Set<Any?>,
    urls: ArrayList<Any?>,
    item: HttpResponse,
    request: io.ktor.utils.io.ByteReadChannel,
    config: ResponseTypeInfo
): Any? {
    val subtitleFormat = ResponseHeaders.contentTypeOf(item) ?: return null
    // When the content type names no charset, DefaultCharset.value is used instead.
    val charset = ContentTypes.charsetOf(subtitleFormat)
    return ResponseConverter.convert(
        seen, urls, item.call.request.url, config,
        request,
        subtitleFormat,
        charset ?: DefaultCharset.value
    )
}
