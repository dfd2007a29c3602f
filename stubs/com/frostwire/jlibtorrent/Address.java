// Stand-in for jlibtorrent's Address (its native library is not served): an IPv4 or IPv6 address.
package com.frostwire.jlibtorrent;

import com.frostwire.jlibtorrent.swig.address;

public final class Address {
    private final address address;

    public Address(String ip) {
        this.address = new address(ip);
    }

    public address swig() {
        return address;
    }
}
