package unnamed;

/** A setting stored by its name (AppCoroutine label 14 writes it under VIDEO_QUALITY). */
public enum VideoQuality {
    QUALITY, RATING_IMDB
}
