package app.tuning

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A section header's clear (ActionLambda variant 10): removes the stored corrections of every
 * phrase of the section, which takes their ticks away. The continuation is unused.
 */
class ClearSectionTask(
    private val viewModel: TuningPhrasesMenuViewModel,
    private val section: Section,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.clearSection(section)
}
