// Stand-in for kotlinx.coroutines.Job under its own name, for the files that import it from this
// package: it is that interface.
package unnamed;

public interface Job extends kotlinx.coroutines.Job {
}
