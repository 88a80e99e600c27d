package app.settings;

import com.valtator.voicecaliper.internal.LanguageModel;

/**
 * Lookups of LanguageModel: the stored index is the constant's ordinal, the id its name. An unknown
 * index or id throws.
 */
public final class LanguageModelCompanion {

    public final LanguageModel fromIndex(int index) {
        return LanguageModel.values()[index];
    }

    public final LanguageModel fromId(String id) {
        return LanguageModel.valueOf(id);
    }
}
