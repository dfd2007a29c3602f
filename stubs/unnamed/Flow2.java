// Stand-in for the semantics value ActionFunction kind 2 puts in a list (renamed Flow2): the producer it holds.
package unnamed;

public final class Flow2 {
    public final Producer producer;

    public Flow2(Producer producer) {
        this.producer = producer;
    }
}
