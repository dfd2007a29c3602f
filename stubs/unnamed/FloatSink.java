// Stand-in for a float-taking callback (renamed FloatSink) that ActionFunction kind 0 calls.
package unnamed;

public interface FloatSink {
    void accept(float value);
}
