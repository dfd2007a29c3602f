package unnamed;

/** The listener a QueryParams carries (its members are not in the tree). */
public interface ReportConfig {
    /** A pending record action, run before the next entry is handled (none by default). */
    default kotlin.jvm.functions.Function0<kotlin.Unit> getRecord() {
        return null;
    }
}
