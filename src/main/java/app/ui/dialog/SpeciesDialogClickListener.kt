package app.ui.dialog

import android.view.View
import androidx.lifecycle.viewModelScope
import app.species.DeleteSpeciesSuspend
import com.valtator.voicecaliper.internal.db.CustomSpecies
import com.valtator.voicecaliper.ui.species.SpeciesActivity
import dialog.SpeciesDialogActions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Runs a dialog button action: 0 only dismisses; any other value deletes the dialog's species
 * first.
 */
class SpeciesDialogClickListener(
    val dialog: CustomSpeciesFragment,
    val actionId: Int,
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // Action 0 only closes the dialog; any other action deletes the species first.
        when (actionId) {
            0 -> dialog.dismissAllowingStateLoss()
            else -> {
                // Casts assume the host activity implements SpeciesDialogActions and is a
                // SpeciesActivity; otherwise this throws.
                val manageSpecies = dialog.activity as SpeciesDialogActions
                val species: CustomSpecies = dialog.customSpecies.value
                val viewModel = (manageSpecies as SpeciesActivity).viewModel.value
                // The delete runs in the view model's scope on the io dispatcher, so dismissing
                // the dialog next does not cancel it.
                viewModel.viewModelScope.launch(viewModel.contextProvider.io) {
                    coroutineScope(DeleteSpeciesSuspend(viewModel, species, null) as suspend CoroutineScope.() -> Any)
                }

                dialog.dismissAllowingStateLoss()
            }
        }
    }
}
