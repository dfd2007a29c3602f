package unnamed;

/**
 * Where the self-update code reports its results to the user.
 */
public final class UpdateMessages {
    public static final Toaster toaster = new Toaster();

    private UpdateMessages() {
    }
}
