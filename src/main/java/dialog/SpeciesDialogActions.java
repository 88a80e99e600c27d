package dialog;

/**
 * Marks the activity that hosts the custom-species dialogs (SpeciesActivity); the dialogs' click
 * listeners cast their activity to it (they also call it ManageSpecies).
 */
public interface SpeciesDialogActions {
}
