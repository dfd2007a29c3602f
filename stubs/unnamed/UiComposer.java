// Stand-in for androidx.compose.runtime.Composer under the renamed name UiComposer: the Composer
// the host makes is one.
package unnamed;

public interface UiComposer {
    Object consume(LocalKey local);

    boolean changedPrimitive(float value);

    boolean changed(Object value);

    boolean isChanged(Object value);

    Object rememberedValue();

    void updateRememberedValue(Object value);

    boolean shouldExecute(int flags, boolean changed);

    void skipToGroupEnd();
}
