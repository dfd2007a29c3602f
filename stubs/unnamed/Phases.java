// Stand-in for the ktor client pipelines' phase constants under the renamed name Phases:
// HttpSendPipeline.Before, HttpRequestPipeline.Render and HttpResponsePipeline.Parse.
package unnamed;

import io.ktor.client.request.HttpRequestPipeline;
import io.ktor.client.request.HttpSendPipeline;
import io.ktor.client.statement.HttpResponsePipeline;

public final class Phases {
    public static final Phase BEFORE = new Phase(HttpSendPipeline.Phases.getBefore());
    public static final Phase RENDER = new Phase(HttpRequestPipeline.Phases.getRender());
    public static final Phase PARSE = new Phase(HttpResponsePipeline.Phases.getParse());

    private Phases() {
    }
}
