// Stand-in for the kind type of the composable that DispatchAction restarts (a type only here).
package unnamed;

public interface RequestKind {
}
