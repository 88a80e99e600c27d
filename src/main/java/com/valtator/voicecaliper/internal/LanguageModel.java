/*
 * Three language constants, each carrying a model path string; the index and id lookups are
 * delegated to the single shared LanguageModelCompanion instance.
 */
package com.valtator.voicecaliper.internal;

import app.settings.LanguageModelCompanion;

import androidx.annotation.Keep;

@Keep
public enum LanguageModel {
    PL("pl-model"),
    ENG("eng-model"),
    DE("de-model");

    public static final LanguageModelCompanion Companion = new LanguageModelCompanion();
    private final String path;

    LanguageModel(String path) {
        this.path = path;
    }

    public final String getPath() {
        return path;
    }

    /**
     * Delegates to Companion; the result for an index outside the three constants depends on that
     * companion.
     */
    public static LanguageModel fromIndex(int index) {
        return Companion.fromIndex(index);
    }

    public static LanguageModel fromId(String id) {
        return Companion.fromId(id);
    }
}
