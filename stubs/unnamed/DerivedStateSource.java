// Stand-in for the Compose state class whose three derived-state lambdas are the kinds of
// ConditionalValueProvider (the first commit names it ScopeState, the recompose scope's name here):
// g() and b() its computed values, d and i two of its states, a the holder whose o() gives the value
// d is compared with. The class is not in the tree and nothing creates one.
package unnamed;

abstract class DerivedStateSource {
    public Origin a;
    public StateHolder d;
    public StateHolder i;

    public abstract boolean g();

    public abstract Object b();

    interface Origin {
        Object o();
    }
}
