// Stand-in for kotlinx.serialization.json.internal.Composer under the renamed name WriterAdapter.
package unnamed;

public final class WriterAdapter {
    public final CharWriter writer;

    public WriterAdapter(CharWriter writer) {
        this.writer = writer;
    }
}
