/*
 * Declares a five-argument function type whose arguments and result are all Object.
 */
package unnamed;

public interface FiveArgFunction extends BaseFunction {
    Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5);
}
