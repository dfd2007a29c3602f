// Stand-in for androidx.compose.foundation.MutatePriority (also renamed RunPriority, and RefreshParams,
// the priority RefreshController.refresh, TooltipState.show, runs with).
package unnamed

class MutatePriority private constructor(private val name: String) : RefreshParams() {
    override fun toString() = name

    companion object {
        @JvmField
        val Default = MutatePriority("Default")

        @JvmField
        val UserInput = MutatePriority("UserInput")

        @JvmField
        val PreventUserInput = MutatePriority("PreventUserInput")
    }
}

typealias RunPriority = MutatePriority
