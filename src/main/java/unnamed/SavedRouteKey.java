/*
 * Download event that wraps one route; equality and hashing delegate to the route, so keys with
 * equal routes match in hash collections.
 */
package unnamed;

public final class SavedRouteKey implements DownloadEvent {
    public final PlaybackConfig route;

    public SavedRouteKey(PlaybackConfig route) {
        this.route = route;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            // route must be non-null, or equals and hashCode throw.
            return (obj instanceof SavedRouteKey) && this.route.equals(((SavedRouteKey) obj).route);
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.route.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "Saved(route=" + this.route + ")";
    }
}
