package modules;

import android.content.Context;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

/**
 * The singleton component's module for the application context: hands on to Hilt's
 * ApplicationContextModule.
 */
public final class AppContextModule {
    private final ApplicationContextModule module;

    public AppContextModule(Context context) {
        this.module = new ApplicationContextModule(context);
    }

    public Context getContext() {
        return ApplicationContextModule_ProvideContextFactory.provideContext(module);
    }
}
