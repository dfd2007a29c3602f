package unnamed;

import java.util.ArrayList;

/** The subtitle parser that AppCoroutine label 22 hands a downloaded file to; it is not in the tree. */
public final class SubtitleParser {
    public static final ParserConfig DEFAULT = new ParserConfig();

    private SubtitleParser() {
    }

    public static ArrayList parse(String text) {
        throw new UnsupportedOperationException("the subtitle parser is not in the tree");
    }
}
