// Stand-in for the value type that ValueNodeElement carries (a type only here).
package unnamed;

public class ValueData {
}
