package app.injection

import android.app.ActivityManager
import android.content.Context

import androidx.lifecycle.G_2

import app.cx.CxContextProvider
import app.db.DbCallback
import app.settings.LocalStore
import app.settings.SettingsRepository
import app.auth.SubscriptionRepository

import com.valtator.voicecaliper.internal.db.AppDb
import com.google.firebase.database.FirebaseDatabase

import e.M_2

import java.util.ArrayList
import java.util.BitSet
import java.util.LinkedHashSet

import q0.D_2
import q0.z_2

/**
 * providerId picks which dependency get() builds: 0 subscriptions, 1 settings, 2 the context
 * provider, 3 the Room database; any other id throws AssertionError.
 */
class ServiceProvider(
    val module: SingletonComponentImpl,
    val providerId: Int
) : T1.c_2<Any> {
    override fun get(): Any {
        when (providerId) {
            0 -> {
                val localStore = module.localStoreProvider.get() as LocalStore
                val cache = module.cacheProvider.get() as CxContextProvider
                val firebaseDatabase = FirebaseDatabase.getInstance()
                // Firebase requires persistence to be enabled before any other use of this
                // instance, so this must stay ahead of passing it to the repository.
                firebaseDatabase.setPersistenceEnabled(true)
                return SubscriptionRepository(firebaseDatabase, localStore, cache)
            }

            1 -> {
                val context = module.appModule.context
                A.l_2.s(context)
                return SettingsRepository(context)
            }

            2 -> return CxContextProvider()
            3 -> {
                val context = module.appModule.context
                A.l_2.s(context)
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
                    val migrationContainer = G_2(0)
                    val migrationNotRequiredFrom = LinkedHashSet<Int>()
                    callbacks.add(DbCallback())
                    // The same executor is passed twice below, so queries and transactions share
                    // one pool.
                    val queryExecutor = k.b_2.n
                    val openHelperFactory = z1.e_2()
                    val activityManager =
                        context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
                    // 3 enables write-ahead logging, 2 is used on low RAM devices
                    val journalMode = if (activityManager != null && !activityManager.isLowRamDevice) {
                        3
                    } else {
                        2
                    }
                    val config = q0.h_2(
                        context, "VoiceCaliperAppDb", openHelperFactory,
                        migrationContainer, callbacks, journalMode, queryExecutor, queryExecutor,
                        false, true, migrationNotRequiredFrom, typeConverters, ArrayList()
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
                    val database: z_2 = try {
                        val fullClassName: kotlin.String = (if (!fullPackage.isEmpty()) fullPackage + "." + implName else implName)
                        // AppDb's own class loader is used so the generated class resolves from
                        // the same loader as AppDb.
                        val aClass: Class<*> = Class.forName(fullClassName, true, AppDb::class.java.classLoader)
                        aClass.getDeclaredConstructor().newInstance() as z_2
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
                    database.d = database.e(config)
                    val requiredSpecs = database.h()
                    val consumed = BitSet()
                    val usedSpecs = database.h
                    val providedSpecs = config.p
                    // Each required spec takes the last provided instance assignable to it,
                    // because the scan runs from the end. Its slot is marked consumed, and one
                    // provided spec may satisfy several required ones.
                    for (spec in requiredSpecs) {
                        var index = -1
                        for (candidate in providedSpecs.size - 1 downTo 0) {
                            if (spec.isAssignableFrom(providedSpecs[candidate].javaClass)) {
                                consumed.set(candidate)
                                index = candidate
                                break
                            }
                        }
                        if (index < 0) {
                            throw IllegalArgumentException(
                                ("A required auto migration spec ("
                                        + spec.canonicalName
                                        + ") is missing in the database configuration.")
                            )
                        }
                        usedSpecs[spec] = providedSpecs[index]
                    }
                    // Every provided spec must have matched some required spec, or building fails;
                    // an empty provided list passes.
                    for (candidate in providedSpecs.size - 1 downTo 0) {
                        if (!consumed[candidate]) {
                            throw IllegalArgumentException("Unexpected auto migration specs found. Annotate AutoMigrationSpec implementation with @ProvidedAutoMigrationSpec annotation or remove this spec from the builder.")
                        }
                    }
                    val autoMigrations = database.f(usedSpecs).iterator()
                    if (autoMigrations.hasNext()) {
                        e.c_2.k(autoMigrations.next())
                        throw NullPointerException()
                    }
                    z_2.m(D_2::class.java, database.g())
                    z_2.m(q0.b_2::class.java, database.g())
                    val invalidationTracker = database.e
                    // Only journal mode 3 from above turns write-ahead logging on; mode 2 leaves
                    // it off.
                    val writeAheadLogging = config.g == 3
                    database.g().setWriteAheadLoggingEnabled(writeAheadLogging)
                    database.g = config.e_3
                    database.b = config.h
                    database.c = M_2(config.i, 1)
                    database.f = config.f
                    val serviceIntent = config.j
                    // Invalidation tracking is wired only when config.j is set, and then the
                    // database must have a name.
                    if (serviceIntent != null) {
                        val databaseName = config.b
                        if (databaseName == null) {
                            throw IllegalArgumentException("Required value was null.")
                        }
                        val trackerContext = config.a
                        // Fails fast if the tracker's query executor has not been set yet, rather
                        // than passing null on.
                        val trackerExecutor = invalidationTracker.a.b
                            ?: throw UninitializedPropertyAccessException(
                                "lateinit property internalQueryExecutor has not been initialized"
                            )
                        q0.v_2(trackerContext, databaseName, serviceIntent, invalidationTracker, trackerExecutor)
                    }
                    val requiredConverters = database.i()
                    val consumedConverters = BitSet()
                    val providedConverters = config.o
                    // Converters follow the same rule as specs: each class a DAO needs takes the
                    // last assignable provided instance, scanning from the end.
                    for (entry in requiredConverters.entries) {
                        val daoClass = entry.key
                        for (converterClass in entry.value) {
                            var index = -1
                            for (candidate in providedConverters.size - 1 downTo 0) {
                                if (converterClass.isAssignableFrom(providedConverters[candidate].javaClass)) {
                                    consumedConverters.set(candidate)
                                    index = candidate
                                    break
                                }
                            }
                            if (index < 0) {
                                throw IllegalArgumentException(
                                    ("A required type converter ("
                                            + converterClass
                                            + ") for "
                                            + daoClass.canonicalName
                                            + " is missing in the database configuration.")
                                )
                            }
                            // A converter class needed by several DAOs maps to the single instance
                            // found, so they share it.
                            database.l[converterClass] = providedConverters[index]
                        }
                    }
                    // Provided converters that no DAO needs are rejected, just as unused specs
                    // are.
                    for (candidate in providedConverters.size - 1 downTo 0) {
                        if (!consumedConverters[candidate]) {
                            throw IllegalArgumentException("Unexpected type converter " + providedConverters[candidate] + ". Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder.")
                        }
                    }
                    return database as AppDb
                }
            }

            else -> throw AssertionError(providerId)
        }
    }
}
