// Stand-in for ktor's PipelinePhase (final in ktor, so wrapped) under the renamed name Phase.
package unnamed;

import io.ktor.util.pipeline.PipelinePhase;

public final class Phase {
    public final PipelinePhase phase;

    public Phase(PipelinePhase phase) {
        this.phase = phase;
    }
}
