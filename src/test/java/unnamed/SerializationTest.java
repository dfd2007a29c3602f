/*
 * Checks the records' generated serializers against exact JSON text: each test decodes a string,
 * checks some fields and re-encodes it, expecting identical text. That pins both the field order
 * and which defaults stay out of the output. Most tests use Json.Default, one uses the app's
 * JsonFormat.DEFAULT, and one derives a Json with encodeDefaults on to show the fields otherwise
 * left out. The last test checks that MissingFieldException lists exactly the absent required
 * field and that an unknown enum name fails with that name in the message.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.List;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import org.junit.Test;

/** Round trips through the records' serializers with Json, and their error paths. */
public class SerializationTest {
    /**
     * Json.Default does not write properties that equal their defaults and refuses unknown keys,
     * so every test text holds only known fields.
     */
    private static final Json JSON = Json.Default;

    @Test
    public void catalogPageDecodesThroughTheSerializerThatLookupFinds() {
        String text = "{\"items\":[{\"id\":7,\"title\":\"Фильм\"}],\"page\":2,\"totalPages\":5}";
        // serializer(Class) looks the serializer up at run time, so this checks that the lookup
        // finds the serializer bound to CatalogPage and that CatalogPageSerializer writes the same
        // text back.
        CatalogPage page = (CatalogPage) JSON.decodeFromString(SerializersKt.serializer(CatalogPage.class), text);
        assertEquals(2, page.page);
        assertEquals(5, page.totalPages);
        assertEquals(text, JSON.encodeToString(CatalogPageSerializer.INSTANCE, page));
    }

    @Test
    public void torrentListRoundTripsEveryEnumValue() {
        StringBuilder sb = new StringBuilder("{\"sources\":[");
        // Builds one source per DubKind value. Only source 0 has seasons and audio, so the later
        // sources test their defaults. 1L << 32 (4294967296) puts sizeBytes beyond the Int range,
        // so it must be read as a long.
        for (int i = 0; i < DubKind.values().length; i++) {
            sb.append(i == 0 ? "" : ",").append("{\"title\":\"T").append(i).append("\",\"trackers\":[\"udp://127.0.0.1:6969\"],")
                    .append("\"infoHash\":\"h").append(i).append("\",\"magnet\":\"magnet:?xt=urn:btih:h").append(i)
                    .append("\",\"sizeBytes\":").append(1L << 32).append(",\"seeders\":3,\"peers\":1,\"height\":1080,")
                    .append("\"hdr\":\"").append(HdrInfo.values()[i % 3]).append("\",\"codec\":\"").append(Codec.values()[i % 4])
                    .append("\",\"dubType\":\"").append(DubKind.values()[i]).append("\",\"voices\":[\"Студия\"]")
                    .append(i == 0 ? ",\"seasons\":[1,2]" : "").append(",\"health\":\"").append(Health.values()[i % 3])
                    .append(i == 0 ? "\",\"audio\":\"rus\"}" : "\"}");
        }
        String text = sb.append("]}").toString();
        Torrents torrents = (Torrents) JSON.decodeFromString(TorrentsSerializer.INSTANCE, text);
        // Index 5 holds DubKind.values()[5], which the test expects to be UNKNOWN; with no seasons
        // or audio in its text they decode to an empty list and null.
        TorrentSource last = (TorrentSource) torrents.sources.get(5);
        assertEquals(DubKind.UNKNOWN, last.dubType);
        assertEquals(List.of(), last.seasons);
        assertEquals(null, last.audio);
        // Identical re-encoding shows that the omitted seasons and audio equal their defaults,
        // which Json.Default does not write.
        assertEquals(text, JSON.encodeToString(TorrentsSerializer.INSTANCE, torrents));
    }

