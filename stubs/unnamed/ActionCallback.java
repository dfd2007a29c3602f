// Stand-in for a callback type of the composable that DispatchAction restarts (a type only here).
package unnamed;

public interface ActionCallback {
}
