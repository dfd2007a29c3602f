package unnamed;

/** A setting stored by its name (AppCoroutine label 19 writes it under DEFAULT_PERIOD). */
public enum DefaultPeriod {
    FIT, FILL, STRETCH
}
