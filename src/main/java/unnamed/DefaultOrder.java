package unnamed;

/** A setting stored by its name (AppCoroutine label 18 writes it under DEFAULT_ORDER). */
public enum DefaultOrder {
    AUTO
}
