/*
 * Runs a list of suspend steps, in order, over one shared value, with this runner as the receiver
 * of each step. The index is advanced before a step runs, so a step that calls c or e again
 * continues from the next step instead of repeating itself. An index of -1 marks the run as
 * finished.
 */
package unnamed

class PipelineRunner(
    context: Any,
    private val steps: List<suspend hd3.(Any) -> Unit>,
    private var value: Any,
    private val owner: ag0,
) : hd3(context) {

    /**
     * Position of the next step to run, or -1 once all steps are done; at -1, c returns value
     * without running anything.
     */
    private var index: Int = 0

    override suspend fun a(subject: Any): Any {
        this.index = 0
        this.value = subject
        return c()
    }

    override fun b(): Any = value

    override suspend fun c(): Any {
        val current = index
        return when {
            current < 0 -> value
            current >= steps.size -> {
                index = -1
                value
            }
            else -> runSteps()
        }
    }

    override fun d(): ag0 = owner

    override suspend fun e(subject: Any): Any {
        this.value = subject
        return c()
    }

    suspend fun runSteps(): Any {
        while (true) {
            val current = index
            if (current == -1) return value
            if (current >= steps.size) {
                index = -1
                return value
            }
            val step = steps[current]
            // Advancing before the call means that a nested c() inside step resumes at the
            // following step.
            index = current + 1
            step(this, value)
        }
    }
}
