/*
 * Runs a measure entry screen. onCreateView inflates layout_measure, requires six child views and
 * fills a LayoutMeasureBinding by hand. It then wires a MeasureListAdapter, three collectors bound
 * to the view lifecycle and a save button listener around that binding. The binding exists only as
 * a local and inside the objects built from it, so nothing in this class touches it after
 * onCreateView returns. localStore is taken once from the component's localStoreProvider during
 * onAttach, and getLocalStore throws if it is read before that.
 */
package com.valtator.voicecaliper.ui.home;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import androidx.lifecycle.LifecycleOwnerKt;
import dagger.hilt.internal.Preconditions;

import app.injection.FragmentCImpl;
import injection.LanguageHolder;

import app.settings.MeasureRepositoryBase;

import app.ui.more.LifecycleLastMeasureCollector;
import app.ui.more.LifecycleMeasureListCollector;
import app.ui.more.LifecycleMeasureTypeCollector;
import screens.HomeMeasureFragmentInjector;
import app.ui.more.MeasureListAdapter;
import app.ui.more.MeasureScreenArgs;
import app.ui.more.SaveClickListener;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.valtator.voicecaliper.R;
import com.valtator.voicecaliper.internal.LanguageModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.ui.dialog.LayoutMeasureBinding;

import androidx.viewbinding.ViewBindings;

/**
 * generatedComponent supplies the component whose singleton part provides localStore during
 * onAttach.
 */
public final class HomeMeasureFragment extends Fragment implements GeneratedComponentManager<Object> {

    public static final int DEFAULT_VALUE = 0;

    public ContextWrapper componentContext;
    public boolean componentContextChecked;
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager fully built by
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Null until the first onAttach injects it; reading it through getLocalStore gives a named
     * error instead of a null.
     */
    public MeasureRepositoryBase localStore;
    public final Object componentManagerLock = new Object();
    /**
     * Shared by both onAttach overloads so that the component is asked for localStore only once.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Lazily creates the component manager once, guarded by the lock.
        if (componentManager == null) {
            Object lock;
            lock = this.componentManagerLock;
            synchronized (lock) {
                // The second check under the lock keeps two racing threads from each creating a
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
        ContextWrapper context;
        // Example: when unattached with the flag false, the result is null; after detach with the
        // flag true, the earlier wrapper is still returned.
        if (super.getContext() == null && !this.componentContextChecked) {
            context = null;
        } else {
            this.initComponentContext();
            context = this.componentContext;
        }

        return context;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the framework default, so view models built with the
        // default factory go through Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final MeasureRepositoryBase getLocalStore() {
        MeasureRepositoryBase store = this.localStore;
        if (store == null) {
            // This call always throws an UninitializedPropertyAccessException naming localStore,
            // so the throw null below is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("localStore");
            throw null;
        }
        return store;
    }

    public final void initComponentContext() {
        // Runs at most once and needs the host context, which super.onAttach has set by the time
        // onAttach calls this.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.componentContextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.initComponentContext();

        // Injection runs only once per fragment instance.
        if (!this.injected) {
            this.injected = true;
            // The component is cast to the injector interface and then to FragmentCImpl, whose
            // singleton field holds localStoreProvider; get() yields the repository kept in
            // localStore.
            this.localStore = (MeasureRepositoryBase) ((FragmentCImpl) (HomeMeasureFragmentInjector) this.generatedComponent())
                    .singleton.localStoreProvider.get();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        View view = inflater.inflate(R.layout.layout_measure, container, false);
        // id tracks the lookup in progress so the error names the first missing view; if id_text,
        // inputEdit and inputLayout are found but rv_local is not, id is rv_local at the throw.
        int id = R.id.id_text;
        TextView idText = (TextView) ViewBindings.findChildViewById(view, R.id.id_text);
        if (idText != null) {
            id = R.id.inputEdit;
            TextInputEditText inputEdit = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.inputEdit);
            if (inputEdit != null) {
                id = R.id.inputLayout;
                TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.inputLayout);
                if (inputLayout != null) {
                    id = R.id.rv_local;
                    RecyclerView measureList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_local);
                    if (measureList != null) {
                        id = R.id.saveMeasure;
                        Button saveButton = (Button) ViewBindings.findChildViewById(view, R.id.saveMeasure);
                        if (saveButton != null) {
                            id = R.id.selectorDropdown;
                            TextView selectorDropdown = (TextView) ViewBindings.findChildViewById(view, R.id.selectorDropdown);
                            if (selectorDropdown != null) {
                                ConstraintLayout root = (ConstraintLayout) view;
                                // The binding is filled field by field from the views found above,
                                // with the edit text stored as nameInput.
                                final LayoutMeasureBinding binding = new LayoutMeasureBinding();
                                binding.root = root;
                                binding.idText = idText;
                                binding.nameInput = inputEdit;
                                binding.inputLayout = inputLayout;
                                binding.measureList = measureList;
                                binding.saveButton = saveButton;
                                binding.selectorDropdown = selectorDropdown;
                                // The language is read once per view, and the same object goes to
                                // both the item listener and the save listener.
                                final LanguageModel language = LanguageHolder.language;
                                MeasureScreenArgs itemListener = new MeasureScreenArgs(this, language);
                                // A new adapter is made per view, and its item events go to a
                                // MeasureScreenArgs built from this fragment and that language.
                                final MeasureListAdapter measureAdapter = new MeasureListAdapter(itemListener);
                                // Three collectors start on every onCreateView, each holding this
                                // view's binding and ending with this view. They are launched
                                // before the adapter is set on the list.
                                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                        new LifecycleMeasureTypeCollector(getViewLifecycleOwner(), null, this, binding));
                                // getViewLifecycleOwner() can be called here because the fragment
                                // creates the view lifecycle owner before it calls onCreateView.
                                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                        new LifecycleMeasureListCollector(getViewLifecycleOwner(), null, this, measureAdapter, binding));
                                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                        new LifecycleLastMeasureCollector(getViewLifecycleOwner(), null, this, binding));
                                ((RecyclerView) binding.measureList).setAdapter(measureAdapter);

                                binding.saveButton.setOnClickListener(new SaveClickListener(binding, this, language));
                                ConstraintLayout bindingRoot = (ConstraintLayout) binding.root;
                                // binding.root is the ConstraintLayout inflated above, and it
                                // becomes the fragment's view.
                                Intrinsics.checkNotNullExpressionValue(bindingRoot, "binding.root");

                                return bindingRoot;
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a required child is missing; getResourceName turns the last tried id
        // into a readable name for the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this cloned inflater see the component context wrapper instead of
        // the plain host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * With an activity host, this overload runs inside super.onAttach(context) of the Context
     * overload, before that overload's own setup, so whichever reaches the flag first injects.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // A retained fragment would be re-attached to a different activity.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentContext();

        if (!this.injected) {
            this.injected = true;
            this.localStore = (MeasureRepositoryBase) ((FragmentCImpl) (HomeMeasureFragmentInjector) this.generatedComponent())
                    .singleton.localStoreProvider.get();
        }
    }
}
