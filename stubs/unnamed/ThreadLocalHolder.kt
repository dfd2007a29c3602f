// Stand-in for androidx.room.RoomDatabase under the renamed name ThreadLocalHolder: it is that class.
// The generated LibraryDatabase_Impl overrides getAutoMigrations(LinkedHashMap) and returns KClass
// keys from getRequiredTypeConverters(); the served Room asks createAutoMigrations and
// getRequiredTypeConverterClasses, so those two are routed here; the generated code has no
// clearAllTables, which Room declares, so it clears the tracked tables here. execute is
// useConnection.
package unnamed

import androidx.room.RoomDatabase
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass

abstract class ThreadLocalHolder : RoomDatabase() {
    open fun getAutoMigrations(specs: java.util.LinkedHashMap<*, *>): List<*> = emptyList<Migration>()

    @Suppress("UNCHECKED_CAST")
    override fun createAutoMigrations(
        autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>
    ): List<Migration> = getAutoMigrations(java.util.LinkedHashMap(autoMigrationSpecs)) as List<Migration>

    @Suppress("UNCHECKED_CAST")
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> =
        getRequiredTypeConverters() as Map<KClass<*>, List<KClass<*>>>

    override fun clearAllTables() = performClear(false, *(invalidationTracker as InvalidationTracker).tables)

    /** Lets the open delegate, a separate class here, start the tracker as Room's onOpen does. */
    fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)

    suspend fun execute(isReadOnly: Boolean, block: DownloadAttempt): Reading? = useConnection(isReadOnly, block)
}
