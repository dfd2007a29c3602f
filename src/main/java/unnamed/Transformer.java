package unnamed;

/**
 * Transforms a flow. The continuation parameter follows the suspending-call convention.
 */
public interface Transformer {
    Object transform(p9 flow, rm0 continuation);
}
