// Stand-in for the Java view of kotlin.Unit: lets Kotlin code in this package write Unit.INSTANCE.
@file:JvmName("UnitInstance")

package unnamed

val Unit.INSTANCE: Unit
    get() = this
