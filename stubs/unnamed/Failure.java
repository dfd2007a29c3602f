// Stand-in for kotlin.Result.Failure under the same simple name: the failure a result carries.
package unnamed;

public final class Failure {
    public final Throwable exception;

    public Failure(Throwable exception) {
        this.exception = exception;
    }
}
