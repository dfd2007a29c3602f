// Stand-in for media3's StatsDataSource under the renamed name RequestWrapper: the real one around
// the chunk's data source.
package unnamed;

public final class RequestWrapper {
    public final androidx.media3.datasource.StatsDataSource dataSource;

    public RequestWrapper(RequestConfig upstream) {
        this.dataSource = new androidx.media3.datasource.StatsDataSource(upstream);
    }
}
