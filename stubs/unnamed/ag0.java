// Stand-in for kotlin.coroutines.CoroutineContext under the renamed name ag0. The first-commit
// copies that name it (PipelineRunner, ForwardingRequest) only pass it along, so it has no members.
package unnamed;

public interface ag0 {
}
