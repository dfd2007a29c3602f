package unnamed;

/** A small label in the given colour ("Сейчас" marks the quality playing now). */
public final class TitleKt {
    public static void Title(UiModifier modifier, String text, Object style, long color, qi1 composer, int changed, int defaults) {
        lu4.b(text, modifier, color, null, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 131068);
    }
}
