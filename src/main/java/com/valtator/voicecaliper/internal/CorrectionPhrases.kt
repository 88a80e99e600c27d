package com.valtator.voicecaliper.internal

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CorrectionPhrases(
    val eng: Map<String, List<String>> = emptyMap(),
    val pl: Map<String, List<String>> = emptyMap(),
    val de: Map<String, List<String>> = emptyMap()
) {
    /**
     * Exhaustive over LanguageModel, so a new language needs a field here and a key in the JSON
     * adapter.
     */
    fun phrasesFor(model: LanguageModel): Map<String, List<String>> {
        return when (model) {
            LanguageModel.PL -> pl
            LanguageModel.ENG -> eng
            LanguageModel.DE -> de
        }
    }
}
