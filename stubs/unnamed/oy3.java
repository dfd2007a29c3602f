// Stand-in for the request body that ktor's withBody wraps a request with (an OutgoingContent)
// under the renamed name oy3. ForwardingRequest only passes it along.
package unnamed;

public abstract class oy3 extends kr1 {
}
