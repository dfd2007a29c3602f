// Stand-in for the composable lambdas merged under the renamed name ScreenContent. Kind 0: an entry's
// content, composed with the entry's key.
package unnamed;

public final class ScreenContent implements kotlin.jvm.functions.Function2 {
    public final ScreenEntry entry;
    public final byte kind;

    public ScreenContent(ScreenEntry entry, byte kind) {
        this.entry = entry;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        if (c.shouldExecute(((Integer) changed) & 1, (((Integer) changed) & 3) != 2)) {
            entry.content.invoke(entry.key, c, 0);
        } else {
            c.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
