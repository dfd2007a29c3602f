/*
 * Single-method contract turning a tq3 request into a pu3 value.
 */
package unnamed;

public interface RequestMapper {
    pu3 map(tq3 request);
}
