/*
 * Hilt-style base for a full-screen dialog on the dialog_pick_image layout. It builds its fragment
 * component lazily, wraps the host context so lookups go through that component, and fills the
 * dependency fields of the WoodFragment subclass. Both onAttach overloads first run inject, which
 * creates the context wrapper, and then injectOnce, which fills the fields only on its first call.
 * getContext and the layout inflater hand out the wrapped context, and view model creation goes
 * through Hilt's default factories.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.valtator.voicecaliper.R;

import app.injection.FragmentCImpl;
import app.injection.SingletonComponentImpl;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.components.FragmentComponent;

public abstract class HiltFragmentBase extends BaseFullScreenDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that a manager created under the lock is visible to threads that read it without
     * the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper componentContext;
    /**
     * Held only while componentManager is being created.
     */
    public final Object componentLock = new Object();
    /**
     * Set from the getContext fix flag. When true, getContext keeps returning the wrapper even
     * after the base context is gone.
     */
    public boolean contextInjected;
    public boolean injected = false;

    public HiltFragmentBase(){
        super(R.layout.dialog_pick_image);
    }

    @Override public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no base context, and with the flag false, null is returned. This covers the time
        // before attach and after detach.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        // Builds the wrapper only on the first call; later calls keep the existing one.
        inject();
        return componentContext;
    }

    @Override public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models with injected constructors can be created for
        // this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void inject() {
        // The wrapper is built once, around the first base context seen. A later attach reuses it,
        // which is why the Activity overload checks that the activity matches.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectOnce() {
        // Both onAttach overloads call this. The flag makes sure the fields are filled only once
        // per fragment instance.
        if (injected) {
            return;
        }
        injected = true;
        FragmentComponent component = (FragmentComponent) generatedComponent();
        // Cast to (WoodFragment) for access to hilt fields
        WoodFragment fragment = (WoodFragment) this;
        FragmentCImpl fragmentCImpl = (FragmentCImpl) component;
        SingletonComponentImpl singletonComponentImpl = fragmentCImpl.singleton;
        // All three fields come from static provider methods of the singleton component that this
        // fragment component holds.
        fragment.woodRepository = SingletonComponentImpl.provideQualityClassDao(singletonComponentImpl);
        fragment.unitPreferences = SingletonComponentImpl.provideSpeciesDao(singletonComponentImpl);
        fragment.unitType = SingletonComponentImpl.provideUnitType(singletonComponentImpl);
    }

    @Override public final void onAttach(Context context) {
        // super runs first so that super.getContext() is set before inject wraps it.
        super.onAttach(context);
        inject();
        injectOnce();
    }

    @Override public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater uses a wrapper tied to this fragment, so the views it inflates can
        // reach the fragment's component.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // The fragment must not be attached again to a different activity.
        ContextWrapper hiltContextWrapper = componentContext;

        // Passes on the first attach, when no wrapper exists yet, and on a re-attach to the same
        // activity. An attach to a different activity fails the state check.
        Preconditions.checkState(
                hiltContextWrapper == null || FragmentComponentManager.findActivity(hiltContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        inject();
        injectOnce();
    }
}
