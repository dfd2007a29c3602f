// Stand-in for ktor's OutgoingContent (a request body, io.ktor.http.content.OutgoingContent) under
// the renamed name kr1. The first-commit copy that names it (ForwardingRequest) only passes it
// along, so it has no members.
package unnamed;

public abstract class kr1 {
}
