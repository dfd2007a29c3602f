package unnamed;

import java.io.File;
import java.util.Comparator;

/** Orders files; kind 18 puts the most recently modified first. */
public final class FileAgeComparator implements Comparator<File> {
    public final byte kind;

    public FileAgeComparator(byte kind) {
        this.kind = kind;
    }

    @Override
    public int compare(File a, File b) {
        return Long.compare(b.lastModified(), a.lastModified());
    }
}
