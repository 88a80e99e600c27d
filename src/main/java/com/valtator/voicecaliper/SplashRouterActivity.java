package com.valtator.voicecaliper;

import A.l_2;

import app.injection.AppTypeRouteContinuation;
import app.injection.CloseClickListener;
import app.injection.HiltBaseActivity;
import app.settings.SettingsRepositoryKt;
import app.injection.RouteCompletionHandler;

import app.settings.MeasureRepositoryBase;

import databinding.SplashBinding;

import H.d_2;
import H.e_2;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.valtator.voicecaliper.internal.LanguageModel;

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
        (Build.VERSION.SDK_INT >= 31 ? new d_2(this) : new e_2(this)).a();
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(2131427361, null, false);
        // i always holds the ID being looked up, so a missing view is reported by its own resource
        // name.
        int i = 2131230806;
        RadioGroup radioGroup = (RadioGroup) z0.a_2.b(inflate, 2131230806);
        if (radioGroup != null) {
            i = 2131230887;
            // Some views are only checked for presence and are not kept in the binding.
            if (((TextView) z0.a_2.b(inflate, 2131230887)) != null) {
                i = 2131230979;
                RadioButton radioButton = (RadioButton) z0.a_2.b(inflate, 2131230979);
                if (radioButton != null) {
                    i = 2131231006;
                    if (((ImageView) z0.a_2.b(inflate, 2131231006)) != null) {
                        i = 2131231009;
                        RadioButton radioButton2 = (RadioButton) z0.a_2.b(inflate, 2131231009);
                        if (radioButton2 != null) {
                            i = 2131231078;
                            if (((TextView) z0.a_2.b(inflate, 2131231078)) != null) {
                                i = 2131231205;
                                RadioButton radioButton3 = (RadioButton) z0.a_2.b(inflate, 2131231205);
                                if (radioButton3 != null) {
                                    i = 2131231234;
                                    RadioButton radioButton4 = (RadioButton) z0.a_2.b(inflate, 2131231234);
                                    if (radioButton4 != null) {
                                        i = 2131231236;
                                        Button button = (Button) z0.a_2.b(inflate, 2131231236);
                                        if (button != null) {
                                            i = 2131231305;
                                            RadioGroup radioGroup2 = (RadioGroup) z0.a_2.b(inflate, 2131231305);
                                            if (radioGroup2 != null) {
                                                ConstraintLayout root = (ConstraintLayout) inflate;
                                                SplashBinding splashBinding = new SplashBinding(root, radioGroup, radioButton, radioButton2, radioButton3, radioButton4, button, radioGroup2);
                                                setContentView(root);
                                                // Routing starts with AppTypeRouteContinuation, and
                                                // RouteCompletionHandler is registered on the
                                                // returned value.
                                                g2.a_2.A(l_2.y0(this), null, 0, new AppTypeRouteContinuation(this, splashBinding, null), 3).P(false, true, new RouteCompletionHandler(splashBinding, this));
                                                LanguageModel languageModel = SettingsRepositoryKt.DEFAULT_LANGUAGE;
                                                // The second radio group starts hidden, because 8 is
                                                // View.GONE.
                                                radioGroup2.setVisibility(8);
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
            g2.a_2.K("localStore");
            throw null;
        }
        return localStore;
    }
}
