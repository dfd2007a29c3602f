// Stand-in for the list of entries NavDisplay is still animating out (renamed EntryList).
package unnamed;

import java.util.ArrayList;

public class EntryList extends ArrayList<Object> {
}
