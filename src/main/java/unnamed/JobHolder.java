package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** Holds the running connection job; AppCoroutine label 2 swaps it. */
public class JobHolder {
    public final AtomicReference jobRef = new AtomicReference();
}
