package app.species

import com.valtator.voicecaliper.internal.db.CustomSpecies
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/*
 * The species list's writes, called by the dialogs from their coroutines (ActionClickListener 1
 * and 4): each runs its SuspendLambda body as a coroutine block of the calling coroutine.
 */

/** Adds a custom species with that name (InsertSpeciesSuspend). */
suspend fun SpeciesViewModel.insertSpecies(name: String) {
    coroutineScope(InsertSpeciesSuspend(this, name, null) as suspend CoroutineScope.() -> Any)
}

/** Renames the custom species with the same id (UpdateSpeciesSuspend). */
suspend fun SpeciesViewModel.updateSpecies(species: CustomSpecies) {
    coroutineScope(UpdateSpeciesSuspend(this, species, null) as suspend CoroutineScope.() -> Any)
}
