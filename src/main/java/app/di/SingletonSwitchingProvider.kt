/*
 * Builds app-wide objects from one provider class that switches on an id fixed at construction.
 * The objects are the application context binding, the settings and player repositories, the
 * player dao, the Room database and the Firebase realtime database root reference. The
 * repositories take the dao from the component's daoProvider, and the dao comes from the database
 * that databaseProvider returns, so one request can pass through several providers. None of the
 * branches caches its result here.
 */
package app.di

import android.app.ActivityManager
import android.content.Context
import android.text.TextUtils
import adconfig.SettingsRepository
import adconfig.PlayerRepository
import bindings.ContextBinding
import com.lansarix.ts.jhandimunda.game.play.database.OriginDatabase
import app.concurrent.ArchTaskExecutor
import app.dao.PlayerSettingsDao
import databasecore.DatabaseClientFactory
import databasecore.DatabasePath
import dbutil.DatabaseUrlParser
import com.google.firebase.FirebaseApp
import javax.inject.Provider
import androidx.room.DatabaseConfiguration
import androidx.room.RoomDatabase
import androidx.room.migration.AutoMigrationSpec
import androidx.room.RoomDatabase.MigrationContainer
import realtimedb.DatabaseComponent
import com.google.firebase.database.DatabaseException
import realtimedb.DatabaseInstance
import com.google.firebase.database.DatabaseReference
import kotlin.jvm.internal.Intrinsics
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import java.util.BitSet
import java.util.Objects

/**
 * component supplies the application module and the dao and database providers that the branches
 * read. id never changes, so an instance always builds the same kind of object.
 */
