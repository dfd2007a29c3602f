// Stand-in for the sun.misc.Unsafe instance under the renamed name UnsafeAccess; the same holder as
// UnsafeHolder.
package unnamed;

public final class UnsafeAccess extends UnsafeHolder {
}
