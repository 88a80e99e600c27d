/*
 * Shows the system splash screen, then inflates activity_splash and builds a SplashBinding from
 * its required child views, failing with a NullPointerException that names the first missing one.
 * After the content is set, a coroutine running AppTypeRouteContinuation with the binding is
 * launched in the activity's lifecycle scope. A RouteCompletionHandler holding the same binding
 * and this activity is attached to the job's completion. The unit radio group starts hidden, and
 * the start button gets a CloseClickListener. The injected localStore is read through
 * getLocalStore, which throws if the field was never set.
 */
package com.valtator.voicecaliper;

import androidx.lifecycle.LifecycleOwnerKt;

import app.injection.AppTypeRouteContinuation;
import app.injection.CloseClickListener;
import app.injection.HiltBaseActivity;
import app.settings.SettingsRepositoryKt;
import app.injection.RouteCompletionHandler;

import app.settings.MeasureRepositoryBase;

import databinding.SplashBinding;

import androidx.core.splashscreen.SplashScreen;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.valtator.voicecaliper.internal.LanguageModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SplashRouterActivity extends HiltBaseActivity {
    public static final int DEFAULT_VALUE;
    /**
     * Never assigned in this class; getLocalStore throws UninitializedPropertyAccessException
     * while it is null.
     */
    public MeasureRepositoryBase localStore;

    static {
        DEFAULT_VALUE = 0;
    }

    public SplashRouterActivity() {
        super(0);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Called before super.onCreate, as the androidx splash screen library requires.
        SplashScreen.installSplashScreen(this);
        super.onCreate(bundle);
        View splashView = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        // viewId always holds the ID being looked up, so a missing view is reported by its own resource
        // name.
        int viewId = R.id.splash_app_type_group;
        // Views are checked in a fixed order: app type group, description, imperial, logo, lying,
        // title, SI, standing, start, unit group. For example, with the logo missing the chain
        // stops at the logo check and the error names splash_logo.
        RadioGroup appTypeGroup = (RadioGroup) ViewBindings.findChildViewById(splashView, R.id.splash_app_type_group);
        if (appTypeGroup != null) {
            viewId = R.id.splash_description;
            // The description, logo and title are only checked for presence and are not passed to
            // the binding.
            if (((TextView) ViewBindings.findChildViewById(splashView, R.id.splash_description)) != null) {
                viewId = R.id.splash_imperial;
                RadioButton imperialButton = (RadioButton) ViewBindings.findChildViewById(splashView, R.id.splash_imperial);
                if (imperialButton != null) {
                    viewId = R.id.splash_logo;
                    if (((ImageView) ViewBindings.findChildViewById(splashView, R.id.splash_logo)) != null) {
                        viewId = R.id.splash_lying;
                        RadioButton lyingButton = (RadioButton) ViewBindings.findChildViewById(splashView, R.id.splash_lying);
                        if (lyingButton != null) {
                            viewId = R.id.splash_title;
                            if (((TextView) ViewBindings.findChildViewById(splashView, R.id.splash_title)) != null) {
                                viewId = R.id.splash_si;
                                RadioButton siButton = (RadioButton) ViewBindings.findChildViewById(splashView, R.id.splash_si);
                                if (siButton != null) {
                                    viewId = R.id.splash_standing;
                                    RadioButton standingButton = (RadioButton) ViewBindings.findChildViewById(splashView, R.id.splash_standing);
                                    if (standingButton != null) {
                                        viewId = R.id.splash_start;
                                        Button startButton = (Button) ViewBindings.findChildViewById(splashView, R.id.splash_start);
                                        if (startButton != null) {
                                            viewId = R.id.splash_unit_group;
                                            RadioGroup unitGroup = (RadioGroup) ViewBindings.findChildViewById(splashView, R.id.splash_unit_group);
                                            if (unitGroup != null) {
                                                ConstraintLayout root = (ConstraintLayout) splashView;
                                                // The binding receives the root first, then the
                                                // seven kept views in the order shown.
                                                SplashBinding splashBinding = new SplashBinding(root, appTypeGroup, imperialButton, lyingButton, siButton, standingButton, startButton, unitGroup);
                                                setContentView(root);
                                                // lifecycleScope cancels the job when the activity
                                                // is destroyed. invokeOnCompletion gets onCancelling
                                                // false and invokeImmediately true, so the handler
                                                // runs when the job completes or is cancelled, and
                                                // runs at once if the job has already completed.
                                                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AppTypeRouteContinuation(this, splashBinding, null)).invokeOnCompletion(false, true, new RouteCompletionHandler(splashBinding, this));
                                                LanguageModel languageModel = SettingsRepositoryKt.DEFAULT_LANGUAGE;
                                                // lifecycleScope dispatches on
                                                // Dispatchers.Main.immediate, so on the main thread
                                                // the coroutine may already have run up to its first
                                                // suspension before this call; any visibility it set
                                                // on unitGroup before suspending is overwritten
                                                // here.
                                                unitGroup.setVisibility(View.GONE);
                                                startButton.setOnClickListener(new CloseClickListener(this, 0));
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a view is missing; viewId then holds that view's ID.
        String resourceName = splashView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final MeasureRepositoryBase getLocalStore() {
        MeasureRepositoryBase localStore = this.localStore;
        if (localStore == null) {
            Intrinsics.throwUninitializedPropertyAccessException("localStore");
            throw null;
        }
        return localStore;
    }
}
