package app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.injection.ActivityComponentImpl;
import app.settings.MeasureRepositoryBase;

import com.valtator.voicecaliper.R;

/**
 * Injecting base for the dialog_remove_id layout. injectIfNeeded casts this to
 * RemoveIdTipDialogFragment, so any other subclass fails with ClassCastException.
 */
public abstract class HiltBaseDialogFragment extends BaseFullScreenDialogFragment implements S1.b_2 {

    public Q1.j_2 componentContext;
    public volatile Q1.g_2 componentManager;
    public final Object componentLock = new Object();
    public boolean contextInjected;
    public boolean injected = false;

    public HiltBaseDialogFragment() {
        super(R.layout.dialog_remove_id);
    }

    @Override
    public final Object a() {
        // componentManager is volatile and rechecked under the lock, so at most one instance is
        // ever created.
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
        // Before attach there is neither a base context nor an injected one, so callers get null
        // instead of a wrapper.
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

    /**
     * The wrapper is built once and never replaced, which is why onAttach(Activity) compares it
     * with each new activity.
     */
    public final void initContextWrapper() {
        if (componentContext == null) {
            Context baseContext = super.getContext();
            componentContext = new Q1.j_2(baseContext, this);
            contextInjected = A.l_2.R0(super.getContext());
        }
    }

    public final void injectIfNeeded() {
        if (!injected) {
            // The flag is set first so that injection runs once even when both onAttach overloads
            // run for one attach.
            injected = true;
            QualityClassInjector injector = (QualityClassInjector) a();
            ((RemoveIdTipDialogFragment) this).binding =
                    (MeasureRepositoryBase) ((ActivityComponentImpl) injector).singletonComponent.measureRepositoryProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Q1.j_2 context = componentContext;
        // Passes on first attach, when no wrapper exists yet. Otherwise Q1.g_2.c of the existing
        // wrapper must equal the new activity.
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
        return inflater.cloneInContext(new Q1.j_2(inflater, this));
    }
}
