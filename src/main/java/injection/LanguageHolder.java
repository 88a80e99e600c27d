package injection;

import app.settings.SettingsRepositoryKt;

import com.valtator.voicecaliper.internal.LanguageModel;

/**
 * The language that the measure tab opens its measures in: the settings' default language.
 */
public final class LanguageHolder {
    public static final LanguageModel language = SettingsRepositoryKt.DEFAULT_LANGUAGE;

    private LanguageHolder() {
    }
}
