// Stand-in for kotlin.coroutines.EmptyCoroutineContext under the obfuscated name b31.a.
package unnamed;

public final class b31 {
    public static final kotlin.coroutines.EmptyCoroutineContext a = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
}
