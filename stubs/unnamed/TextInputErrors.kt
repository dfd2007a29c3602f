// Stand-in for compose-ui's error for a chained text input interceptor, which this build does not
// support (renamed unsupportedInterceptor).
package unnamed

fun unsupportedInterceptor(): Nothing =
    throw UnsupportedOperationException("chained text input interceptors are not supported")
