package app.injection;

/**
 * Injector of {@link com.valtator.voicecaliper.VoiceApp}; the application has no injected fields.
 */
public interface VoiceAppInjector {
}
