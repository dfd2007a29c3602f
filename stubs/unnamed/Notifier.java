// Stand-in for androidx.compose.runtime.internal.RememberManager (renamed Notifier).
package unnamed;

public interface Notifier {
}
