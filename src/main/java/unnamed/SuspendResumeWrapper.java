/*
 * Saves owner's suspended run state: t stores the resumed value, sets the sign bit of label and
 * calls owner.run again with this object.
 */
package unnamed;

public final class SuspendResumeWrapper extends af0 {
    public int label;
    public Object result;
    public final ResumableTask owner;

    public SuspendResumeWrapper(ResumableTask owner, ze0 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object t(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(null, this);
    }
}
