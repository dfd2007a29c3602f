// Stand-in for Compose's Modifier companion as the code reaches it under the renamed name
// Alignments.modifier (the empty modifier).
package unnamed;

public final class Alignments {
    public static final UiModifier modifier = ModifierCompanion.INSTANCE;

    public static final Object top = "Top";
    public static final Object start = "Start";
}
