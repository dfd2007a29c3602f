// Stand-in for jlibtorrent's SessionParams (its native library is not served).
package com.frostwire.jlibtorrent;

public final class SessionParams {
    final SettingsPack settings;

    public SessionParams(SettingsPack settings) {
        this.settings = settings;
    }

    /** The stand-in always writes with plain file I/O. */
    public void setPosixDiskIO() {
    }
}
