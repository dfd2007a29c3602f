// Stand-in for the logger of ktor's default transformers under the renamed name TransformLogging.
package unnamed;

public final class TransformLogging {
    public static final LogWriter LOGGER = new LogWriter(io.ktor.util.logging.KtorSimpleLoggerJvmKt.KtorSimpleLogger("io.ktor.client.plugins.defaultTransformers"));

    private TransformLogging() {
    }
}
