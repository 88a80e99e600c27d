package app.ui.dialog

import android.view.View
import androidx.lifecycle.viewModelScope
import app.quality.DeleteQualityClass
import com.valtator.voicecaliper.internal.db.QualityClass
import com.valtator.voicecaliper.ui.quality.QualitiesActivity
import dialog.QualitiesDialogActions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * Runs a dialog button action: 0 only dismisses; any other value deletes the dialog's quality
 * class first.
 */
class QualityDialogClickListener(
    val dialog: QualityClassFragment,
    val actionId: Int,
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // Action 0 only closes the dialog; any other action deletes the quality class first.
        when (actionId) {
            0 -> dialog.dismissAllowingStateLoss()
            else -> {
                // Casts assume the host activity implements QualitiesDialogActions and is a
                // QualitiesActivity; otherwise this throws.
                val manageQuality = dialog.activity as QualitiesDialogActions
                val quality: QualityClass = dialog.qualityClass.value
                val viewModel = (manageQuality as QualitiesActivity).viewModel.value
                // The delete runs in the view model's scope on the io dispatcher, so dismissing
                // the dialog next does not cancel it.
                viewModel.viewModelScope.launch(viewModel.contextProvider.io) {
                    coroutineScope(DeleteQualityClass(viewModel, quality, null) as suspend CoroutineScope.() -> Any)
                }

                dialog.dismissAllowingStateLoss()
            }
        }
    }
}
