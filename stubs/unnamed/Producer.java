// Stand-in for the lambdas merged under the renamed name Producer (kinds 2 and 5 here, each over a
// ValueProvider). Their bodies are not in the tree, so invoking one throws.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class Producer implements Function0 {
    public final ValueProvider value;
    public final byte kind;

    public Producer(ValueProvider value, byte kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        throw new UnsupportedOperationException("Producer kind " + kind + ": the tree doesn't hold its body");
    }
}
