// Stand-in for jlibtorrent's SettingsPack (its native library is not served): the session settings
// the app sets and reads back.
package com.frostwire.jlibtorrent;

public final class SettingsPack {
    int connectionsLimit = 200;
    boolean dht;
    boolean lsd;
    int uploadRateLimit;

    public SettingsPack connectionsLimit(int value) {
        connectionsLimit = value;
        return this;
    }

    public void setEnableDht(boolean value) {
        dht = value;
    }

    public void setEnableLsd(boolean value) {
        lsd = value;
    }

    public SettingsPack uploadRateLimit(int value) {
        uploadRateLimit = value;
        return this;
    }

    public int uploadRateLimit() {
        return uploadRateLimit;
    }
}
