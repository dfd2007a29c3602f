// Stand-in for kotlin.sequences.Sequence under the obfuscated name v54.
package unnamed;

public interface v54 extends kotlin.sequences.Sequence<Object> {
}
