package app.login;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import app.databinding.LoginBinding;
import app.util.ViewUtils;

import com.valtator.voicecaliper.MainActivity;
import com.valtator.voicecaliper.ui.login.LoginActivity;

import e.V_2;

import j.z1_2;

import K.b0_2;

/**
 * Reacts to flow values on the login screen. Kind 0 expects a Boolean mode flag, and every other
 * kind expects a LoginEvent.
 */
public final class LoginEventCollector implements s2.h_2 {
    public final int kind;
    public final LoginBinding binding;
    public final LoginActivity activity;

    public LoginEventCollector(LoginBinding loginBinding, LoginActivity loginActivity, int i) {
        this.kind = i;
        this.binding = loginBinding;
        this.activity = loginActivity;
    }

    @Override
    public final Object emit(Object value, Y1.e_2 continuation) {
        int i = this.kind;
        LoginBinding loginBinding = this.binding;
        LoginActivity loginActivity = this.activity;
        V1.k_2 unit = V1.k_2.a;
        switch (i) {
            // Login / registration mode switched: relabel the form and the toolbar title
            case 0:
                // True hides the repeat-password field. The submit and toggle labels swap places
                // between the two branches.
                if ((Boolean) value) {
                    loginBinding.submitButton.setText(2131886212);
                    loginBinding.switchModeButton.setText(2131886326);
                    loginBinding.toggleModeButton.setText(2131886366);
                    View repeatPassLayout = loginBinding.repeatPassLayout;
                    g2.a_2.l(repeatPassLayout, "binding.repeatPassLay");
                    // Visibility 8 removes the field from layout, so the form closes up instead of
                    // leaving a gap.
                    repeatPassLayout.setVisibility(8);
                    // With no action bar, only the button labels and the field change.
                    V_2 actionBar = loginActivity.h();
                    if (actionBar != null) {
                        String title = actionBar.l.getString(2131886213);
                        z1_2 toolbarWrapper = (z1_2) actionBar.p;
                        toolbarWrapper.g = true;
                        toolbarWrapper.h = title;
                        // The wrapper always keeps the new title. The toolbar itself is only
                        // updated when bit 8 of the wrapper's flags is set.
                        if ((toolbarWrapper.b & 8) != 0) {
                            Toolbar toolbar = toolbarWrapper.a;
                            toolbar.setTitle(title);
                            if (toolbarWrapper.g) {
                                b0_2.m(toolbar.getRootView(), title);
                            }
                        }
                    }
                } else {
                    loginBinding.submitButton.setText(2131886366);
                    loginBinding.switchModeButton.setText(2131886195);
                    loginBinding.toggleModeButton.setText(2131886212);
                    View repeatPassLayout = loginBinding.repeatPassLayout;
                    g2.a_2.l(repeatPassLayout, "binding.repeatPassLay");
                    repeatPassLayout.setVisibility(0);
                    V_2 actionBar = loginActivity.h();
                    if (actionBar != null) {
                        String title = actionBar.l.getString(2131886387);
                        z1_2 toolbarWrapper = (z1_2) actionBar.p;
                        toolbarWrapper.g = true;
                        toolbarWrapper.h = title;
                        if ((toolbarWrapper.b & 8) != 0) {
                            Toolbar toolbar = toolbarWrapper.a;
                            toolbar.setTitle(title);
                            if (toolbarWrapper.g) {
                                b0_2.m(toolbar.getRootView(), title);
                            }
                        }
                    }
                }
                return unit;
            // One-shot login events
            default:
                // A value that is not a LoginEvent throws ClassCastException here. Events that
                // match none of the branches below are ignored.
                LoginEvent loginEvent = (LoginEvent) value;
                if (g2.a_2.c(loginEvent, SimpleLoginEvent.FieldError)) {
                    loginBinding.emailLayout.setError(loginActivity.getString(2131886172));
                } else if (g2.a_2.c(loginEvent, SimpleLoginEvent.SnackbarError)) {
                    FrameLayout root = loginBinding.root;
                    g2.a_2.l(root, "binding.root");
                    ViewUtils.showMessage(root, 2131886180);
                } else if (g2.a_2.c(loginEvent, SimpleLoginEvent.NavigateToMain)) {
                    Intent intent = new Intent(loginActivity, MainActivity.class);
                    intent.setFlags(335544320);
                    loginActivity.startActivity(intent);
                } else if (loginEvent instanceof MessageLoginEvent) {
                    FrameLayout root = loginBinding.root;
                    g2.a_2.l(root, "binding.root");
                    String message = ((MessageLoginEvent) loginEvent).text;
                    g2.a_2.m(message, "msg");
                    B1.o_2.f(root, message).g();
                }
                return unit;
        }
    }
}
