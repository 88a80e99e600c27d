/*
 * Loads the current language model, then emits a TuningPhrasesEvent pairing it with the phrase on
 * the view model's shared events flow.
 */
package app.tuning

import app.settings.TuningPhrasesEvent

class LanguageModelEmitter(
    private val viewModel: TuningPhrasesMenuViewModel,
    private val phrase: String,
) {
    suspend fun emit() {
        val phraseLanguageModel = viewModel.loadLanguageModel()
        viewModel.events.emit(TuningPhrasesEvent(phrase, phraseLanguageModel))
    }
}
