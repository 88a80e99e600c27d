package app.ui.dialog

/**
 * Hands the dialog's message to the local store and closes the dialog afterwards.
 */
suspend fun RemoveIdTipDialogFragment.saveMessage() {
    // The dialog closes only after saveMessage returns; if it throws, the dialog stays open.
    localStore.saveMessage(message)

    dismissAllowingStateLoss()
}
