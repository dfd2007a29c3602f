// Stand-in for libtorrent's native ip_filter (jlibtorrent's swig layer): address ranges mapped to
// flags; a later rule wins where ranges overlap, and an address no rule covers maps to 0.
package com.frostwire.jlibtorrent.swig;

import java.util.ArrayList;
import java.util.List;

public final class ip_filter {
    private final List<Object[]> rules = new ArrayList<>();

    public void add_rule(address first, address last, long flags) {
        rules.add(new Object[]{first, last, flags});
    }

    public long access(address addr) {
        for (int i = rules.size() - 1; i >= 0; i--) {
            address first = (address) rules.get(i)[0];
            address last = (address) rules.get(i)[1];
            if (first.v6 == addr.v6 && first.value.compareTo(addr.value) <= 0 && addr.value.compareTo(last.value) <= 0) {
                return (Long) rules.get(i)[2];
            }
        }
        return 0L;
    }
}
