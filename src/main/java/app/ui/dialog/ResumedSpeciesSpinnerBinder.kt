/*
 * Runs the species spinner load as a coroutine body tied to the owner's RESUMED state; the binder
 * class forwards to the extension function and ignores its scope argument.
 */
package app.ui.dialog

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun LifecycleOwner.bindSpeciesSpinnerWhileResumed(
    dialog: WoodFragment,
    dialogView: WoodFormBinding,
) {
    // Each resume starts a fresh load and leaving RESUMED cancels it, so the list is rebuilt on
    // every return to the form.
    lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        loadSpeciesSpinner(dialog, dialogView)
    }
}

/** WoodFragment starts the species spinner's binding as this coroutine body (completion is not used). */
internal class ResumedSpeciesSpinnerBinder(
    private val owner: LifecycleOwner,
    completion: Continuation<*>?,
    private val dialog: WoodFragment,
    private val dialogView: WoodFormBinding,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = owner.bindSpeciesSpinnerWhileResumed(dialog, dialogView)
}
