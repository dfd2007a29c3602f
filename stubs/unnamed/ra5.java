// Stand-in for ktor's Url (io.ktor.http.Url) under the renamed name
// ra5. ForwardingRequest, the first-commit copy that names it, only passes it along: no members.
package unnamed;

public interface ra5 {
}
