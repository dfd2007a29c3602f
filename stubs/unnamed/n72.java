// Stand-in for a layout node's alignment-lines state (obfuscated n72): its flags and the lines' positions (i).
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class n72 {
    public boolean b;
    public boolean f;
    public boolean g;
    public final Map i = new HashMap();
}
