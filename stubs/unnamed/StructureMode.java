// Stand-in for kotlinx.serialization.json.internal.WriteMode under the renamed name StructureMode.
package unnamed;

import java.util.List;

public enum StructureMode {
    OBJ, LIST, MAP, POLY_OBJ;

    public static final List ENTRIES = List.of(values());
}
