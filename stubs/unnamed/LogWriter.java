// Stand-in for ktor's Logger (org.slf4j.Logger on the JVM) under the renamed name LogWriter.
package unnamed;

import org.slf4j.Logger;

public final class LogWriter {
    public final Logger logger;

    public LogWriter(Logger logger) {
        this.logger = logger;
    }
}
