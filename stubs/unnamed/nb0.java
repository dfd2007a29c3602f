// Stand-in for the Json that kotlinx.serialization.json.Json(builderAction) builds (JsonImpl) under
// the renamed name nb0: the builder action sets up a JsonConfig (the JsonBuilder, starting from the
// default settings), and the settings go to a JsonSettings, which builds the real Json.
package unnamed;

import kotlinx.serialization.json.Json;

public final class nb0 extends JsonFormat {
    public nb0(ActionHandler builderAction) {
        super(settings(builderAction), EmptyModule.INSTANCE);
    }

    private static JsonSettings settings(ActionHandler builderAction) {
        JsonSettings from = JsonFormat.DEFAULT.configuration;
        JsonConfig builder = new JsonConfig() {
        };
        builder.ignoreUnknownKeys = from.ignoreUnknownKeys;
        builder.encodeDefaults = from.encodeDefaults;
        builder.isLenient = from.isLenient;
        builderAction.invoke(builder);
        return new JsonSettings(builder.encodeDefaults, builder.ignoreUnknownKeys, builder.isLenient, from.allowStructuredMapKeys, from.explicitNulls, from.prettyPrintIndent, from.coerceInputValues, from.classDiscriminator, from.allowSpecialFloatingPointValues, from.useAlternativeNames, from.classDiscriminatorMode, from.lastFlag);
    }

    /** The real Json with these settings (for ktor's content negotiation). */
    public Json json() {
        return configuration.json(serializersModule);
    }
}
