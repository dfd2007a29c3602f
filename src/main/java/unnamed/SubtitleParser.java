package unnamed;

import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.subrip.SubripParser;
import androidx.media3.extractor.text.webvtt.WebvttParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Parses an external subtitle file that AppCoroutine label 22 downloaded and decoded (UTF-8 or
 * windows-1251, BOM removed). WebVTT files start with "WEBVTT"; anything else is read as SubRip.
 * The cues come out in file order, each with its start and duration.
 */
public final class SubtitleParser {
    public static final ParserConfig DEFAULT = new ParserConfig();

    private SubtitleParser() {
    }

    public static ArrayList<CuesWithTiming> parse(String text) {
        ArrayList<CuesWithTiming> cues = new ArrayList<>();
        // media3's parsers read UTF-8 bytes; the text is already decoded, so it is encoded back.
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        androidx.media3.extractor.text.SubtitleParser parser =
                text.startsWith("WEBVTT") ? new WebvttParser() : new SubripParser();
        parser.parse(bytes, androidx.media3.extractor.text.SubtitleParser.OutputOptions.allCues(), cues::add);
        return cues;
    }
}
