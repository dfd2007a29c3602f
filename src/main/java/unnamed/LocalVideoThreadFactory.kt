package unnamed

import java.util.concurrent.ThreadFactory

/** Threads of LocalVideoLoader's IO executor (kind 0, the only one). */
class LocalVideoThreadFactory(kind: Int) : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread = Thread(runnable, "LocalVideoLoader-io").apply { isDaemon = true }
}
