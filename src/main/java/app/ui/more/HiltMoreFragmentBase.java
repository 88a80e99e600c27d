package app.ui.more;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.valtator.voicecaliper.R;
import com.valtator.voicecaliper.ui.home.MoreFragment;

import app.injection.ActivityComponentImpl;
import app.settings.MeasureRepositoryBase;

/**
 * Base for MoreFragment. injectFragment casts this to MoreFragment, so any other subclass fails
 * with ClassCastException on attach.
 */
public abstract class HiltMoreFragmentBase extends Fragment implements S1.b_2 {
    public volatile Q1.g_2 componentManager;
    public Q1.j_2 componentContext;
    public final Object componentLock = new Object();
    public boolean contextInjected;
    public boolean injected = false;
    public HiltMoreFragmentBase(){
        super(R.layout.fragment_more);
    }

    /**
     * Double-checked locking: componentManager is volatile and is created at most once under
     * componentLock.
     */
    @Override
    public final Object a() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new Q1.g_2(this);
                }
            }
        }
        return this.componentManager.a();
    }

    @Override
    public final Context getContext() {
        // Returns null before attach unless the wrapper was already built with contextInjected
        // set.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return A.l_2.u0(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentContext() {
        // Built only once. A reattach keeps the first wrapper, which the check in
        // onAttach(Activity) compares against.
        if (this.componentContext == null) {
            this.componentContext = new Q1.j_2(super.getContext(), this);
            this.contextInjected = A.l_2.R0(super.getContext());
        }
    }

    public final void injectFragment() {
        if (this.injected) {
            return;
        }
        // The flag is set first, so localStore is assigned at most once, even if the cast below
        // throws.
        this.injected = true;

        MoreFragmentComponent component = (MoreFragmentComponent) a();
        ((MoreFragment) this).localStore =
                (MeasureRepositoryBase) ((ActivityComponentImpl) component).singleton.measureRepositoryProvider.get();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(new Q1.j_2(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Q1.j_2 contextWrapper = this.componentContext;
        // Fails when the fragment is attached to an activity other than the one its first wrapper
        // was built for.
        A.l_2.u(
                contextWrapper == null || Q1.g_2.c(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initComponentContext();
        injectFragment();
    }
}
