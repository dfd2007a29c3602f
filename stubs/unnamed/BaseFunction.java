// Stand-in for kotlin.Function, the root of the function types, under the renamed name BaseFunction.
package unnamed;

public interface BaseFunction extends kotlin.Function<Object> {
}
