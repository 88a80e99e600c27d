/*
 * Loads the quality class names from the repository's first emission into the wood form's quality
 * spinner and selects the wood's current quality; a null emission returns before any adapter is
 * set.
 */
package app.ui.dialog

import android.widget.ArrayAdapter
import com.valtator.voicecaliper.R
import kotlinx.coroutines.flow.first

internal suspend fun loadQualitySpinner(dialog: WoodFragment, dialogView: WoodFormBinding) {
    val qualityNames =
        (dialog
            .woodRepository
            .getAllQualityClasses()
            .first() ?: return)
            .map { it.name }
    val qualityAdapter =
        ArrayAdapter(dialog.requireContext(), R.layout.layout_spinner_item, qualityNames)
    dialogView.qualitySpinner.adapter = qualityAdapter
    // A quality not in the list gives -1, so no selection is set and the spinner keeps its default
    // position.
    val qualityPosition = qualityNames.indexOf(dialog.wood.quality)
    if (qualityPosition >= 0 && qualityPosition < qualityNames.size) {
        dialogView.qualitySpinner.setSelection(qualityPosition)
    }
}
