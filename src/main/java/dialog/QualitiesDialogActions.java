package dialog;

/**
 * Marks the activity that hosts the quality-class dialogs (QualitiesActivity); the dialogs' click
 * listeners cast their activity to it (they also call it ManageQuality).
 */
public interface QualitiesDialogActions {
}
