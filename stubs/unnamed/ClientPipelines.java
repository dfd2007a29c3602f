// Stand-in for ktor's HttpClient as its plugins see it (its request, response and send pipelines)
// under the renamed name ClientPipelines; HttpClient is final in ktor, so it is wrapped.
package unnamed;

import io.ktor.client.HttpClient;

public final class ClientPipelines {
    public final HttpClient client;
    public final Pipeline requestPipeline;
    public final Pipeline responsePipeline;
    public final Pipeline sendPipeline;

    public ClientPipelines(HttpClient client) {
        this.client = client;
        this.requestPipeline = new Pipeline(client.getRequestPipeline());
        this.responsePipeline = new Pipeline(client.getResponsePipeline());
        this.sendPipeline = new Pipeline(client.getSendPipeline());
    }
}
