package app.injection;

import com.valtator.voicecaliper.MainActivity;

/**
 * Injector of {@link MainActivity}.
 */
public interface ActivityInjector {
    void injectMainActivity(MainActivity mainActivity);
}
