/*
 * Hilt plumbing for TextInputFragment: it supplies the registration_dialog layout, wraps the
 * fragment's context for Hilt's fragment component, and sets registrationManager once on attach.
 * The component manager is created lazily behind a lock, the context wrapper is built once and
 * kept, and both onAttach overloads build the wrapper before injecting.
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
 * The cast in injectIfNeeded ties this base to TextInputFragment; any other subclass would fail
 * with ClassCastException.
 */
public abstract class HiltRegistrationDialogFragment extends BaseFullScreenDialogFragment implements GeneratedComponentManager<Object> {

    /**
     * Filled by initContextWrapper on first use and returned by getContext afterwards.
     */
    public ContextWrapper componentContext;
    /**
     * volatile so the double-checked lock in generatedComponent sees a completed manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Holds Hilt's get-context-fix flag; when true, getContext keeps returning the wrapper after
     * the base context is gone.
     */
    public boolean contextInjected;
    /**
     * Set before the lookup so registrationManager is injected at most once.
     */
    public boolean injected = false;

    public HiltRegistrationDialogFragment() {
        super(R.layout.registration_dialog);
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // The check inside the lock keeps two racing first callers from creating separate
                // managers.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Matches plain fragment behavior: before attach, with the flag off, callers get null.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initContextWrapper();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Routes view model creation through Hilt's factory wrapped around the default one.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        if (componentContext == null) {
            // Built only while componentContext is null, so the first base context wins for the
            // fragment's lifetime.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (!injected) {
            injected = true;
            // The component cast to the injector interface and FragmentCImpl exposes the
            // singleton's registrationManagerProvider.
            TextInputFragmentInjector injector = (TextInputFragmentInjector) generatedComponent();
            ((TextInputFragment) this).registrationManager =
                    (RegistrationManager) ((FragmentCImpl) injector).singleton.registrationManagerProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = componentContext;
        // Passes on first attach, when no wrapper exists; afterwards the activity of the kept
        // wrapper must be the newly attached activity.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // A second call in the same attach finds the wrapper present and injected set, so it
        // changes nothing.
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment see a FragmentContextWrapper built from the inflater rather than the
        // plain base context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
