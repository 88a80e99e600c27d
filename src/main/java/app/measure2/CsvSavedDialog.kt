package app.measure2

import com.valtator.voicecaliper.ui.measurepreview.MeasurePreviewActivity

/**
 * Shows the preview's "CSV saved" dialog; its body is CsvSavedDialogJob, which never suspends.
 */
suspend fun csvSavedDialogJob(activity: MeasurePreviewActivity) {
    CsvSavedDialogJob(activity, null).invoke(null, null)
}
