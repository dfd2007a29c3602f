package unnamed;

/**
 * Where a touch on the player landed: within the edge margin (EDGE), where the system's back and
 * inset gestures take over, or elsewhere (NONE).
 */
public enum TouchZone {
    EDGE,
    NONE
}
