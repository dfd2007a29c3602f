/*
 * Contract for a suspending step that takes a p9 flow and a continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface Transformer {
    Object transform(p9 flow, Continuation<?> continuation);
}
