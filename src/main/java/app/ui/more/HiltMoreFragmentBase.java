/*
 * Hilt-style base for the More screen fragment on the fragment_more layout. It creates its
 * fragment component on demand, wraps the host context around it, and on attach gives the
 * MoreFragment subclass its localStore from the singleton component's provider. Both onAttach
 * overloads call initComponentContext and then injectFragment, and the injected flag limits the
 * field assignment to one time. getContext, the layout inflater and the view model factory all go
 * through the Hilt wrappers.
 */
package app.ui.more;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.valtator.voicecaliper.R;
import com.valtator.voicecaliper.ui.home.MoreFragment;

import app.injection.FragmentCImpl;
import app.settings.MeasureRepositoryBase;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import app.injection.MoreFragmentInjector;

public abstract class HiltMoreFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that a manager created under the lock is seen by threads that skip the lock.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper componentContext;
    public final Object componentLock = new Object();
    /**
     * Set from the getContext fix flag. When true, getContext still returns the wrapper after the
     * base context is gone.
     */
    public boolean contextInjected;
    public boolean injected = false;
    public HiltMoreFragmentBase(){
        super(R.layout.fragment_more);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the lock is taken only while no manager exists, and the second
        // check stops a duplicate from being created.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Null before attach, and also after detach unless contextInjected is set.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentContext() {
        // The wrapper is built once, around the first base context seen.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectFragment() {
        if (this.injected) {
            return;
        }
        // The flag is set before the lookup, so a failure below is not retried on the next attach.
        this.injected = true;

        // These casts require the subclass to be MoreFragment and the component to be a
        // FragmentCImpl.
        MoreFragmentInjector component = (MoreFragmentInjector) generatedComponent();
        ((MoreFragment) this).localStore =
                (MeasureRepositoryBase) ((FragmentCImpl) component).singleton.localStoreProvider.get();
    }

    @Override
    public final void onAttach(Context context) {
        // super runs first so that super.getContext() exists before the wrapper is built.
        super.onAttach(context);
        initComponentContext();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this clone see a context wrapper tied to this fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // The first attach passes because no wrapper exists yet. A second attach to a different
        // activity than the one the wrapper was built for fails this check.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initComponentContext();
        injectFragment();
    }
}
