package app.settings;

import com.valtator.voicecaliper.ui.login.LoginActivity;

/** The screen where the user signs in to their account (AccountPromptFragment's sign-in button). */
public final class SettingsScreen {
    private SettingsScreen() {
    }

    public static final Class<?> ROUTE = LoginActivity.class;
}
