package unnamed;

/** The catalogue repository the app reads titles and searches through. */
public class DelayProvider {
}
