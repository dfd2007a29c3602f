// Stand-in for androidx.navigationevent's history entry (renamed NavigationEntry; a type only here).
package unnamed;

public class NavigationEntry {
}
