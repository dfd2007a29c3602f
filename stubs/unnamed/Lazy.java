// Stand-in for androidx.compose.runtime.State under the renamed name Lazy (a StateHolder).
package unnamed;

public interface Lazy extends StateHolder {
}
