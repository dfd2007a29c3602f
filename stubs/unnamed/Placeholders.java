// Stand-in for media3's placeholder period uid (SinglePeriodTimeline's UID) under the renamed
// name Placeholders.
package unnamed;

public final class Placeholders {
    public static final Object UID = new Object();

    private Placeholders() {
    }
}
