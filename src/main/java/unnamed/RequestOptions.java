package unnamed;

/** The options of the request whose frame ResumableContinuation is (its members are not in the tree). */
public interface RequestOptions {
}