class SingletonSwitchingProvider(
    @JvmField val component: SingletonComponentImpl,
    @JvmField val id: Int
) : Provider<Any> {

    /**
     * id picks which binding this provider builds. Ids 1 and 5 both wrap the same player settings
     * dao. Any id outside 0..5 throws AssertionError.
     */
    override fun get(): Any {
        return when (id) {
            0 -> {
                // A missing application context fails here with the same NullPointerException text
                // a non-null Dagger provides method uses, so ContextBinding never receives null.
                val context = component.applicationModule.context
                    ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
                ContextBinding(context)
            }
            1 -> {
                // daoProvider returns Any, so anything other than a PlayerSettingsDao throws
                // ClassCastException here, before the repository exists.
                val dao = component.daoProvider.get() as PlayerSettingsDao
                SettingsRepository(dao)
            }
            2 -> {
                // The dao comes from the database that databaseProvider returns, and a null dao is
                // rejected the same way as a null context.
                val originDatabase = component.databaseProvider.get() as OriginDatabase
                originDatabase.playerDao()
                    ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
            // Every call builds and initializes another database object.
            3 -> buildDatabase()
            4 -> {
                // Uses the default FirebaseApp, which must already be initialized, or getInstance
                // throws IllegalStateException.
                val app = FirebaseApp.getInstance()
                // checkNotDeleted throws if the app was deleted. It is repeated before each read
                // of options, so a deletion between reads is caught.
                app.checkNotDeleted()
                var url: String? = app.options.databaseUrl
                if (url == null) {
                    // Fall back to the default URL derived from the project id
                    app.checkNotDeleted()
                    if (app.options.projectId == null) {
                        throw DatabaseException("Failed to get FirebaseDatabase instance: Can't determine Firebase Database URL. Be sure to include a Project ID in your configuration.")
                    }
                    val builder = StringBuilder("https://")
                    app.checkNotDeleted()
                    // A configured databaseUrl always wins. The project id is used only when that
                    // URL is null, and a null project id fails before any URL is built.
                    url = builder.append(app.options.projectId).append("-default-rtdb.firebaseio.com").toString()
                }
                // Lookup runs under the class lock, so concurrent callers get the database
                // instance that the component returns for the same repo info.
                val database = synchronized(DatabaseInstance::class.java) {
                    // An empty databaseUrl taken from the options is rejected here, before any
                    // lookup.
                    if (TextUtils.isEmpty(url)) {
                        throw DatabaseException("Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.")
                    }
                    app.checkNotDeleted()
                    // The database component is looked up among the app's registered components;
                    // if none is registered, requireNonNull throws NullPointerException with the
                    // given message.
                    val databaseComponent = app.components.get(DatabaseComponent::class.java) as DatabaseComponent?
                    Objects.requireNonNull(databaseComponent, "Firebase Database component is not present.")
                    // parse splits the URL into the repo info that identifies the database and the
                    // path after the host.
                    val parsed = DatabaseUrlParser.parse(url)
                    // The URL must name the database root. Any path segment is rejected rather
                    // than ignored.
                    if (!parsed.path.isEmpty()) {
                        throw DatabaseException(
                            "Specified Database URL '" + url +
                                "' is invalid. It should point to the root of a Firebase Database but it includes a path: " +
                                parsed.path.toString()
                        )
                    }
                    // requireNonNull above already rejected null, so the !! cannot throw.
                    databaseComponent!!.getDatabase(parsed.repoInfo)
                }
                // The repo is created lazily, at most once per instance. Locking on the instance
                // stops two threads from each creating one.
                synchronized(database) {
                    if (database.repo == null) {
                        // The repo is built from the instance's own config and repo info; later
                        // calls find it set and reuse it.
                        database.repo = DatabaseClientFactory.create(database.config, database.repoInfo)
                    }
                }
                // DatabasePath.EMPTY is the root path, so this reference points at the database
                // root, the kind of reference RealtimeDbRepository takes to reach its child nodes.
                DatabaseReference(database.repo, DatabasePath.EMPTY)
            }
            5 -> {
                val dao = component.daoProvider.get() as PlayerSettingsDao
                PlayerRepository(dao)
            }
            else -> throw AssertionError(id)
        }
    }

    // Creates and configures the generated Room implementation of OriginDatabase
    private fun buildDatabase(): OriginDatabase {
        // Uses the same application context check as id 0.
        val context = component.applicationModule.context
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        if ("player_db".isBlank()) {
            throw IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
        }
        // These collections start and stay empty: no callbacks, type converters, auto migration
        // specs, migrations or exempt versions are supplied. The matching loops below therefore
        // fail if the database requires any spec or converter.
        val callbacks = ArrayList<RoomDatabase.Callback>()
        val typeConverters = ArrayList<Any>()
        val autoMigrationSpecs = ArrayList<AutoMigrationSpec>()
        val migrationContainer = MigrationContainer()
        val migrationsNotRequiredFrom = LinkedHashSet<Int>()
        // The one IO executor is passed as both the query and the transaction executor.
        val ioExecutor = ArchTaskExecutor.ioThreadExecutor
        // Opens the database file through the platform SQLite open helper.
        val openHelperFactory = FrameworkSQLiteOpenHelperFactory()
        // ACTIVITY_SERVICE returns an ActivityManager, whose low-RAM flag alone picks the journal
        // mode.
        val systemService = context.getSystemService(Context.ACTIVITY_SERVICE)
        // Low-RAM devices get TRUNCATE and others WRITE_AHEAD_LOGGING, the only mode that turns on
        // write-ahead logging below.
        val journalMode = if (!(systemService as ActivityManager).isLowRamDevice) RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING else RoomDatabase.JournalMode.TRUNCATE
        // player_db is the database file name. The same configuration object is read again below
        // when checking specs, converters and the invalidation intent.
        val configuration = DatabaseConfiguration(
            context, "player_db", openHelperFactory, migrationContainer, callbacks, false, journalMode,
            ioExecutor, ioExecutor, null, true, false, migrationsNotRequiredFrom, null, null, null, null, typeConverters, autoMigrationSpecs
        )

        // The implementation class name is derived from the canonical name with the package
        // stripped. For example, "com.lansarix.ts.jhandimunda.game.play.database.OriginDatabase"
        // gives "OriginDatabase_Impl". A nested Outer.Inner would give "Outer_Inner_Impl".
        val fullPackage = OriginDatabase::class.java.getPackage()!!.name
        var canonicalName = OriginDatabase::class.java.canonicalName!!
        if (fullPackage.length != 0) {
            // The + 1 also drops the dot after the package; in the default package the whole
            // canonical name is kept.
            canonicalName = canonicalName.substring(fullPackage.length + 1)
        }
        val implName = canonicalName.replace('.', '_') + "_Impl"
        val instance: Any = try {
            // Loaded through the same class loader as OriginDatabase, and initialized, so the
            // implementation must live beside it.
            val implClass = Class.forName(
                if (fullPackage.length == 0) implName else fullPackage + "." + implName,
                true,
                OriginDatabase::class.java.classLoader
            )
            // newInstance needs an accessible no-argument constructor. IllegalAccessException and
            // InstantiationException are turned into RuntimeExceptions naming the class.
            implClass.newInstance()
        } catch (e: ClassNotFoundException) {
            throw RuntimeException(
                "Cannot find implementation for " + OriginDatabase::class.java.canonicalName + ". " +
                    implName + " does not exist"
            )
        } catch (e: IllegalAccessException) {
            throw RuntimeException("Cannot access the constructor " + OriginDatabase::class.java + ".canonicalName")
        } catch (e: InstantiationException) {
            throw RuntimeException("Failed to create an instance of " + OriginDatabase::class.java + ".canonicalName")
        }
        val database = instance as OriginDatabase
        // init creates the open helper and sets the executors, callbacks, auto migrations and type
        // converters from the configuration; the checks below go over the same configuration.
        database.init(configuration)

        // Match every required auto migration spec with one provided in the configuration
        val requiredSpecs = database.getRequiredAutoMigrationSpecs()
        // Bit i marks providedSpecs[i] as claimed; BitSet grows as needed, so no size is given.
        val usedSpecs = BitSet()
        val specMap = HashMap<Class<out AutoMigrationSpec>, AutoMigrationSpec>()
        val providedSpecs = configuration.autoMigrationSpecs
        // Each required spec takes the last provided instance assignable to it, scanning
        // backwards. Every match is marked in usedSpecs for the leftover check.
        for (specClass in requiredSpecs) {
            var foundIndex = -1
            // Suppose providedSpecs holds A then B and both are assignable to a required X. Index
            // 1 is tried first, so B is chosen and only bit 1 is set. A stays unclaimed, and the
            // leftover loop then throws.
            for (i in providedSpecs.size - 1 downTo 0) {
                if (specClass.isAssignableFrom(providedSpecs[i].javaClass)) {
                    usedSpecs.set(i)
                    foundIndex = i
                    break
                }
            }
            if (foundIndex < 0) {
                throw IllegalArgumentException(
                    "A required auto migration spec (" + specClass.canonicalName +
                        ") is missing in the database configuration."
                )
            }
            // specMap pairs each required class with its chosen instance and is what
            // getAutoMigrations receives.
            specMap[specClass] = providedSpecs[foundIndex]
        }
        // Any provided spec that no required spec claimed is an error, so extra specs cannot be
        // silently ignored.
        for (i in providedSpecs.size - 1 downTo 0) {
            if (!usedSpecs.get(i)) {
                throw IllegalArgumentException("Unexpected auto migration specs found. Annotate AutoMigrationSpec implementation with @ProvidedAutoMigrationSpec annotation or remove this spec from the builder.")
            }
        }
        val autoMigrations = database.getAutoMigrations(specMap).iterator()
        if (autoMigrations.hasNext()) {
            Objects.requireNonNull(autoMigrations.next())
            throw NullPointerException()
        }

        // Follows the journal mode chosen above: only WRITE_AHEAD_LOGGING enables write-ahead logging.
        database.openHelper.setWriteAheadLoggingEnabled(configuration.journalMode == RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING)
        val serviceIntent = configuration.multiInstanceInvalidationServiceIntent
        // init sets up the multi-instance invalidation client only when a service intent is
        // configured. It then needs a database name and an initialized query executor.
        if (serviceIntent != null) {
            configuration.name ?: throw IllegalArgumentException("Required value was null.")
            val queryExecutor = database.queryExecutor
            if (queryExecutor == null) {
                Intrinsics.throwUninitializedPropertyAccessException("internalQueryExecutor")
                throw NullPointerException()
            }
        }

        // Match every required type converter with one provided in the configuration
        val requiredConverters = database.getRequiredTypeConverters()
        // With the empty converter list built above, any converter a dao requires fails the build,
        // which succeeds only while none are required.
        val usedConverters = BitSet()
        val providedConverters = configuration.typeConverters
        // Same matching as for auto migration specs. Each converter class a dao requires is bound
        // to the last assignable provided instance, or the build fails.
        for ((daoClass, converterClasses) in requiredConverters) {
            for (converterClass in converterClasses) {
                var foundIndex = -1
                for (i in providedConverters.size - 1 downTo 0) {
                    // Matching is by class assignability, so an instance of a provided subclass
                    // satisfies a required superclass.
                    if (converterClass.isAssignableFrom(providedConverters[i].javaClass)) {
                        usedConverters.set(i)
                        foundIndex = i
                        break
                    }
                }
                if (foundIndex < 0) {
                    throw IllegalArgumentException(
                        "A required type converter (" + converterClass + ") for " + daoClass.canonicalName +
                            " is missing in the database configuration."
                    )
                }
            }
        }
        // Every provided converter must have been claimed by some dao. Unclaimed ones fail the
        // build.
        for (i in providedConverters.size - 1 downTo 0) {
            if (!usedConverters.get(i)) {
                throw IllegalArgumentException(
                    "Unexpected type converter " + providedConverters[i] +
                        ". Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder."
                )
            }
        }
        // Reached only after every required spec and converter was matched and no provided one was
        // left over.
        return database
    }
}
