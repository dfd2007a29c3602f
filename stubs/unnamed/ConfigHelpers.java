// Stand-in for the UserAgentConfig.agent setter under the renamed name ConfigHelpers.applyName.
package unnamed;

public final class ConfigHelpers {
    private ConfigHelpers() {
    }

    public static void applyName(AgentConfig agentConfig, String agent) {
        agentConfig.config.setAgent(agent);
    }
}
