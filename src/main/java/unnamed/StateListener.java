/*
 * Declares a single no-argument callback, onFinished, with no return value.
 */
package unnamed;

public interface StateListener {
    void onFinished();
}
