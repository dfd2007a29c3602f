// Stand-in for ktor's io.ktor.sse.ServerSentEvent under the renamed name SseEvent (event, data):
// the events that ktor's SSE client reads from an addon's event stream.
package unnamed

typealias SseEvent = io.ktor.sse.ServerSentEvent
