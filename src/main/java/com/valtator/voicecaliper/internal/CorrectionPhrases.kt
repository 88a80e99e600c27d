/*
 * Keeps one map of string keys to string lists for each LanguageModel, and lets callers read that
 * map or get a copy with it replaced, so the original object is never changed.
 */
package com.valtator.voicecaliper.internal

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CorrectionPhrases(
    val eng: Map<String, List<String>> = emptyMap(),
    val pl: Map<String, List<String>> = emptyMap(),
    val de: Map<String, List<String>> = emptyMap()
) {
    /**
     * This when has no else branch, so a new LanguageModel case will not compile until it is
     * mapped to a field here.
     */
    fun phrasesFor(model: LanguageModel): Map<String, List<String>> {
        return when (model) {
            LanguageModel.PL -> pl
            LanguageModel.ENG -> eng
            LanguageModel.DE -> de
        }
    }

    /** A copy whose phrases for the given model are replaced. */
    fun withPhrasesFor(model: LanguageModel, phrases: Map<String, List<String>>): CorrectionPhrases {
        return when (model) {
            LanguageModel.PL -> copy(pl = phrases)
            LanguageModel.ENG -> copy(eng = phrases)
            LanguageModel.DE -> copy(de = phrases)
        }
    }
}
