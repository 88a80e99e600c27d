package app.injection;

/**
 * Injector of {@link com.valtator.voicecaliper.SplashRouterActivity}; HiltBaseActivity sets its field.
 */
public interface SplashRouterActivityInjector {
}
