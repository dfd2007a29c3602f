// Stand-in for ktor's Headers (io.ktor.http.Headers, a StringValues) under the renamed name
// HeaderMultimapApi, with its renamed members: entries, values (getAll) and isImmutable
// (caseInsensitiveName).
package unnamed;

import java.util.List;
import java.util.Set;

public interface HeaderMultimapApi {
    Set entries();

    List values(String name);

    boolean isImmutable();
}
