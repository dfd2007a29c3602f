/*
 * Runnable that clears a pending flag and then calls F with its two stored booleans on the za4
 * object held in holder.c.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FlagResetRunnable implements Runnable {

    public final e61 holder;

    public final AtomicBoolean pendingFlag;

    public final boolean animated;

    public final boolean force;

    public FlagResetRunnable(e61 holder, AtomicBoolean pendingFlag, boolean animated, boolean force) {
        this.holder = holder;
        this.pendingFlag = pendingFlag;
        this.animated = animated;
        this.force = force;
    }

    @Override
    public final void run() {
        // Clearing comes first, so the flag already reads false while F runs.
        this.pendingFlag.set(false);
        ((za4) this.holder.c).F(this.animated, this.force);
    }
}
