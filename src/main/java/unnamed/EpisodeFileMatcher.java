/*
 * Picks which media file to play for an optional season and episode by reading episode numbers out
 * of file paths. selectBestMatch keeps only files whose extension is in
 * MediaFormats.supportedExtensions and asks parseEpisode for each one's episode. Among the matches
 * it takes the largest by size; if nothing matches it falls back to the first playable file, and
 * with no episode requested it returns the largest playable file. parseEpisode tries the combined
 * season-episode forms on the file name first, then a season check over the whole path and the
 * plain episode patterns. All regexes are built once in the static initializer.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public abstract class EpisodeFileMatcher {
    public static final List episodeNumberPatterns;
    public static final Set mediaSideExtensions;
    public static final HlsRegex nxnPattern;
    public static final HlsRegex samplePattern;
    public static final HlsRegex seasonEpisodePattern;
    public static final HlsRegex seasonOnlyPattern;

    /**
     * Returns the episode number found in path, or null when none is found or the path's season
     * contradicts season. A null season accepts any season.
     */
    public static final Integer parseEpisode(String path, Integer season) {
        // Only the part after the last slash is searched for the combined forms. For example,
        // "Show/Show.S01E05.mkv" yields 5 when season is 1 or null, and null when season is 2.
        String fileName = StringSplitter.substringAfterLast('/', path, path);
        RegexMatch match = HlsRegex.find(seasonEpisodePattern, fileName);
        if (match == null) {
            match = HlsRegex.find(nxnPattern, fileName);
        }
        if (match != null) {
            String seasonText = (String) ((GroupList) match.groups()).get(1);
            String episodeText = (String) ((GroupList) match.groups()).get(2);
            // When a combined form is found but its season differs, the method falls through to
            // return null without trying the episode-only patterns.
            if (season == null || Integer.parseInt(seasonText) == season.intValue()) {
                return Integer.parseInt(episodeText);
            }
        } else {
            if (season != null) {
                // the last season marker in the whole path must agree with the requested season
                MatchSequence seasonMatches = HlsRegex.findAll(seasonOnlyPattern, path);
                SequenceIterator matchIterator = new SequenceIterator(seasonMatches);
                Object last;
                // For example, for "Season 1/Season 2/ep03.mkv" season 2 is the one compared, so a
                // request for season 1 gets null.
                if (!matchIterator.hasNext()) {
                    last = null;
                } else {
                    last = matchIterator.next();
                    while (matchIterator.hasNext()) {
                        last = matchIterator.next();
                    }
                }
                RegexMatch seasonMatch = (RegexMatch) last;
                String seasonText;
                Integer foundSeason;
                if (seasonMatch != null && (seasonText = (String) ((GroupList) seasonMatch.groups()).get(1)) != null) {
                    foundSeason = Integer.parseInt(seasonText);
                } else {
                    foundSeason = null;
                }
                // A path with no season marker at all is not rejected; only a different marker
                // rules it out.
                if (foundSeason != null && !foundSeason.equals(season)) {
                    return null;
                }
            }
            // The extension is cut off before matching. The patterns are tried in list order and
            // the first number found wins: "Show.E07" gives 7, "12 серия" gives 12 through the
            // second pattern, and "03 - Title" gives 3 through the third.
            String baseName = StringSplitter.substringBeforeLast(fileName, '.');
            Iterator patterns = episodeNumberPatterns.iterator();
            while (patterns.hasNext()) {
                RegexMatch episodeMatch = HlsRegex.find((HlsRegex) patterns.next(), baseName);
                String episodeText;
                Integer episode;
                if (episodeMatch != null && (episodeText = (String) ((GroupList) episodeMatch.groups()).get(1)) != null) {
                    episode = Integer.parseInt(episodeText);
                } else {
                    episode = null;
                }
                if (episode != null) {
                    return episode;
                }
            }
        }
        return null;
    }

    /**
     * True when the text after the last dot, lowercased with the root locale, is in
     * mediaSideExtensions. A path without a dot is compared as a whole.
     */
    public static final boolean isMediaSideFile(String path) {
        String extension = StringSplitter.substringAfterLast('.', path, path).toLowerCase(Locale.ROOT);
        return mediaSideExtensions.contains(extension);
    }

    public static final MediaFile selectBestMatch(ArrayList files, Integer season, Integer episode) {
        ArrayList playable = new ArrayList<>();
        int size = files.size();
        int i = 0;
        int i1 = 0;
        while (i1 < size) {
            Object file = files.get(i1);
            i1++;
            String path = ((MediaFile) file).path;
            Set supported = MediaFormats.supportedExtensions;
            // Unlike isMediaSideFile, a path without a dot yields the default "" here rather than
            // the whole path.
            String extension = StringSplitter.substringAfterLast('.', path, "");
            Locale locale = Locale.ROOT;
            String lowerCase = extension.toLowerCase(locale);
            if (supported.contains(lowerCase)) {
                playable.add(file);
            }
        }
        Object next = null;
        if (episode != null) {
            ArrayList matching = new ArrayList<>();
            int size1 = playable.size();
            while (i < size1) {
                Object file = playable.get(i);
                i++;
                Integer parsed = parseEpisode(((MediaFile) file).path, season);
                int wanted = episode;
                // Files whose episode can't be parsed, or differs from the requested one, are
                // dropped. For example, asking for episode 5 keeps "S01E05" but not "S01E50".
                if (parsed == null || parsed.intValue() != wanted) {
                    continue;
                }
                matching.add(file);
            }
            // the largest matching file wins
            Iterator it = matching.iterator();
            if (it.hasNext()) {
                next = it.next();
                if (it.hasNext()) {
                    // Ties keep the earlier file, because only a strictly larger size replaces the
                    // current best.
                    long c = ((MediaFile) next).size;
                    do {
                        Object next2 = it.next();
                        long c2 = ((MediaFile) next2).size;
                        if (c < c2) {
                            next = next2;
                            c = c2;
                        }
                    } while (it.hasNext());
                }
            }
            MediaFile best = (MediaFile) next;
            // With no match the result is the first playable file in input order, not the largest,
            // and null when nothing is playable.
            return best == null ? (MediaFile) ListUtils.firstOrNull(playable) : best;
        }
        // Without an episode the largest playable file is returned, or null when none is playable.
        Iterator it = playable.iterator();
        if (it.hasNext()) {
            next = it.next();
            if (it.hasNext()) {
                long c = ((MediaFile) next).size;
                do {
                    Object next2 = it.next();
                    long c2 = ((MediaFile) next2).size;
                    if (c < c2) {
                        next = next2;
                        c = c2;
                    }
                } while (it.hasNext());
            }
        }
        return (MediaFile) next;
    }

    static {
        // Group 1 is the season (up to two digits) and group 2 the episode (up to three), which is
        // the order parseEpisode reads. The lookahead stops "S01E1234" from matching at all.
        seasonEpisodePattern = new HlsRegex("[Ss](\\d{1,2})[ ._-]?[Ee](\\d{1,3})(?!\\d)");
        // Matches forms like 1x02. The lookarounds exclude digits on either side, and the episode
        // needs two or three digits, so "1x2" is not matched.
        nxnPattern = new HlsRegex("(?<!\\d)(\\d{1,2})x(\\d{2,3})(?!\\d)");
        // Case-insensitive. A bare s counts only when no letter precedes it, so "Show.S02" matches
        // but "Is2" does not.
        seasonOnlyPattern = new HlsRegex("(?iu)(?:(?<![a-z])s|season[ ._-]?|сезон[ ._-]?)(\\d{1,2})(?!\\d)");
        episodeNumberPatterns = ListFactory.listOf(new HlsRegex[]{new HlsRegex("(?iu)(?:серия|episode|ep|e)[ ._-]?(\\d{1,3})(?!\\d)"), new HlsRegex("(?iu)(?<!\\d)(\\d{1,3})[ ._-]?(?:серия|episode)"), new HlsRegex("^(\\d{1,3})(?!\\d)")});
        mediaSideExtensions = ArrayJoiner.toSet(new String[]{"mka", "ac3", "eac3", "dts", "thd", "aac", "flac", "mp3", "srt", "ass", "ssa", "sub", "idx", "sup", "vtt"});
        samplePattern = new HlsRegex("(?i)(^|[/._ -])sample([/._ -]|$)");
    }
}
