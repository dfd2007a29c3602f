// Stand-ins for the owners that the first commit's unused continuation frames re-enter, and the
// types of their saved fields: the tree holds neither these suspend methods nor any implementation,
// so each owner is only the method its frame calls, in the Java form of a suspend function.
package unnamed;

final class FrameOwners {
    private FrameOwners() {
    }
}

/** ContinuationState's owner. */
interface UploadOwner {
    Object resume(Object argument, Continuation continuation);
}

/** SuspendOwner.execute's owner (FailureStateMachineContinuation). */
interface SuspendOwner {
    Object execute(Object first, Object second, Continuation continuation);
}

/** FlowContinuation's owner. */
interface FlowOwner {
    Object collect(Object collector, Continuation continuation);
}

/** LambdaContinuation's owner. */
interface OwnerLambda {
    Object invoke(Object argument, Continuation continuation);
}

/** SuspendInvokeContinuation's owner. */
interface FlowHolder {
    Object collect(Object collector, Continuation continuation);
}

/** SuspendResumeWrapper's owner. */
interface ResumableTask {
    Object run(Object argument, Continuation continuation);
}

/** SuspendingContinuation's owner. */
interface ReportTarget {
    Object handle(Object argument, Continuation continuation);
}

/** StateContinuation's owner (StateOwner names the view-model store owner elsewhere). */
interface StateResumer {
    Object resume(Object argument, Continuation continuation);
}

/** SuspendCoroutineWrapper's top-level suspend function. */
final class SuspendCalls {
    private SuspendCalls() {
    }

    static Object call(Object argument, Continuation continuation) {
        throw new UnsupportedOperationException("SuspendCalls.call: the tree does not hold its body");
    }
}

/** The frames' saved-field types. */
interface UploadState {
}

interface CapturedItem {
}

interface FrameState {
}

interface State {
}

interface ResolveState {
}

interface StateSnapshot {
}
