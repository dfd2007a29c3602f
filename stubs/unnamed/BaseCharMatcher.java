// Stand-in for Guava's CharMatcher under the renamed name BaseCharMatcher: it is that class.
package unnamed;

public abstract class BaseCharMatcher extends com.google.common.base.CharMatcher {
}
