// Stand-in for ktor's UserAgentConfig (final in ktor, so wrapped) under the renamed name AgentConfig.
package unnamed;

import io.ktor.client.plugins.UserAgentConfig;

public final class AgentConfig {
    public final UserAgentConfig config;

    public AgentConfig(UserAgentConfig config) {
        this.config = config;
    }
}
