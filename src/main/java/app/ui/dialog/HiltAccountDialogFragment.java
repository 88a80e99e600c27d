/*
 * Hilt plumbing for AccountPromptFragment: it supplies the account prompt layout, wraps the
 * fragment's context so Hilt can resolve the fragment component, and fills in registrationManager
 * once on attach. The component manager is created lazily under a lock, the context wrapper is
 * built once and never replaced, and both onAttach overloads set up the wrapper before injecting.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.auth.RegistrationManager;
import app.injection.FragmentCImpl;

import com.valtator.voicecaliper.R;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Because injectIfNeeded casts this to AccountPromptFragment, that is the only subclass this base
 * can serve.
 */
public abstract class HiltAccountDialogFragment extends BaseFullScreenDialogFragment implements GeneratedComponentManager<Object> {

    /**
     * Built once by initContextWrapper; getContext returns it from then on.
     */
    public ContextWrapper componentContext;
    /**
     * volatile so the double-checked lock in generatedComponent sees a fully constructed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Taken from Hilt's get-context-fix flag; when true, getContext keeps returning the wrapper
     * even after the base context is gone.
     */
    public boolean contextInjected;
    /**
     * Set before the component lookup, so injection runs at most once per instance.
     */
    public boolean injected = false;

    public HiltAccountDialogFragment() {
        super(R.layout.account_prompt_dialog);
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The second check inside the lock stops two threads that both saw null from
                // building two managers.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach with the flag off, super.getContext() is null and callers get null, as
        // with a plain fragment.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initContextWrapper();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models for this fragment are created through Hilt's
        // factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        // Only the first call builds the wrapper; later calls keep it even if the base context
        // changes.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (!injected) {
            injected = true;
            // The component must implement the injector interface; the cast to FragmentCImpl then
            // reaches the singleton provider that supplies the manager.
            AccountPromptFragmentInjector entryPoint = (AccountPromptFragmentInjector) generatedComponent();
            ((AccountPromptFragment) this).registrationManager =
                    (RegistrationManager) ((FragmentCImpl) entryPoint).singleton.registrationManagerProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = componentContext;
        // True on first attach. Afterwards the activity of the existing wrapper must be the same
        // activity, because the wrapper is never replaced.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Both overloads may run for one attach; the null check in initContextWrapper and the
        // injected flag turn the repeat into a no-op.
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflation uses a FragmentContextWrapper built from the inflater instead of the unwrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
