// Stand-in for libtorrent's native error_code (jlibtorrent's swig layer).
package com.frostwire.jlibtorrent.swig;

public final class error_code {
    int value;
    String message = "";

    public int value() {
        return value;
    }

    public String message() {
        return message;
    }
}
