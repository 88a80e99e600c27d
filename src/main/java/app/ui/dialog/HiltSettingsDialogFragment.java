/*
 * Hilt plumbing for AppTypeFragment: it supplies the oauth_help_dialog layout, wraps the
 * fragment's context for Hilt's fragment component, and sets appType once on attach. The component
 * manager is created lazily under a lock and the context wrapper is built once and kept. Unlike
 * its sibling bases, the injection is written out inside each onAttach overload, so both copies
 * must change together.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.injection.FragmentCImpl;
import app.injection.SingletonComponentImpl;

import com.valtator.voicecaliper.R;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * The casts in both onAttach overloads mean AppTypeFragment is the only subclass this base can
 * serve.
 */
public abstract class HiltSettingsDialogFragment extends BaseFullScreenDialogFragment implements GeneratedComponentManager<Object> {

    /**
     * Created on first use by initContextWrapper and then returned by getContext.
     */
    public ContextWrapper componentContext;
    /**
     * volatile so the double-checked lock in generatedComponent hands out a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Records Hilt's get-context-fix flag; when true, getContext keeps returning the wrapper once
     * the base context is gone.
     */
    public boolean contextInjected;
    /**
     * Shared by both onAttach overloads so appType is assigned at most once.
     */
    public boolean injected = false;

    public HiltSettingsDialogFragment() {
        super(R.layout.oauth_help_dialog);
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Re-checked under the lock so only one manager exists even with concurrent first
                // calls.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach, with the flag off, this returns null as a plain fragment would.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initContextWrapper();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one so view models for this fragment can be injected.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        // Body runs once; the first base context seen is the one wrapped.
        if (componentContext == null) {
            Context baseContext = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(baseContext, this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = componentContext;
        // Holds on first attach, when no wrapper exists. On a later attach, the activity of the kept
        // wrapper must match the new activity.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // The flag is set before the lookup, so a repeat attach skips injection.
        if (!injected) {
            injected = true;
            // appType is not taken from a provider field; SingletonComponentImpl.provideAppType
            // computes it from the singleton component.
            AppTypeFragmentInjector entryPoint = (AppTypeFragmentInjector) generatedComponent();
            ((AppTypeFragment) this).appType =
                    SingletonComponentImpl.provideAppType(((FragmentCImpl) entryPoint).singleton);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Same guarded injection as the Activity overload; whichever overload runs first injects,
        // and the other finds injected already true.
        if (!injected) {
            injected = true;
            AppTypeFragmentInjector entryPoint = (AppTypeFragmentInjector) generatedComponent();
            ((AppTypeFragment) this).appType =
                    SingletonComponentImpl.provideAppType(((FragmentCImpl) entryPoint).singleton);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a FragmentContextWrapper built from the original inflater.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
