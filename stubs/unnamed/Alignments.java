// Stand-in for Compose's Modifier companion as the code reaches it under the renamed name
// Alignments.modifier (the empty modifier).
package unnamed;

public final class Alignments {
    public static final UiModifier modifier = ModifierCompanion.INSTANCE;
    /** Alignment.CenterHorizontally (the plain renderer places nothing). */
    public static final Object CENTER_HORIZONTALLY = "CenterHorizontally";
}
