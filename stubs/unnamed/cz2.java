// Stand-in for androidx.navigationevent.NavigationEvent under the obfuscated name cz2 (a type only here).
package unnamed;

public class cz2 {
}
