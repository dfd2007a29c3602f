/*
 * Multimap view of a HeaderList that reports itself immutable. entries regroups every header into
 * a case-insensitive TreeMap keyed by lowercased name. values returns the list's values for a
 * name, or null when there are none.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

public final class HeadersMultimap implements HeaderMultimapApi {
    public final HeaderList headers;

    public HeadersMultimap(HeaderList headerList) {
        this.headers = headerList;
    }

    @Override // HeaderMultimapApi
    public final Set entries() {
        TreeMap treeMap = new TreeMap(Objects.requireNonNull(String.CASE_INSENSITIVE_ORDER));
        HeaderList headerList = this.headers;
        int size = headerList.size();
        for (int i = 0; i < size; i++) {
            String name = HeaderUtil.name(headerList, i);
            Locale locale = Locale.US;
            locale.getClass();
            // Locale.US keeps lowercasing independent of the device locale, so "Content-Type" and
            // "content-type" share one key, with their values kept in header order.
            String lowerCase = name.toLowerCase(locale);
            lowerCase.getClass();
            List list = (List) treeMap.get(lowerCase);
            if (list == null) {
                list = new ArrayList(2);
                treeMap.put(lowerCase, list);
            }
            list.add(HeaderUtil.value(headerList, i));
        }
        return treeMap.entrySet();
    }

    @Override // HeaderMultimapApi
    public final List values(String name) {
        // A null name throws here, before any lookup.
        name.getClass();
        List listValuesOf = this.headers.valuesOf(name);
        if (listValuesOf.isEmpty()) {
            return null;
        }
        return listValuesOf;
    }

    @Override // HeaderMultimapApi
    public final boolean isImmutable() {
        return true;
    }
}
