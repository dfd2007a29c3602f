package unnamed;

/** SubtitleParser's settings (its DEFAULT). */
public final class ParserConfig {
}
