/*
 * Fills the wood form's species spinner with the names from the first emission of the unit
 * preferences' species list and selects the wood's current species; a null emission returns before
 * any adapter is set.
 */
package app.ui.dialog

import android.widget.ArrayAdapter
import com.valtator.voicecaliper.R
import kotlinx.coroutines.flow.first

internal suspend fun loadSpeciesSpinner(dialog: WoodFragment, dialogView: WoodFormBinding) {
    val speciesNames =
        (dialog
            .unitPreferences
            .getAllSpecies()
            .first() ?: return)
            .map { it.name }
            .toList()
    val speciesAdapter =
        ArrayAdapter(dialog.requireContext(), R.layout.layout_spinner_item, speciesNames)
    dialogView.speciesSpinner.adapter = speciesAdapter
    // A species not in the list gives -1, so no selection is made.
    val speciesPosition = speciesNames.indexOf(dialog.wood.species)
    if (speciesPosition >= 0 && speciesPosition < speciesNames.size) {
        dialogView.speciesSpinner.setSelection(speciesPosition)
    }
}
