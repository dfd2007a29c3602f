package unnamed;

/**
 * The search repository whose query AppCoroutine label 0 changes. Its list and its refresh are not
 * in the first commit's tree: a subclass gives them.
 */
public abstract class DomainRepository {
    public String query;
    public ListState listState;

    public abstract void refresh();

    /** The result list that query changes are submitted to. */
    public interface ListState {
        void submit(Object key, Object event);
    }
}
