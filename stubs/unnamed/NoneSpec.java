// Stand-in for the merged classes under the renamed name NoneSpec (kind 0: a pager's empty snap spec).
package unnamed;

public final class NoneSpec {
    public final byte kind;

    public NoneSpec(byte kind) {
        this.kind = kind;
    }
}
