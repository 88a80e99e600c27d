package app.injection

import android.app.ActivityManager
import android.content.Context

import androidx.room.RoomDatabase

import context.ContextProvider
import app.db.DbCallback
import app.settings.MeasureRepositoryBase
import app.settings.SettingsRepository
import app.auth.SubscriptionRepository

import com.valtator.voicecaliper.internal.db.AppDb
import com.google.firebase.database.FirebaseDatabase

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.Preconditions

import java.util.ArrayList
import java.util.BitSet
import java.util.LinkedHashSet

import javax.inject.Provider
import androidx.room.DatabaseConfiguration
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

/**
 * providerId picks which dependency get() builds: 0 subscriptions, 1 settings, 2 the context
 * provider, 3 the Room database; any other id throws AssertionError.
 */
class ServiceProvider(
    val module: SingletonComponentImpl,
    val providerId: Int
) : Provider<Any> {
    override fun get(): Any {
        when (providerId) {
            0 -> {
                val localStore = module.localStoreProvider.get() as MeasureRepositoryBase
                val cache = module.contextProviderProvider.get() as ContextProvider
                val firebaseDatabase = FirebaseDatabase.getInstance()
                // Firebase requires persistence to be enabled before any other use of this
                // instance, so this must stay ahead of passing it to the repository.
                firebaseDatabase.setPersistenceEnabled(true)
                return SubscriptionRepository(firebaseDatabase, localStore, cache)
            }

            1 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(module.appModule)
                Preconditions.checkNotNullFromProvides(context)
                return SettingsRepository(context)
            }

            2 -> return ContextProvider()
            3 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(module.appModule)
                Preconditions.checkNotNullFromProvides(context)
                if ("VoiceCaliperAppDb".isBlank()) {
                    throw IllegalArgumentException(
                        "Cannot build a database with null or empty name."
                                + " If you are trying to create an in memory database, use Room"
                                + ".inMemoryDatabaseBuilder"
                    )
                } else {
                    // The Room database is assembled by hand: configuration, generated AppDb_Impl,
                    // auto migration specs and type converters are resolved and checked here.
                    val callbacks = ArrayList<DbCallback>()
                    val typeConverters = ArrayList<Any>()
                    val migrationContainer = RoomDatabase.MigrationContainer()
                    val migrationNotRequiredFrom = LinkedHashSet<Int>()
                    callbacks.add(DbCallback())
                    // The same executor is passed twice below, so queries and transactions share
                    // one pool.
                    val queryExecutor = ArchTaskExecutor.getIOThreadExecutor()
                    val openHelperFactory = FrameworkSQLiteOpenHelperFactory()
                    val activityManager =
                        context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
                    // 3 enables write-ahead logging, 2 is used on low RAM devices
                    // (the numbers count RoomDatabase.JournalMode's constants from 1)
                    val journalMode = if (activityManager != null && !activityManager.isLowRamDevice) {
                        3
                    } else {
                        2
                    }
                    val config = DatabaseConfiguration(
                        context, "VoiceCaliperAppDb", openHelperFactory,
                        migrationContainer, callbacks, false, RoomDatabase.JournalMode.values()[journalMode - 1], queryExecutor, queryExecutor,
                        null, true, false, migrationNotRequiredFrom, null, null, null, null, typeConverters, ArrayList()
                    )
                    // The generated class name is derived from AppDb's name relative to its
                    // package. For example, com.valtator.voicecaliper.internal.db.AppDb becomes
                    // AppDb, then AppDb_Impl. A nested Outer.Inner would become Outer_Inner_Impl.
                    val fullPackage: kotlin.String = AppDb::class.java.getPackage().getName()
                    var canonicalName: kotlin.String = AppDb::class.java.getCanonicalName()
                    if (fullPackage.length != 0) {
                        canonicalName = canonicalName.substring(fullPackage.length + 1)
                    }
                    val implName: kotlin.String = canonicalName.replace('.', '_') + "_Impl"
                    val database: RoomDatabase = try {
                        val fullClassName: kotlin.String = (if (!fullPackage.isEmpty()) fullPackage + "." + implName else implName)
                        // AppDb's own class loader is used so the generated class resolves from
                        // the same loader as AppDb.
                        val aClass: Class<*> = Class.forName(fullClassName, true, AppDb::class.java.classLoader)
                        aClass.getDeclaredConstructor().newInstance() as RoomDatabase
                    } catch (ex: ClassNotFoundException) {
                        throw RuntimeException(
                            "Cannot find implementation for " + AppDb::class.java.getCanonicalName() + ". " + implName
                                    + " does not exist"
                        )
                    } catch (ex: IllegalAccessException) {
                        throw RuntimeException(
                            "Cannot access the constructor " + AppDb::class.java.getCanonicalName()
                        )
                    } catch (ex: InstantiationException) {
                        throw RuntimeException(
                            "Failed to create an instance of " + AppDb::class.java.getCanonicalName()
                        )
                    }
                    // What init does with the configuration:
                    // Each required spec takes the last provided instance assignable to it,
                    // because the scan runs from the end. Its slot is marked consumed, and one
                    // provided spec may satisfy several required ones.
                    // Every provided spec must have matched some required spec, or building fails;
                    // an empty provided list passes.
                    // Only journal mode 3 from above turns write-ahead logging on; mode 2 leaves
                    // it off.
                    // Invalidation across instances is wired only with a service intent, and then the
                    // database must have a name.
                    // Converters follow the same rule as specs: each class a DAO needs takes the
                    // last assignable provided instance, scanning from the end.
                    // Provided converters that no DAO needs are rejected, just as unused specs
                    // are.
                    database.init(config)
                    return database as AppDb
                }
            }

            else -> throw AssertionError(providerId)
        }
    }
}
