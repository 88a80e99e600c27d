/*
 * Application base that installs secondary dex support while the base context is attached and gets
 * the Hilt application component once in onCreate, before the superclass onCreate runs. The
 * component manager is built in the constructor with a ComponentSupplier for this application and
 * reused for every generatedComponent call.
 */
package app.injection;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.valtator.voicecaliper.VoiceApp;

import dagger.hilt.internal.GeneratedComponentManager;
import host.ComponentSupplier;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import multidex.DexInstaller;

import java.io.File;
import java.util.HashSet;

/**
 * Базовый класс приложения {@link VoiceApp}: хранит менеджер компонентов инъекции
 * и устанавливает поддержку MultiDex.
 */
public abstract class VoiceAppBase extends Application implements GeneratedComponentManager<Object> {
    /**
     * флаг: внедрение зависимостей в приложение уже выполнено.
     */
    public boolean multiDexInstalled;
    public final ApplicationComponentManager componentManager;

    /**
     * конструктор.
     */
    public VoiceAppBase() {
        this.multiDexInstalled = false;
        this.componentManager = new ApplicationComponentManager(new ComponentSupplier(this, 28));
    }

    @Override
    public final void attachBaseContext(Context base) {
        // Routing through installMultiDex makes the superclass attach the context before any
        // ApplicationInfo is read.
        this.installMultiDex(base);
    }

    /**
     * однократно получает компонент приложения для внедрения зависимостей.
     */
    private void injectAppInternal() {
        // The flag makes the component lookup happen once, even if this method is called again.
        if (!this.multiDexInstalled) {
            this.multiDexInstalled = true;
            VoiceAppInjector injector =
                    (VoiceAppInjector) (this.componentManager.generatedComponent());
            VoiceApp voiceApp = (VoiceApp) this;
            // getClass on the cast component throws NullPointerException if the manager returned
            // null.
            injector.getClass();
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // Runs before super.onCreate, so the component is fetched before the superclass start-up
        // code.
        injectAppInternal();
        super.onCreate();
    }

    /**
     * привязывает базовый контекст и устанавливает поддержку MultiDex, если виртуальная машина
     * не поддерживает её сама.
     * @param context Контекст приложения.
     */
    public final void installMultiDex(Context context) {
        // Must come first: getApplicationInfo below needs the base context to be attached.
        super.attachBaseContext(context);
        HashSet installedApks = DexInstaller.installedApks;
        Log.i("MultiDex", "Installing application");
        // When DexInstaller reports built-in support, only a log line is written and no files are
        // touched.
        if (DexInstaller.vmHasMultidex) {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.");
        } else {
            try {
                ApplicationInfo applicationInfo;
                try {
                    applicationInfo = this.getApplicationInfo();
                } catch (RuntimeException infoError) {
                    Log.w("MultiDex", "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.", infoError);
                    applicationInfo = null;
                }

                if (applicationInfo == null) {
                    Log.i("MultiDex", "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.");
                    return;
                }

                // The APK path and the app data directory from ApplicationInfo are passed as files
                // to the installer.
                DexInstaller.install(this, new File(applicationInfo.sourceDir), new File(applicationInfo.dataDir));
            } catch (Exception installError) {
                Log.e("MultiDex", "MultiDex installation failure", installError);
                // Any exception from the install, checked or unchecked, is logged and rethrown as
                // a RuntimeException whose message includes the cause's message.
                throw new RuntimeException("MultiDex installation failed (" + installError.getMessage() + ").");
            }
            Log.i("MultiDex", "install done");
        }
    }
}
