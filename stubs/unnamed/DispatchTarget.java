// Stand-in for the target type of the composable that DispatchAction restarts (a type only here).
package unnamed;

public interface DispatchTarget {
}
