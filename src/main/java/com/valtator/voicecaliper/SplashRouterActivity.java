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

/**
 * Entry screen: every view in its layout is required, then routing starts through
 * AppTypeRouteContinuation.
 */
public final class SplashRouterActivity extends HiltBaseActivity {
    public static final int DEFAULT_VALUE;
    public MeasureRepositoryBase localStore;

    static {
        DEFAULT_VALUE = 0;
    }

    public SplashRouterActivity() {
        super(0);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        SplashScreen.installSplashScreen(this);
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        // i always holds the ID being looked up, so a missing view is reported by its own resource
        // name.
        int i = R.id.splash_app_type_group;
        RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(inflate, R.id.splash_app_type_group);
        if (radioGroup != null) {
            i = R.id.splash_description;
            // Some views are only checked for presence and are not kept in the binding.
            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.splash_description)) != null) {
                i = R.id.splash_imperial;
                RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(inflate, R.id.splash_imperial);
                if (radioButton != null) {
                    i = R.id.splash_logo;
                    if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.splash_logo)) != null) {
                        i = R.id.splash_lying;
                        RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(inflate, R.id.splash_lying);
                        if (radioButton2 != null) {
                            i = R.id.splash_title;
                            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.splash_title)) != null) {
                                i = R.id.splash_si;
                                RadioButton radioButton3 = (RadioButton) ViewBindings.findChildViewById(inflate, R.id.splash_si);
                                if (radioButton3 != null) {
                                    i = R.id.splash_standing;
                                    RadioButton radioButton4 = (RadioButton) ViewBindings.findChildViewById(inflate, R.id.splash_standing);
                                    if (radioButton4 != null) {
                                        i = R.id.splash_start;
                                        Button button = (Button) ViewBindings.findChildViewById(inflate, R.id.splash_start);
                                        if (button != null) {
                                            i = R.id.splash_unit_group;
                                            RadioGroup radioGroup2 = (RadioGroup) ViewBindings.findChildViewById(inflate, R.id.splash_unit_group);
                                            if (radioGroup2 != null) {
                                                ConstraintLayout root = (ConstraintLayout) inflate;
                                                SplashBinding splashBinding = new SplashBinding(root, radioGroup, radioButton, radioButton2, radioButton3, radioButton4, button, radioGroup2);
                                                setContentView(root);
                                                // Routing starts with AppTypeRouteContinuation, and
                                                // RouteCompletionHandler is registered on the
                                                // returned value.
                                                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AppTypeRouteContinuation(this, splashBinding, null)).invokeOnCompletion(false, true, new RouteCompletionHandler(splashBinding, this));
                                                LanguageModel languageModel = SettingsRepositoryKt.DEFAULT_LANGUAGE;
                                                // The second radio group starts hidden, because 8 is
                                                // View.GONE.
                                                radioGroup2.setVisibility(View.GONE);
                                                // CloseClickListener handles the button with mode 0.
                                                button.setOnClickListener(new CloseClickListener(this, 0));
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
        // Reached only when a view is missing; i then holds that view's ID.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * An unset localStore throws here instead of returning null.
     */
    public final MeasureRepositoryBase getLocalStore() {
        MeasureRepositoryBase localStore = this.localStore;
        if (localStore == null) {
            Intrinsics.throwUninitializedPropertyAccessException("localStore");
            throw null;
        }
        return localStore;
    }
}
