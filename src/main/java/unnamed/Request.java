package unnamed;

/** The request a QueryParams carries (its members are not in the tree). */
public interface Request {
}
