// Stand-in for kotlinx.coroutines.flow.FlowCollector under its own name, for the files of this
// package that use it unqualified; the same type as FlowSink.
package unnamed;

public interface FlowCollector extends FlowSink {
}
