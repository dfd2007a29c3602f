// Stand-in for kotlinx.coroutines.CoroutineScope under the obfuscated name jg0.
package unnamed;

public interface jg0 {
}
