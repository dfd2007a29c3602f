// Stand-in for androidx.datastore.core.State under the renamed name Ranked; RankedValue (Data) is
// one.
package unnamed;

public interface Ranked {
}
