package app.measurepreview

import com.valtator.voicecaliper.internal.Wood
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * Writes an edited wood back to its table (ActionClickListener 5 calls it from its coroutine):
 * WoodSaveJob runs as a coroutine block of the calling coroutine.
 */
suspend fun MeasurePreviewViewModel.updateWood(wood: Wood) {
    coroutineScope(WoodSaveJob(wood, this, null) as suspend CoroutineScope.() -> Any)
}
