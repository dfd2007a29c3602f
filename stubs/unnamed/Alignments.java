// Stand-in for Compose's Modifier companion as the code reaches it under the renamed name
// Alignments.modifier (the empty modifier).
package unnamed;

public final class Alignments {
    public static final UiModifier modifier = ModifierCompanion.INSTANCE;

    public static final Object top = "Top";
    public static final Object start = "Start";
    public static final AlignmentKey TopStart = new AlignmentKey("TopStart");
    public static final AlignmentKey TopEnd = new AlignmentKey("TopEnd");
    public static final AlignmentKey Center = new AlignmentKey("Center");
    public static final AlignmentKey BottomCenter = new AlignmentKey("BottomCenter");
    public static final AlignmentKey Start = new AlignmentKey("Start");
    public static final AlignmentKey CenterVertically = new AlignmentKey("CenterVertically");
    /** Alignment.CenterHorizontally (the plain renderer places nothing). */
    public static final Object CENTER_HORIZONTALLY = "CenterHorizontally";
}
