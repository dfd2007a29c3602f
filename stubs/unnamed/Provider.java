// Stand-in for the lambdas merged under the renamed name Provider (kind 4 here, over a
// RefreshController). Their bodies are not in the tree, so invoking one throws.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class Provider implements Function0 {
    public final Object owner;
    public final Object argument;
    public final byte kind;

    public Provider(Object owner, Object argument, byte kind) {
        this.owner = owner;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        throw new UnsupportedOperationException("Provider kind " + kind + ": the tree doesn't hold its body");
    }
}
