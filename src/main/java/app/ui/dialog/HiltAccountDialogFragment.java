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
 * Injecting base for the account_prompt_dialog layout. injectIfNeeded casts this to
 * AccountPromptFragment, so any other subclass fails with ClassCastException.
 */
public abstract class HiltAccountDialogFragment extends BaseFullScreenDialogFragment implements S1.b_2 {

    public Q1.j_2 componentContext;
    public volatile Q1.g_2 componentManager;
    public final Object componentLock = new Object();
    public boolean contextInjected;
    public boolean injected = false;

    public HiltAccountDialogFragment() {
        super(R.layout.account_prompt_dialog);
    }

    @Override
    public final Object a() {
        // componentManager is volatile and rechecked inside the lock, so concurrent callers share
        // one instance.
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
        // While detached and not injected there is no usable context, so null is returned.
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
        // Created only once; the first base context stays wrapped for the fragment's lifetime.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new Q1.j_2(context, this);
            contextInjected = A.l_2.R0(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (!injected) {
            // Set before injecting so registrationManager is assigned once even if both onAttach
            // overloads run.
            injected = true;
            AccountEntryPoint entryPoint = (AccountEntryPoint) a();
            ((AccountPromptFragment) this).registrationManager =
                    (RegistrationManager) ((ActivityComponentImpl) entryPoint).singletonComponent.registrationManagerProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Q1.j_2 context = componentContext;
        // True on first attach. Afterwards Q1.g_2.c of the existing wrapper must be the same
        // activity, because the wrapper is never replaced.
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
        // Inflation uses a Q1.j_2 built from the inflater instead of the unwrapped context.
        return inflater.cloneInContext(new Q1.j_2(inflater, this));
    }
}
