/*
 * Exposes a settable ScreenAction output through a paired getter and setter.
 */
package unnamed;

public interface OutputHolder {
    void setOutput(ScreenAction output);

    ScreenAction getOutput();
}
