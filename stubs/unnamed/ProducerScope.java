// Stand-in for kotlin.coroutines.jvm.internal.CoroutineStackFrame under the renamed name
// ProducerScope: getParentScope is the caller frame.
package unnamed;

import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

public interface ProducerScope extends CoroutineStackFrame {
    ProducerScope getParentScope();

    @Override
    default CoroutineStackFrame getCallerFrame() {
        return getParentScope();
    }

    @Override
    default StackTraceElement getStackTraceElement() {
        return null;
    }
}
