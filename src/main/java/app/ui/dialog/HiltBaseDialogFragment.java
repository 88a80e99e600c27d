/*
 * Hilt plumbing for RemoveIdTipDialogFragment: it supplies the dialog_remove_id layout, wraps the
 * fragment's context so Hilt can resolve the fragment component, and sets localStore once on
 * attach. The component manager is created lazily under a lock, the context wrapper is built once
 * and kept, and each onAttach overload sets up the wrapper before injecting.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.injection.FragmentCImpl;
import app.settings.MeasureRepositoryBase;

import com.valtator.voicecaliper.R;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * injectIfNeeded casts this to RemoveIdTipDialogFragment, so that is the only subclass this base
 * can serve.
 */
public abstract class HiltBaseDialogFragment extends BaseFullScreenDialogFragment implements GeneratedComponentManager<Object> {

    /**
     * Created once by initContextWrapper and handed out by getContext afterwards.
     */
    public ContextWrapper componentContext;
    /**
     * volatile so the double-checked lock in generatedComponent publishes a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Mirrors Hilt's get-context-fix flag; when true, getContext still returns the wrapper after
     * the base context has gone away.
     */
    public boolean contextInjected;
    /**
     * Flipped before the lookup so localStore is assigned at most once per instance.
     */
    public boolean injected = false;

    public HiltBaseDialogFragment() {
        super(R.layout.dialog_remove_id);
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Re-checked under the lock so concurrent first callers end up sharing one
                // manager.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // With no base context and the flag off, callers get null before attach.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initContextWrapper();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the default one so injected view models can be created for this
        // fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextWrapper() {
        // Runs its body only once; the wrapper is never rebuilt for a later base context.
        if (componentContext == null) {
            Context baseContext = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(baseContext, this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (!injected) {
            injected = true;
            // The component is cast to the injector interface and then to FragmentCImpl to reach
            // the singleton's localStoreProvider.
            RemoveIdTipDialogFragmentInjector injector = (RemoveIdTipDialogFragmentInjector) generatedComponent();
            ((RemoveIdTipDialogFragment) this).localStore =
                    (MeasureRepositoryBase) ((FragmentCImpl) injector).singleton.localStoreProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = componentContext;
        // Passes on first attach, when no wrapper exists yet. Otherwise the activity of the existing
        // wrapper must equal the new activity.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // When both overloads run for one attach, the second finds the wrapper built and injected
        // already true, so nothing repeats.
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a FragmentContextWrapper, so views inflated here resolve
        // Hilt bindings through this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
