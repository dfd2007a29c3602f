// Stand-in for kotlin.io.FilesKt under the renamed name FileText (readText, in UTF-8).
package unnamed;

import java.io.File;

public final class FileText {
    private FileText() {
    }

    public static String readText(File file) {
        return kotlin.io.FilesKt.readText(file, kotlin.text.Charsets.UTF_8);
    }
}
