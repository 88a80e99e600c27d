package app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.auth.RegistrationManager;
import app.injection.ActivityComponentImpl;

import com.valtator.voicecaliper.R;

/**
 * Injecting base for the registration_dialog layout. injectIfNeeded casts this to
 * TextInputFragment, so any other subclass fails with ClassCastException.
 */
public abstract class HiltRegistrationDialogFragment extends BaseFullScreenDialogFragment implements S1.b_2 {

    public Q1.j_2 componentContext;
    public volatile Q1.g_2 componentManager;
    public final Object componentLock = new Object();
    public boolean contextInjected;
    public boolean injected = false;

    public HiltRegistrationDialogFragment() {
        super(R.layout.registration_dialog);
    }

    @Override
    public final Object a() {
        // Checked once without the lock and again inside it; volatile makes the first read see a
        // fully built instance.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new Q1.g_2(this);
                }
            }
        }
        return componentManager.a();
    }

    @Override
    public final Context getContext() {
        // Returns null while detached and never injected, rather than wrapping a null base
        // context.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initContextWrapper();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return A.l_2.u0(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        // The first context wins, because the wrapper is never rebuilt; onAttach(Activity) rejects
        // a later, different activity.
        if (componentContext == null) {
            componentContext = new Q1.j_2(super.getContext(), this);
            contextInjected = A.l_2.R0(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (!injected) {
            // Marked before injecting so the two onAttach overloads, which can both run on one
            // attach, assign registrationManager only once.
            injected = true;
            RegistrationInjector injector = (RegistrationInjector) a();
            ((TextInputFragment) this).registrationManager =
                    (RegistrationManager) ((ActivityComponentImpl) injector).singletonComponent.registrationManagerProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Q1.j_2 context = componentContext;
        A.l_2.u(context == null || Q1.g_2.c(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment see a Q1.j_2 built from the inflater rather than the
        // plain base context.
        return inflater.cloneInContext(new Q1.j_2(inflater, this));
    }
}
