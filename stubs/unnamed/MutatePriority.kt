// Stand-in for androidx.compose.foundation.MutatePriority (also renamed RunPriority).
package unnamed

enum class MutatePriority { Default, UserInput, PreventUserInput }

typealias RunPriority = MutatePriority
