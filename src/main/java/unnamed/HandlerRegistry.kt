/*
 * Keeps a vector of hs handlers, and dispatch passes each stored handler to mn2.x in order,
 * together with a lambda that returns the target.
 */
package unnamed

public class HandlerRegistry {
    public val handlers: vw2<hs> = vw2(arrayOfNulls(16))

    public suspend fun dispatch(target: tr3): Any? {
        val vector = handlers
        val items = vector.a
        val count = vector.h
        var i = 0
        while (i < count) {
            val handler = items[i] as hs
            mn2.x(handler, { target })
            i++
        }
        return Unit
    }
}
