package unnamed;

/** A service's generated component (Hilt's ServiceComponent interface). */
public interface ComponentProvider {
}
