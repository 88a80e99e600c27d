/*
 * Handles clicks in the wood dialog: action 0 only dismisses it, and any other action launches a
 * delete of the dialog's wood in the preview view model's scope, then dismisses at once.
 */
package app.ui.dialog

import android.view.View
import androidx.lifecycle.viewModelScope
import com.valtator.voicecaliper.internal.Wood
import com.valtator.voicecaliper.ui.measurepreview.MeasurePreviewActivity
import app.measurepreview.WoodErrorHandler
import app.measurepreview.WoodDeleteJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import dialog.MeasurePreviewDialogActions

class WoodSelectionClickListener(
    val dialog: WoodFragment,
    val actionId: Int,
) : View.OnClickListener {

    override fun onClick(
        view: View
    ) = when (actionId) {
        0 -> dialog.dismissAllowingStateLoss()
        else -> {
            // Throws unless the host activity implements MeasurePreviewDialogActions and is a
            // MeasurePreviewActivity.
            val woodSelectionActions = dialog.requireActivity() as MeasurePreviewDialogActions
            // The wood is read into a local before launching, so the job keeps its own reference
            // once the dialog is gone.
            val currentWood: Wood = dialog.wood
            val viewModel = (woodSelectionActions as MeasurePreviewActivity).viewModel
            // The wood-bound WoodErrorHandler joins the IO context, so the launched delete runs
            // with both.
            viewModel.viewModelScope.launch(viewModel.contextProvider.io + WoodErrorHandler(currentWood, 0)) {
                coroutineScope(WoodDeleteJob(currentWood, viewModel, null) as suspend CoroutineScope.() -> Any)
            }
            // The job lives in viewModelScope, not the dialog, so closing here does not wait for
            // or cancel the delete.
            dialog.dismissAllowingStateLoss()
        }
    }
}
