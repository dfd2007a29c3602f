/*
 * Wraps an online source record with an optional probe result and exposes it as both status info
 * and a playable item. Identity, name, url and language come straight from the source, while ping
 * and offline status prefer the probe when one exists. withProbe builds a new instance whose probe
 * carries the current ping. Equality and hash cover both source and probe.
 */
package unnamed;

public final class OnlineState implements StatusInfo, PlayableItem {
    public final ReportRequest source;
    public final SourceResult probe;

    public OnlineState(ReportRequest source, SourceResult probe) {
        // Forces a NullPointerException for a null source; probe may be null.
        source.getClass();
        this.source = source;
        this.probe = probe;
    }

    @Override
    public final Integer getPing() {
        SourceResult sourceResult = this.probe;
        if (sourceResult != null) {
            // With a probe, its elapsed milliseconds are narrowed to int and boxed, which is never
            // null. The source's stored ping is therefore used only when there is no probe.
            Integer num = (int) sourceResult.getElapsedMs();
            if (num != null) {
                return num;
            }
        }
        return this.source.ping;
    }

    @Override
    public final boolean isOffline() {
        SourceResult sourceResult = this.probe;
        // No probe counts as online; a probe marks the state offline only when it reports not
        // alive.
        return sourceResult != null && !sourceResult.getAlive();
    }

    /** The online source, as the player plays it. */
    @Override
    public final ReportRequest getSource() {
        return this.source;
    }

    @Override
    public final String id() {
        return getId();
    }

    @Override
    public final String language() {
        return this.source.language;
    }

    @Override
    public final String typeName() {
        return "source";
    }

    @Override
    public final String displayName() {
        return this.source.name;
    }

    @Override
    public final String getName() {
        return this.source.name;
    }

    @Override
    public final String getUrl() {
        return this.source.url;
    }

    @Override
    public final String getId() {
        return this.source.id;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnlineState)) {
            return false;
        }
        OnlineState onlineState = (OnlineState) obj;
        if (!ObjectsUtil.areEqual(this.source, onlineState.source)) {
            return false;
        }
        if (!ObjectsUtil.areEqual(this.probe, onlineState.probe)) {
            return false;
        }
        return true;
    }

    @Override
    public final StatusInfo withProbe() {
        // The new probe pairs the ping from getPing with Long.MAX_VALUE. For example, with no
        // probe and a source ping of 80, the copy's probe holds 80 and Long.MAX_VALUE.
        return new OnlineState(this.source, new SourceResult(getPing(), Long.MAX_VALUE));
    }

    public final int hashCode() {
        // Hash is source·31 plus the probe's hash, or plus 0 when probe is null.
        int iHashCode = this.source.hashCode() * 31;
        SourceResult sourceResult = this.probe;
        return iHashCode + (sourceResult == null ? 0 : sourceResult.hashCode());
    }

    public final String toString() {
        return "Online(source=" + this.source + ", probe=" + this.probe + ")";
    }
}
