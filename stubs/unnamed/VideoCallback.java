// Stand-in for kotlinx.coroutines.CompletableDeferred's job (CompletableDeferredImpl, which the
// library keeps package-private) under the renamed name VideoCallback: the Playerjs page search's
// result, completed through ConnectionSource.deliver.
package unnamed;

public interface VideoCallback extends ConnectionSource {
}
