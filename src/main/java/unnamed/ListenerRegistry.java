package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Listeners that ActionDispatcher kind 18 calls in order while holding LOCK. */
public final class ListenerRegistry {
    public static final Object LOCK = new Object();
    public static final List listeners = new ArrayList();

    private ListenerRegistry() {
    }
}
