package app.ui.dialog

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Hands the dialog's message to the local store and closes the dialog afterwards.
 */
suspend fun RemoveIdTipDialogFragment.saveMessage() {
    // The dialog closes only after saveMessage returns; if it throws, the dialog stays open.
    binding.saveMessage(lazyTitle.value as String)

    dismissAllowingStateLoss()
}

/**
 * The coroutine body that the dialog's cancel button launches (DialogClickListener): saveMessage on
 * the dialog. The continuation is unused.
 */
class SaveMessageCoroutine(private val dialog: RemoveIdTipDialogFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = dialog.saveMessage()
}
