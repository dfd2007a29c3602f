// Stand-in for the handlers of two unidentified ktor client plugins under the renamed name
// PluginLambda: a send-pipeline interceptor (ActionDispatcher kind 2) and a Send handler (its
// default branch). Their bodies are not in the tree, so they throw if run.
package unnamed

class PluginLambda : suspend (Any, Any) -> Any {
    constructor(arity: Int, completion: Any?)

    constructor(scope: PluginScope, completion: Any?, kind: Byte)

    override suspend fun invoke(receiver: Any, subject: Any): Any {
        throw UnsupportedOperationException("plugin body not in the tree")
    }
}
