package app.quality

import com.valtator.voicecaliper.internal.db.QualityClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/*
 * The quality list's writes, called by the dialogs from their coroutines (ActionClickListener 0
 * and 3): each runs its SuspendLambda body as a coroutine block of the calling coroutine.
 */

/** Adds a quality class with that name (InsertQualityClass). */
suspend fun QualityViewModel.insertQuality(name: String) {
    coroutineScope(InsertQualityClass(this, name, null) as suspend CoroutineScope.() -> Any)
}

/** Renames the quality class with the same id (ClearQualityClass, an update). */
suspend fun QualityViewModel.updateQuality(qualityClass: QualityClass) {
    coroutineScope(ClearQualityClass(this, qualityClass, null) as suspend CoroutineScope.() -> Any)
}
