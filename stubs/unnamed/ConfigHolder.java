// Stand-in for coil3's Extras.Builder under the renamed name ConfigHolder: its key-to-value map,
// which ImageLoaderBuilder.build hands to the real builder.
package unnamed;

public final class ConfigHolder {
    public final java.util.Map<Object, Object> values = new java.util.LinkedHashMap<>();
}
