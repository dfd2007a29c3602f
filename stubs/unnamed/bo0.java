// Stand-in for io.ktor.client.statement.HttpResponse under the renamed name bo0 (the type of a
// continuation frame's saved response): it is that class.
package unnamed;

public abstract class bo0 extends io.ktor.client.statement.HttpResponse {
}
