// Stand-in for a merged default-value lambda of a composition local (renamed NullDefault): gives null.
package unnamed

class NullDefault(@JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = null
}
