/*
 * Value holder for a latest event and an integer direction, with equality and hashing over both
 * fields.
 */
package unnamed;

public final class InProgressEvent extends qz2 {
    public final cz2 latestEvent;
    public final int direction;

    public InProgressEvent(cz2 latestEvent, int direction) {
        super();
        this.latestEvent = latestEvent;
        this.direction = direction;
    }

    @Override
    public final int hashCode() {
        // The hash is direction times 31 plus the event hash: direction 2 with an event hash of
        // 100 gives 162.
        int n = this.direction * 31;
        return this.latestEvent.hashCode() + n;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        // An exact class match is required, so an instance of another qz2 subtype never compares
        // equal, even with the same fields.
        if (InProgressEvent.class != object.getClass()) {
            return false;
        }
        InProgressEvent inProgressEvent = (InProgressEvent) object;
        if (this.direction != inProgressEvent.direction) {
            return false;
        }
        return e12.i(this.latestEvent, inProgressEvent.latestEvent);
    }

    @Override
    public final String toString() {
        return "InProgress(latestEvent=" + this.latestEvent + ", direction=" + this.direction + ')';
    }
}
