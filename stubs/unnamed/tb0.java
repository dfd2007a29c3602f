// Stand-in for ktor's Attributes (io.ktor.util.Attributes) under the renamed name
// tb0. ForwardingRequest, the first-commit copy that names it, only passes it along: no members.
package unnamed;

public interface tb0 {
}
