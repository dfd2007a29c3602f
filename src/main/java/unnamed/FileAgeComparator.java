package unnamed;

import java.io.File;
import java.util.Comparator;

/** Orders files (kind 18: the most recently modified first), or live channels (kind 26: as the channel player lists them). */
public final class FileAgeComparator implements Comparator<Object> {
    public final byte kind;

    public FileAgeComparator(byte kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        if (kind == 26) {
            return new StateComparator(null, kind).compare((StreamItem) a, (StreamItem) b);
        }
        return Long.compare(((File) b).lastModified(), ((File) a).lastModified());
    }
}
