package app.db

import android.content.Context
import app.injection.SingletonComponentImpl
import com.valtator.voicecaliper.VoiceApp
import com.valtator.voicecaliper.internal.db.AppDb
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/** The database that the app's own graph builds (ServiceProvider id 3); the one place that tests get it. */
object TestAppDb {
    fun build(context: Context): AppDb =
        ((context.applicationContext as VoiceApp).generatedComponent() as SingletonComponentImpl).dbProvider.get() as AppDb

    /**
     * Writes as the app's jobs do: in a transaction, whose end tells Room's flows to re-query, and
     * off the main thread (the test's thread under Robolectric), where Room refuses them.
     */
    fun inTransaction(db: AppDb, block: () -> Unit) = runBlocking(Dispatchers.IO) { db.runInTransaction(block) }
}
