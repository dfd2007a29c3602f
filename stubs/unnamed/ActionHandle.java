// Stand-in for a handle type of the composable that DispatchAction restarts (a type only here).
package unnamed;

public interface ActionHandle {
}
