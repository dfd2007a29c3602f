// Stand-in for jlibtorrent's Priority (its native library is not served): piece and file priorities.
package com.frostwire.jlibtorrent;

public enum Priority {
    IGNORE(0), NORMAL(4), SEVEN(7);

    final int value;

    Priority(int value) {
        this.value = value;
    }
}
