/*
 * Turns the text of an HLS master playlist into a list of HlsVariant entries and returns them
 * sorted. Each #EXT-X-STREAM-INF tag that the resolution pattern matches becomes one variant,
 * using the next line that is not a tag as its URL. Its height comes from the caller's function
 * and is lowered when the chosen bandwidth is low. Its URL is resolved against the playlist URL.
 * The helpers below map a size to a class height and do the lowering, and the class keeps no
 * state.
 */
package unnamed;

import java.net.URI;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class HlsVariantParser {

    public static List parseVariants(String playlistContent, String playlistUrl, BinaryFunction normalizedHeightFunction) {
        List<HlsVariant> variants = new ArrayList<HlsVariant>();

        // The content passes through a sequence, a mapping step and a filter before being
        // collected, and the loop below treats each collected element as one playlist line.
        StringSequence contentSequence = new StringSequence(playlistContent, (byte) 2);
        LineOperation lineMapper = new LineOperation((byte) 8);
        TransformedSequence lineSequence = new TransformedSequence(contentSequence, lineMapper, (byte) 1);
        LineOperation lineFilter = new LineOperation((byte) 9);
        List<String> allLines = SequenceUtils.toList(new FilteredSequence(lineSequence, true, lineFilter));

        for (int i = 0; i < allLines.size(); i++) {
            String line = (String) allLines.get(i);

            // infoLine is the attribute text after the tag's colon, for example
            // BANDWIDTH=2000000,RESOLUTION=1280x720.
            if (StringUtils.startsWith(line, "#EXT-X-STREAM-INF:", true)) {
                String infoLine = StringSplitter.substringAfter(':', line, line);


                // A tag that the resolution pattern does not match yields no variant at all.
                RegexMatch resolutionMatch = HlsRegex.find(HlsPlaylistFetcher.Companion.getHeightFromResolution(), infoLine);
                if (resolutionMatch != null) {

                    // Find the first following line that is not a tag
                    Iterator iterator = RangeUtils.range(i + 1, allLines.size()).iterator();
                    // next ends as the Integer index of the first later line not starting with
                    // "#", or null when the range runs out; lines [tag, #comment, url] with i = 0
                    // give 2, and a tag on the last line gives null.
                    Object next;
                    do {
                        IntRangeIterator rangeIterator = (IntRangeIterator) iterator;
                        if (!rangeIterator.hasMore) {
                            next = null;
                            break;
                        }
                        next = rangeIterator.next();
                    } while (StringUtils.startsWith((String) allLines.get(((Number) next).intValue()), "#", false));
                    Integer nextDataLineIndex = (Integer) next;

                    if (nextDataLineIndex != null) {

                        String segmentUrl = (String) allLines.get(nextDataLineIndex.intValue());
                        if (segmentUrl == null) {
                            continue;
                        }


                        // The first two capture groups are parsed in order as decimal ints and
                        // passed to the caller's function; parseInt throws NumberFormatException,
                        // uncaught here, if a group is not a plain int.
                        int normalizedHeight = ((Number) normalizedHeightFunction.apply(
                                Integer.parseInt((String) ((GroupValueList) resolutionMatch.groupValues()).get(1)),
                                Integer.parseInt((String) ((GroupValueList) resolutionMatch.groupValues()).get(2))
                        )).intValue();

                        Long bandwidth = null;
                        RegexMatch averageBandwidthMatch = HlsRegex.find(HlsPlaylistFetcher.Companion.getAverageBandwidthAttr(), infoLine);
                        if (averageBandwidthMatch != null) {
                            String averageBandwidthStr = (String) ((GroupValueList) averageBandwidthMatch.groupValues()).get(1);
                            if (averageBandwidthStr != null) {
                                // Average bandwidth is scaled up by 5/4
                                Long averageBandwidth = StringUtils.parseLongOrNull(averageBandwidthStr);
                                if (averageBandwidth != null) {
                                    // Multiplying before dividing on a long keeps the result exact
                                    // for multiples of 4. For example, an average of 3,500,000
                                    // becomes 4,375,000, which clears the 1440 test in
                                    // adjustHeightForBitrate where the raw number would not.
                                    bandwidth = averageBandwidth * 5 / 4;
                                }
                            }
                        }

                        // If average bandwidth not specified, use bandwidth found in EXT-X-STREAM-INF line
                        if (bandwidth == null) {

                            RegexMatch bandwidthMatch = HlsRegex.find(HlsPlaylistFetcher.Companion.getBandwidthAttr(), infoLine);
                            if (bandwidthMatch != null) {
                                String bandwidthStr = (String) ((GroupValueList) bandwidthMatch.groupValues()).get(1);
                                if (bandwidthStr != null) {
                                    bandwidth = StringUtils.parseLongOrNull(bandwidthStr);
                                }
                            }
                        }

                        // When neither attribute parses, bandwidth stays null and the height
                        // passes through unchanged.
                        int finalQuality = adjustHeightForBitrate(normalizedHeight, bandwidth);


                        String resolvedUrl;
                        try {
                            // A relative entry such as v1/index.m3u8 resolves against the playlist
                            // URL's directory; any failure, such as a malformed playlist URL,
                            // keeps the raw line instead.
                            resolvedUrl = new URI(playlistUrl).resolve(segmentUrl).toString();
                            resolvedUrl.getClass();
                        } catch (Exception e) {
                            resolvedUrl = segmentUrl;
                        }

                        // The adjusted height is the quality and the unadjusted one is kept beside
                        // it; a missing bandwidth is stored as 0.
                        HlsVariant variant = new HlsVariant(finalQuality, normalizedHeight, bandwidth == null ? 0L : bandwidth.longValue(), resolvedUrl);


                        variants.add(variant);
                    }
                }
            }
        }

        VariantKeySelector keySelector = new VariantKeySelector((byte) 22);
        ComparatorWrapper comparator = new ComparatorWrapper(keySelector, (byte) 9);

        // The result is ordered by a comparator chain built on VariantKeySelector.
        return ListUtilsKt.sortedCopy(variants, new ComparatorWrapper(comparator, (byte) 10));
    }

    // Keeps the real height for 720-class sizes that are at least 1280x960
    public static int normalizedHeight(int width, int height) {
        int standardHeight = standardHeight(width, height);
        // 1280x960 classifies as 720 but returns 960, while 1280x720 stays 720 because its height
        // is under 960.
        if (standardHeight == 720 && width >= 1280 && height >= 960) {
            return height;
        }
        return standardHeight;
    }

    public static int standardHeight(int width, int height) {
        // Each tier needs both sides under its limits, so one large side pushes the class up:
        // 1920x800 fails width < 1800 and gives 1080, and 1000x720 fails height < 700 and gives
        // 720.
        if (width < 3400 && height < 2000) {
            if (width < 2400 && height < 1400) {
                if (width < 1800 && height < 1000) {
                    if (width < 1200 && height < 700) {
                        return 480;
                    }
                    return 720;
                }
                return 1080;
            }
            return 1440;
        }
        return 2160;
    }

    public static int adjustHeightForBitrate(int qualityRank, Long bitrate) {
        if (bitrate == null) {
            return qualityRank;
        }

        // 2160 at 5,000,000 drops to 1080, and so does 1440 at 3,500,000. Heights above 2160 also
        // meet the first test, while 1080 and below never change.
        if (qualityRank >= 2160 && bitrate < 6_000_000) {
            qualityRank = 1080;
        }
        if (qualityRank == 1440 && bitrate < 4_000_000) {
            qualityRank = 1080;
        }
        return qualityRank;
    }
}
