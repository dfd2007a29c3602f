// Stand-in for a navigation destination (renamed NavDestination; a type only here).
package unnamed;

public class NavDestination {
}
