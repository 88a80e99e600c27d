/*
 * Ties species collection to the lifecycle. repeatOnLifecycle starts a new SpeciesFlowCollector
 * each time the owner reaches RESUMED and cancels it when the state drops below that, and collect
 * suspends until the lifecycle is destroyed. The class is itself a suspend function of a
 * CoroutineScope, so it can be launched directly as a coroutine body; invoke ignores the scope and
 * runs collect.
 */
package app.species

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import databinding.HomeBinding
import app.quality.QualityListAdapter
import com.valtator.voicecaliper.ui.species.SpeciesActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class SpeciesLifecycleCollector(
    private val lifecycleOwner: LifecycleOwner,
    private val activity: SpeciesActivity,
    private val presenter: QualityListAdapter,
    private val renderer: HomeBinding,
) : suspend (CoroutineScope) -> Unit {
    /** As the activity starts it: a coroutine body (completion is not used). */
    constructor(lifecycleOwner: LifecycleOwner, completion: Continuation<*>?, activity: SpeciesActivity,
                presenter: QualityListAdapter, renderer: HomeBinding) : this(lifecycleOwner, activity, presenter, renderer)

    override suspend fun invoke(scope: CoroutineScope) = collect()

    suspend fun collect() {
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            SpeciesFlowCollector(activity, presenter, renderer).collect()
        }
    }
}
