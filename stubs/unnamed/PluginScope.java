// Stand-in for ktor's ClientPluginBuilder (final in ktor, so wrapped) under the renamed name
// PluginScope: the client, the plugin's configuration as the app's plugin bodies read it, and
// on(hook, handler), handed on to the builder.
package unnamed;

import io.ktor.client.plugins.api.ClientHook;
import io.ktor.client.plugins.api.ClientPluginBuilder;

public final class PluginScope {
    public final ClientPluginBuilder builder;
    public final ClientPipelines client;
    public final Object config;

    public PluginScope(ClientPluginBuilder builder, Object config) {
        this.builder = builder;
        this.client = new ClientPipelines(builder.getClient());
        this.config = config;
    }

    public void on(ClientHook hook, Object handler) {
        builder.on(hook, handler);
    }
}
