// Stand-in for kotlinx.coroutines.BuildersKt (launch's default-argument form) under its own name in
// this package: it hands on to CoroutineBuilders.launch, the library's scope.launch.
package unnamed;

public final class BuildersKt {
    public static ErrorLoggingHandler launch$default(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.CoroutineContext context, kotlinx.coroutines.CoroutineStart start, kotlin.jvm.functions.Function2 block, int mask) {
        return CoroutineBuilders.launch(scope, context, start, block, mask);
    }
}
