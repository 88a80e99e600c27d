package app.coroutines;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.SavedStateHandle;

import com.valtator.voicecaliper.internal.LanguageModel;

import kotlin.jvm.functions.Function0;

/**
 * Reads the value a screen was opened with, for the lazy fields that hold it; mode picks the owner
 * and the key.
 */
public final class FragmentProvider implements Function0<Object> {
    public final Object owner;
    public final int mode;

    public FragmentProvider(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 6:
                // The phrase dialog's phrase.
                return ((Fragment) this.owner).requireArguments().getString("phrase_key");
            case 7:
                // The remove-tip dialog's measure id, which is also its title.
                return ((Fragment) this.owner).requireArguments().getString("message_key");
            case 8:
                // The quality-class edit dialog's quality class.
                return ((Fragment) this.owner).requireArguments().getParcelable("quality_key");
            case 9:
                // The custom-species edit dialog's species.
                return ((Fragment) this.owner).requireArguments().getParcelable("species_key");
            case 10:
                // The wood edit dialog's wood.
                return ((Fragment) this.owner).requireArguments().getParcelable("wood_key");
            case 11:
                // The measure's language, the LanguageModel's name in the screen's extras.
                return LanguageModel.valueOf((String) ((SavedStateHandle) this.owner).get("language_key"));
            default:
                throw new IllegalArgumentException("Unknown mode " + this.mode);
        }
    }
}