    @Test
    public void downloadRecordRoundTripsThroughTheAppJson() {
        String text = "{\"id\":\"d1\",\"kpId\":42,\"title\":\"Фильм\",\"season\":1,\"magnet\":\"magnet:?xt=urn:btih:ab\","
                + "\"infoHash\":\"ab\",\"release\":\"1080p\",\"height\":1080,\"dir\":\"/data/d1\",\"drive\":\"internal\","
                + "\"addedAt\":1700000000000,\"files\":[{\"relativePath\":\"a/b.mkv\"}],\"wanted\":1000,\"done\":250,"
                + "\"exportedUris\":{\"a/b.mkv\":\"content://x/1\"}}";
        // Uses the app's JsonFormat.DEFAULT instance instead of Json.Default, to check the
        // configuration the app itself decodes with.
        Download download = (Download) JsonFormat.DEFAULT.decodeFromString(DownloadSerializer.instance, text);
        // state and episode are absent from the text and take their defaults, QUEUED and null.
        assertEquals(DownloadStatus.QUEUED, download.state);
        assertEquals(null, download.episode);
        // resolveFile joins dir and the entry's relativePath: /data/d1 plus a/b.mkv gives
        // /data/d1/a/b.mkv.
        assertEquals("/data/d1/a/b.mkv", download.resolveFile((CacheEntry) download.files.get(0)).getPath());
        assertEquals(text, JsonFormat.DEFAULT.encodeToString(DownloadSerializer.instance, download));
    }

    @Test
    public void episodeSyncLeavesOutZeroOptionalsUnlessDefaultsAreEncoded() {
        String text = "{\"kpId\":42,\"season\":1,\"episode\":3,\"positionMs\":60000}";
        EpisodeSync sync = (EpisodeSync) JSON.decodeFromString(EpisodeSyncSerializer.INSTANCE, text);
        // durationMs and ageMs are absent and decode to 0, and because they equal their defaults
        // the plain encoding leaves them out again.
        assertEquals(0L, sync.durationMs);
        assertEquals(text, JSON.encodeToString(EpisodeSyncSerializer.INSTANCE, sync));
        // Json(from, builder) copies JSON's settings and then applies the builder; Java must
        // return Unit.INSTANCE to satisfy Kotlin's function type.
        Json withDefaults = JsonKt.Json(JSON, builder -> {
            builder.setEncodeDefaults(true);
            return kotlin.Unit.INSTANCE;
        });
        assertEquals("{\"kpId\":42,\"season\":1,\"episode\":3,\"positionMs\":60000,\"durationMs\":0,\"ageMs\":0}",
                withDefaults.encodeToString(EpisodeSyncSerializer.INSTANCE, sync));
    }

    @Test
    public void liveResolverFillsAndLeavesOutDefaults() {
        String text = "{\"pageUrl\":\"http://127.0.0.1/tv/1\",\"referer\":\"http://127.0.0.1/\",\"direct\":true}";
        SourceInfo info = (SourceInfo) JSON.decodeFromString(LiveResolverSerializer.INSTANCE, text);
        // stream is not in the text and decodes to its default pattern, which matches .m3u8
        // followed by a query string or the end of the text.
        assertEquals("\\.m3u8(\\?|$)", info.stream);
        assertEquals(text, JSON.encodeToString(LiveResolverSerializer.INSTANCE, info));
        ProviderFailed failed = (ProviderFailed) JSON.decodeFromString(ProviderFailedSerializer.INSTANCE, "{\"provider\":\"p\",\"reason\":\"timeout\"}");
        assertEquals("{\"provider\":\"p\",\"reason\":\"timeout\"}", JSON.encodeToString(ProviderFailedSerializer.INSTANCE, failed));
    }

    @Test
    public void missingRequiredFieldAndUnknownEnumValueFail() {
        try {
            // infoHash is the only required field left out; the other fields missing here are
            // optional, so the exception names exactly that one.
            JSON.decodeFromString(DownloadSerializer.instance, "{\"id\":\"d1\",\"kpId\":1,\"title\":\"t\",\"magnet\":\"m\","
                    + "\"release\":\"r\",\"height\":1,\"dir\":\"/d\",\"drive\":\"x\",\"addedAt\":1}");
            fail();
        } catch (MissingFieldException e) {
            assertEquals(List.of("infoHash"), e.getMissingFields());
        }
        try {
            JSON.decodeFromString(ProviderFailedSerializer.INSTANCE, "{\"provider\":\"p\"}");
            fail();
        } catch (MissingFieldException e) {
            assertEquals(List.of("reason"), e.getMissingFields());
        }
        try {
            // SUBTITLES is not a DubKind name, so decoding throws instead of falling back to
            // UNKNOWN, and the message names the bad value.
            JSON.decodeFromString(DubKind.Companion.serializer(), "\"SUBTITLES\"");
            fail();
        } catch (SerializationException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("SUBTITLES"));
        }
    }
}
