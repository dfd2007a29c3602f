// Stand-in for kotlinx.coroutines.Job.Key under the renamed name JobKeys.JOB.
package unnamed;

public final class JobKeys {
    public static final kotlinx.coroutines.Job.Key JOB = kotlinx.coroutines.Job.Key;

    private JobKeys() {
    }
}
