package app.settings

import com.valtator.voicecaliper.internal.LanguageModel

/**
 * The phrase menu's request to tune a phrase: the phrase and the language it is tuned in
 * (TuningPhrasesMenuViewModel.events, handled by UiStateCollector kind 2).
 */
data class TuningPhrasesEvent(val phrase: String, val languageModel: LanguageModel)
