/*
 * Maps each spoken command to its string resource, its word in English, Polish and German, and the
 * CommandResult it produces. The word for the active language comes from of(LanguageModel), which
 * keeps the three raw fields aligned with the three LanguageModel constants.
 */
package com.valtator.voicecaliper.internal;

import com.valtator.voicecaliper.R;

import app.settings.VoiceCommandCompanion;

import app.voice.CommandResult;
import app.voice.CommandResults;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;

@Keep
public enum VoiceCommand {

    /**
     * SAVE and ADD share CommandResults.SAVE, so either spoken word yields the same result.
     */
    SAVE(R.string.save, "save", "zapisz", "speichern", CommandResults.SAVE),
    ADD(R.string.add, "add", "dodaj", "hinzuf\u00fcgen", CommandResults.SAVE),

    /**
     * These three share CommandResults.NONE, so their result alone does not tell them apart; only
     * the constant itself does.
     */
    CANCEL(R.string.cancel, "cancel", "anuluj", "abbrechen", CommandResults.NONE),
    CORRECT(R.string.correct, "correct", "popraw", "korrigieren", CommandResults.NONE),
    DELETE(R.string.delete, "delete", "usu\u0144", "l\u00f6schen", CommandResults.NONE),

    HEIGHT(R.string.height, "height", "wysoko\u015b\u0107", "h\u00f6he", CommandResults.HEIGHT),
    LENGth(R.string.length, "length", "d\u0142ugo\u015b\u0107", "l\u00e4nge", CommandResults.LENGTH),
    DIAMETER(R.string.diameter, "diameter", "\u015brednica", "durchmesser", CommandResults.DIAMETER),

    SPECIES(R.string.species, "species", "gatunek", "arten", CommandResults.SPECIES),
    QUALITY(R.string.quality, "quality", "klasa", "soritment", CommandResults.QUALITY);

    public static final VoiceCommandCompanion Companion = new VoiceCommandCompanion();
    private final int nameRes;
    private final String rawEng;
    private final String rawPl;
    private final String rawDe;
    private final CommandResult result;

    VoiceCommand(int nameRes, String rawEng, String rawPl, String rawDe, CommandResult result) {

        this.nameRes = nameRes;
        this.rawEng = rawEng;
        this.rawPl = rawPl;
        this.rawDe = rawDe;
        this.result = result;
    }

    public final int getNameRes() {
        return nameRes;
    }

    public final String getRawDe() {
        return rawDe;
    }

    public final String getRawEng() {
        return rawEng;
    }

    public final String getRawPl() {
        return rawPl;
    }

    public final CommandResult getResult() {
        return result;
    }

    /**
     * Returns the raw word for the given language, e.g. DELETE.of(ENG) gives "delete". A null
     * languageModel fails the not-null check before the switch is reached.
     */
    public final String of(LanguageModel languageModel) {
        Intrinsics.checkNotNullParameter(languageModel, "languageModel");

        switch (languageModel) {
            case PL -> {
                return rawPl;
            }
            case ENG -> {
                return rawEng;
            }
            case DE -> {
                return rawDe;
            }
            // Reached only if LanguageModel gains a constant not listed above; the call then
            // throws instead of returning null.
            default -> {
                throw new NoWhenBranchMatchedException();
            }
        }
    }
}
