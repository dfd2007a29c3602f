package unnamed

import kotlinx.serialization.Serializable

/** A non-2xx answer of the app's server: the status code and the server's message or "HTTP <code>". */
open class HttpStatusException(val code: Int, message: String) : Exception(message)

/** The same failure, under the name some calls throw it with. */
class ApiException(code: Int, message: String) : HttpStatusException(code, message)

/** The same failure, under the name the TV calls throw it with. */
class ServerException(code: Int, message: String) : HttpStatusException(code, message)

/** The JSON error body: calls read its message, some its error field. */
@Serializable
data class ApiErrorBody(val message: String? = null, val error: String? = null)

typealias ApiError = ApiErrorBody
typealias ApiErrorResponse = ApiErrorBody
typealias Envelope = ApiErrorBody
