package app.db

import android.content.Context
import androidx.room.Room
import com.valtator.voicecaliper.internal.db.AppDb
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/** The database as ServiceProvider (id 3) builds it; the one place that tests build it. */
object TestAppDb {
    fun build(context: Context): AppDb =
        Room.databaseBuilder(context, AppDb::class.java, "VoiceCaliperAppDb")
            .addCallback(DbCallback())
            .build()

    /**
     * Writes as the app's jobs do: in a transaction, whose end tells Room's flows to re-query, and
     * off the main thread (the test's thread under Robolectric), where Room refuses them.
     */
    fun inTransaction(db: AppDb, block: () -> Unit) = runBlocking(Dispatchers.IO) { db.runInTransaction(block) }
}
