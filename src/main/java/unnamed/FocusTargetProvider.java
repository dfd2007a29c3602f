/*
 * Adds read access to a focus state on top of StateHolder.
 */
package unnamed;

public interface FocusTargetProvider extends StateHolder {
  FocusState getFocusState();
}
