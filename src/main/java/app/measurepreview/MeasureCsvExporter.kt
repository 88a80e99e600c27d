package app.measurepreview

import app.csv.CsvWriter
import app.util.ViewUtils
import com.valtator.voicecaliper.internal.Wood
import com.valtator.voicecaliper.ui.measurepreview.MeasurePreviewActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.util.Date
import kotlin.coroutines.Continuation

// saves woods as a .csv file
class MeasureCsvExporter(private val activity: MeasurePreviewActivity,
                         private val header: Array<String>,
                         private val includeVolume: Boolean) : suspend (CoroutineScope) -> Unit {
    /** As the activity starts it: a coroutine body (completion is not used). */
    constructor(activity: MeasurePreviewActivity, header: Array<String>, includeVolume: Boolean, completion: Continuation<*>?) :
            this(activity, header, includeVolume)

    override suspend fun invoke(scope: CoroutineScope) = export()

    /**
     * Writes every measured wood to a new CSV file and then shows the saved dialog on the main
     * thread.
     */
    suspend fun export() {
        val model = activity.viewModel
        // Takes a snapshot of the current list, so woods added during the export are not written.
        val woods = model.measureState.value as List<Wood>
        // the export paths holder is created lazily on first use
        activity.exportPaths

        // A blank suffix adds nothing to the file name.
        val suffix = model.appType.fileNameSuffix()
            .let { if (it.isBlank()) "" else "${it}_" }

        // <export directory>/VoiceCaliper_{suffix}_<timestamp>.csv
        val file = File("${ExportPaths.CSV_DIRECTORY}${File.separator}VoiceCaliper_${suffix}${Date().time}.csv")
        // Failing to create the file is not caught here and propagates to the caller.
        val writer = FileWriter(file)
        val csvWriter = CsvWriter(writer)

        // A failed write closes the file and reaches the caller, whose handler reports the failure;
        // no saved dialog is shown.
        try {
            val builder = StringBuilder(1024)
            csvWriter.writeRow(header, builder)
        } catch (e: IOException) { writer.close(); throw e }

        // Rows are numbered from 1, a missing length gives an empty cell, and decimal points
        // become commas (12.5 -> "12,5"). Without volume a row has six cells, so the header must
        // match.
        val rows = woods.mapIndexed { i, wood ->
            arrayOf(
                    (i + 1).toString(), /* #.   count  */
                    wood.species, /* Species name */
                    wood.quality, /* Quality name */
                    wood.woodId, /* Plot / log id */
                    (wood.length?.let { ViewUtils.convertLength(it, model.unitType).toString() } ?: "").replace('.', ','), /* L(ength) */
                    ViewUtils.convertDiameter(wood.diameter, model.unitType).toString().replace('.', ','), /* D(iameter) */
                    if (includeVolume) wood.volumeStr().replace('.', ',') else null /* V v(olume as string)   */
            ).filterNotNull().toTypedArray()
        }

        val builder = StringBuilder(1024)
        // An IOException stops the remaining rows, closes the file and reaches the caller.
        try {
            rows.forEach {
                csvWriter.writeRow(it, builder)
                // Cleared so the reused buffer starts empty for the next row.
                builder.setLength(0)
            }
        } catch (e: IOException) { writer.close(); throw e }

        // Flushed before finishing; the file is closed even when the flush fails.
        try { csvWriter.flushWriter() } catch (e: IOException) { writer.close(); throw e }
        csvWriter.finish()

        // switch to the main thread
        withContext(Dispatchers.Main) {
            csvSavedDialogJob(activity)
        }
    }
}
