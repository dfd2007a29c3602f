// Stand-in for jlibtorrent's Alert (its native library is not served): what the session reports.
package com.frostwire.jlibtorrent.alerts;

public interface Alert<T> {
    AlertType type();

    String what();

    String message();
}
