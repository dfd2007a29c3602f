// Stand-in for androidx.compose.runtime.MutableState under the obfuscated name qw2: every
// SnapshotMutableState is one.
package unnamed;

public interface qw2<T> extends MutableState<T> {
}
