// Stand-in for compose-animation's AnimationState factory (renamed AnimationFactory).
package unnamed

interface AnimationFactory {
    fun <T> create(converter: AnimationConverters<T>): AnimationState<T>
}
