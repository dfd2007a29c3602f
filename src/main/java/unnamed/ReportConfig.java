package unnamed;

/** The listener a QueryParams carries (its members are not in the tree). */
public interface ReportConfig {
}
