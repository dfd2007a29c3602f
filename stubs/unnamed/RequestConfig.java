// Stand-in for media3's DataSource under the renamed name RequestConfig: the real interface.
package unnamed;

public interface RequestConfig extends androidx.media3.datasource.DataSource {
}
