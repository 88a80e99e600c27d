package app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.injection.ActivityComponentImpl;
import app.injection.SingletonComponentImpl;

import com.valtator.voicecaliper.R;

/**
 * Injecting base for the oauth_help_dialog layout. Both onAttach overloads inject appType inline
 * and cast this to AppTypeFragment, so any other subclass fails with ClassCastException.
 */
public abstract class HiltSettingsDialogFragment extends BaseFullScreenDialogFragment implements S1.b_2 {

    public Q1.j_2 componentContext;
    public volatile Q1.g_2 componentManager;
    public final Object componentLock = new Object();
    public boolean contextInjected;
    public boolean injected = false;

    public HiltSettingsDialogFragment() {
        super(R.layout.oauth_help_dialog);
    }

    @Override
    public final Object a() {
        // Double-checked under componentLock; the volatile field keeps the unlocked first read
        // consistent.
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
        // No base context and no injected context means the fragment is detached, so null is
        // returned.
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
        // Built once; a later attach reuses this wrapper rather than making a new one.
        if (componentContext == null) {
            Context baseContext = super.getContext();
            componentContext = new Q1.j_2(baseContext, this);
            contextInjected = A.l_2.R0(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Q1.j_2 context = componentContext;
        // Holds on first attach, when no wrapper exists. On a later attach, Q1.g_2.c of the kept
        // wrapper must match the new activity.
        A.l_2.u(context == null || Q1.g_2.c(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Guarded by injected because both overloads can run during one attach. Keep this block
        // identical to the one in onAttach(Context).
        if (!injected) {
            injected = true;
            AppTypeEntryPoint entryPoint = (AppTypeEntryPoint) a();
            ((AppTypeFragment) this).appType =
                    SingletonComponentImpl.appType(((ActivityComponentImpl) entryPoint).singletonComponent);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!injected) {
            injected = true;
            AppTypeEntryPoint entryPoint = (AppTypeEntryPoint) a();
            ((AppTypeFragment) this).appType =
                    SingletonComponentImpl.appType(((ActivityComponentImpl) entryPoint).singletonComponent);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a Q1.j_2 built from the original inflater.
        return inflater.cloneInContext(new Q1.j_2(inflater, this));
    }
}
