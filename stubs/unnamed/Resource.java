// Stand-in for androidx.compose.runtime.saveable.SaveableStateRegistry.Entry (renamed Resource):
// what registering a value provider returns.
package unnamed;

public interface Resource {
    void unregister();
}
