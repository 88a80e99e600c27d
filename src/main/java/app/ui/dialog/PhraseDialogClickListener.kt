package app.ui.dialog

import android.view.View
import androidx.lifecycle.viewModelScope
import com.valtator.voicecaliper.ui.tuning.TuningPhrasesMenuActivity
import kotlinx.coroutines.launch

/**
 * Handles the buttons of an [ActionDialogFragment].
 *
 * [action] 0 closes the dialog; any other value starts the matching work for the dialog's phrase
 * in the tuning view model and then closes the dialog.
 */
class PhraseDialogClickListener(
    private val host: ActionDialogFragment,
    val action: Int
) : View.OnClickListener {
    /**
     * Action 0 only closes the dialog; 1 removes the phrase from active listening; any other value
     * requests the language model for the phrase.
     */
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                host.dismissAllowingStateLoss()
            }

            1 -> {
                val activity = host.requireActivity() as ActionDialogFragment.PhraseDialogActions
                val phrase: String = host.phrase

                (activity as TuningPhrasesMenuActivity).viewModel.let {
                    // The work runs in viewModelScope, so it continues after the dialog is gone.
                    it.viewModelScope.launch {
                        it.removePhraseFromActiveListening(phrase)
                    }
                }

                // The dialog closes without waiting for the launched work.
                host.dismissAllowingStateLoss()
            }

            else -> {
                val activity = host.requireActivity() as ActionDialogFragment.PhraseDialogActions
                val phrase: String = host.phrase

                (activity as TuningPhrasesMenuActivity).viewModel.let {
                    it.viewModelScope.launch {
                        it.openSampleScreen(phrase)
                    }
                }

                host.dismissAllowingStateLoss()
            }
        }
    }
}
