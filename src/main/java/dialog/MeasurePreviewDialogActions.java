package dialog;

/**
 * Marks the activity that hosts the wood dialog (MeasurePreviewActivity); the dialog's click
 * listeners cast their activity to it (they also call it WoodSelectionActions).
 */
public interface MeasurePreviewDialogActions {
}
