/*
 * Copies the first ID from one emission of the local measure-ID list into lastMeasuresEt.
 */
package app.ui.more

import android.widget.TextView
import app.ui.dialog.LayoutMeasureBinding
import com.valtator.voicecaliper.ui.home.HomeMeasureFragment
import kotlinx.coroutines.flow.firstOrNull

/**
 * Разовый снимок: заполняет lastMeasuresEt первым сохранённым ID.
 */
internal class LastMeasureFiller(private val fragment: HomeMeasureFragment,
                                 private val binding: LayoutMeasureBinding) {
    suspend fun fill() {
        // Only the first emission is read; no emission or an empty list yields null and leaves the
        // field untouched.
        val lastId = fragment.getLocalStore().measureIdsFlow().firstOrNull()?.takeIf { it.isNotEmpty() }?.first()
        lastId?.let { binding.lastMeasuresEt.setText(it, TextView.BufferType.EDITABLE) }
    }
}
