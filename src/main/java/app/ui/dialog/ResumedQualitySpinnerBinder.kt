package app.ui.dialog

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun LifecycleOwner.bindQualitySpinnerWhileResumed(
    dialog: WoodFragment,
    dialogView: WoodFormBinding,
) {
    // Reloads each time the owner reaches RESUMED and cancels the load when it leaves that state.
    lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) { loadQualitySpinner(dialog, dialogView) }
}
