// Stand-in for kotlinx.serialization.json.JsonConfiguration under the renamed name JsonSettings.
// It keeps the settings that its caller passes and hands them on to a real Json, built once per
// serializers module, which does the encoding and decoding.
package unnamed;

import kotlin.Unit;
import kotlinx.serialization.json.ClassDiscriminatorMode;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

/**
 * Keeps the twelve settings and builds a real Json from Json.Default; unlike JsonConfiguration,
 * prettyPrintIndent is stored but never set on the builder, so output is not pretty-printed.
 */
public final class JsonSettings {
    public final boolean encodeDefaults;
    public final boolean ignoreUnknownKeys;
    public final boolean isLenient;
    public final boolean allowStructuredMapKeys;
    public final boolean explicitNulls;
    public final String prettyPrintIndent;
    public final boolean coerceInputValues;
    public final String classDiscriminator;
    public final boolean allowSpecialFloatingPointValues;
    public final boolean useAlternativeNames;
    public final ClassDiscriminatorMode classDiscriminatorMode;
    /** The twelfth setting of the renamed form; true in its only use, and not handed on. */
    public final boolean lastFlag;
    private SerializerRegistry builtFor;
    private Json built;

    public JsonSettings(boolean encodeDefaults, boolean ignoreUnknownKeys, boolean isLenient, boolean allowStructuredMapKeys, boolean explicitNulls, String prettyPrintIndent, boolean coerceInputValues, String classDiscriminator, boolean allowSpecialFloatingPointValues, boolean useAlternativeNames, ClassDiscriminatorMode classDiscriminatorMode, boolean lastFlag) {
        this.encodeDefaults = encodeDefaults;
        this.ignoreUnknownKeys = ignoreUnknownKeys;
        this.isLenient = isLenient;
        this.allowStructuredMapKeys = allowStructuredMapKeys;
        this.explicitNulls = explicitNulls;
        this.prettyPrintIndent = prettyPrintIndent;
        this.coerceInputValues = coerceInputValues;
        this.classDiscriminator = classDiscriminator;
        this.allowSpecialFloatingPointValues = allowSpecialFloatingPointValues;
        this.useAlternativeNames = useAlternativeNames;
        this.classDiscriminatorMode = classDiscriminatorMode;
        this.lastFlag = lastFlag;
    }

    public synchronized Json json(SerializerRegistry module) {
        // The cache is keyed by registry identity, so a call with another registry rebuilds and
        // replaces it.
        if (built == null || builtFor != module) {
            built = JsonKt.Json(Json.Default, builder -> {
                builder.setEncodeDefaults(encodeDefaults);
                builder.setIgnoreUnknownKeys(ignoreUnknownKeys);
                builder.setLenient(isLenient);
                builder.setAllowStructuredMapKeys(allowStructuredMapKeys);
                builder.setExplicitNulls(explicitNulls);
                builder.setCoerceInputValues(coerceInputValues);
                builder.setClassDiscriminator(classDiscriminator);
                builder.setAllowSpecialFloatingPointValues(allowSpecialFloatingPointValues);
                builder.setUseAlternativeNames(useAlternativeNames);
                builder.setClassDiscriminatorMode(classDiscriminatorMode);
                builder.setSerializersModule(module.module);
                return Unit.INSTANCE;
            });
            builtFor = module;
        }
        return built;
    }
}
