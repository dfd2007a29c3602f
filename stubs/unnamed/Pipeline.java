// Stand-in for ktor's Pipeline under the renamed name Pipeline: wraps one of the client's pipelines
// and hands interceptors on to it.
package unnamed;

import kotlin.jvm.functions.Function3;

public final class Pipeline {
    public final io.ktor.util.pipeline.Pipeline pipeline;

    public Pipeline(io.ktor.util.pipeline.Pipeline pipeline) {
        this.pipeline = pipeline;
    }

    /** The interceptor is a suspend PipelineContext.(subject) -> Unit. */
    public void intercept(Phase phase, Object interceptor) {
        pipeline.intercept(phase.phase, (Function3) interceptor);
    }
}
