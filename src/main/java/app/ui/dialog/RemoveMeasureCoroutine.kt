package app.ui.dialog

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Removes the dialog's measure id from the local store and closes the dialog afterwards.
 */
suspend fun RemoveIdTipDialogFragment.removeMeasure() {
    // The dialog closes only after removeMeasure returns; if it throws, the dialog stays open.
    localStore.removeMeasure(lazyTitle.value as String)

    dismissAllowingStateLoss()
}

/**
 * The coroutine body that the dialog's cancel button launches (DialogClickListener): removeMeasure on
 * the dialog. The continuation is unused.
 */
class RemoveMeasureCoroutine(private val dialog: RemoveIdTipDialogFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = dialog.removeMeasure()
}
