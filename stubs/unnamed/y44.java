// Stand-in for androidx.compose.ui.semantics's id generator (obfuscated y44.a).
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class y44 {
    public static final AtomicInteger a = new AtomicInteger();
}
