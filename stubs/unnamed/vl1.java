// Stand-in for ktor's HttpClientCall (io.ktor.client.call.HttpClientCall) under the renamed name
// vl1. ForwardingRequest, the first-commit copy that names it, only passes it along: no members.
package unnamed;

public interface vl1 {
}
