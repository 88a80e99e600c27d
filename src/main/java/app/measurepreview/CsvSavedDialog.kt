package app.measurepreview

import com.valtator.voicecaliper.ui.measurepreview.MeasurePreviewActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * Shows the preview's "CSV saved" dialog: CsvSavedDialogJob runs as a coroutine block of the
 * calling coroutine (on the main thread, where MeasureCsvExporter calls it).
 */
suspend fun csvSavedDialogJob(activity: MeasurePreviewActivity) {
    coroutineScope(CsvSavedDialogJob(activity, null) as suspend CoroutineScope.() -> Any)
}
