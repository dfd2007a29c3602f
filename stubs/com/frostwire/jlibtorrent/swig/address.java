// Stand-in for libtorrent's native address (jlibtorrent's swig layer): its bytes as a number, with
// its family.
package com.frostwire.jlibtorrent.swig;

import java.math.BigInteger;
import java.net.InetAddress;
import java.net.UnknownHostException;

public final class address {
    final boolean v6;
    final BigInteger value;

    public address(String ip) {
        try {
            byte[] bytes = InetAddress.getByName(ip).getAddress();
            v6 = bytes.length == 16;
            value = new BigInteger(1, bytes);
        } catch (UnknownHostException e) {
            throw new IllegalArgumentException(ip, e);
        }
    }
}
