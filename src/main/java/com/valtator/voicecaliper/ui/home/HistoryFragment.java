/*
 * Shows a history list. onCreateView inflates layout_history and puts its clear button and
 * RecyclerView into a HistoryBinding. onViewCreated then attaches a MeasureListAdapter and starts
 * a collector that feeds it while the view lives. Through GeneratedComponentManager the fragment
 * joins Hilt: onAttach builds a wrapped component context and resolves the component once per
 * instance, and the HistoryViewModel is created lazily. The binding field is set only between
 * onCreateView and onDestroyView, so onViewCreated depends on onCreateView having run first.
 */
package com.valtator.voicecaliper.ui.home;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import androidx.fragment.app.FragmentViewModelLazyKt;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import androidx.lifecycle.LifecycleOwnerKt;
import dagger.hilt.internal.Preconditions;

import app.ui.more.DeferredValueSupplier;
import app.ui.more.DefaultViewModelFactorySupplier;
import screens.HistoryFragmentInjector;
import app.ui.more.HistoryViewModel;
import screens.LifecycleHistoryCollector;
import app.ui.more.MeasureListAdapter;
import app.ui.more.ViewModelStoreLambda;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import app.coroutines.ActionLambda;

import dagger.hilt.internal.GeneratedComponentManager;

import providers.ViewModelOwnerProvider;

import kotlin.Lazy;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import com.valtator.voicecaliper.R;

import viewbinding.HistoryBinding;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.viewbinding.ViewBindings;

/**
 * Hilt reaches this fragment's component through generatedComponent(), and the context and
 * inflater overrides hand out the wrapped component context instead of the plain host context.
 */
public final class HistoryFragment extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    /**
     * Holds the FragmentGetContextFix check result; when it is true, getContext returns the
     * wrapper even after the base context becomes null.
     */
    public boolean componentContextChecked;
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager fully built by
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Non-null only from the end of onCreateView until onDestroyView clears it.
     */
    public HistoryBinding binding;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * The HistoryViewModel is built on the first read of this lazy's value, not in the
     * constructor.
     */
    public final ViewModelLazy viewModel;

    public HistoryFragment() {
        // The producer yields this fragment itself; mode NONE below does no locking, so the owner
        // lazy must be read from one thread only.
        Function0 ownerProducer = () -> this;
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelOwnerProvider(ownerProducer, 1));
        // Going by createViewModelLazy's parameters, the three suppliers give the store, the
        // creation extras and the factory, all drawing on the same owner lazy.
        viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HistoryViewModel.class),
                new ViewModelStoreLambda(owner, 0), new DeferredValueSupplier(0, null, owner),
                new DefaultViewModelFactorySupplier(this, owner, 0));
    }

    @Override
    public final Object generatedComponent() {
        // Lazily creates the component manager once, guarded by the lock.
        if (componentManager == null) {
            Object lock;
            lock = componentManagerLock;
            synchronized (lock) {
                // Checked again under the lock so that two threads which both saw null create only
                // one manager.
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
        // Example: before attach, super.getContext() is null and the flag is false, so null is
        // returned; after detach with the flag true, the wrapper built earlier is returned
        // instead.
        if (super.getContext() == null && !componentContextChecked) {
            context = null;
        } else {
            initComponentContext();
            context = componentContext;
        }
        return context;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the framework default, so view models requested with the
        // default factory go through Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initComponentContext() {
        // Runs at most once, and a host context must exist by then because both the wrapper and
        // the flag come from super.getContext().
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            componentContextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach runs first so that super.getContext() is set when initComponentContext
        // builds the wrapper.
        super.onAttach(context);
        initComponentContext();
        // Injection runs only once per fragment instance.
        if (!injected) {
            // Android also calls onAttach(Activity) from onAttach(Context) when the host is an
            // activity; this flag keeps the two overloads from injecting twice. No fields are
            // injected here, and the cast only fails fast if the component is not a
            // HistoryFragmentInjector.
            injected = true;
            ((HistoryFragmentInjector) generatedComponent()).getClass();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        View view = inflater.inflate(R.layout.layout_history, container, false);
        // id follows the lookup in progress so the error names the first missing view; if
        // btn_clear is found but rv_history is not, id is rv_history at the throw.
        int id = R.id.btn_clear;
        TextView clearButton = (TextView) ViewBindings.findChildViewById(view, R.id.btn_clear);
        if (clearButton != null) {
            id = R.id.rv_history;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_history);
            if (recyclerView != null) {
                ConstraintLayout root = (ConstraintLayout) view;
                this.binding = new HistoryBinding(root, clearButton, recyclerView, 11);
                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                return root;
            }
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the destroyed views be collected while the fragment instance
        // itself lives on, for example on the back stack.
        this.binding = null;
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a component context wrapper, so views inflated for this
        // fragment see the Hilt-wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // A new adapter is made for each view and given an action that holds this fragment.
        MeasureListAdapter measureAdapter = new MeasureListAdapter(new ActionLambda(this, 5));
        HistoryBinding binding = this.binding;
        Intrinsics.checkNotNull(binding);
        ((RecyclerView) binding.listView).setAdapter(measureAdapter);
        // A new collector is started every time the view is recreated; it ends with the view.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new LifecycleHistoryCollector(getViewLifecycleOwner(), null, this, measureAdapter));
    }

    /**
     * When the host is an activity, the framework calls this overload from inside
     * super.onAttach(context) of the Context overload, so this one checks for reuse and injects
     * first.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // A retained fragment would be re-attached to a different activity.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!injected) {
            injected = true;
            ((HistoryFragmentInjector) generatedComponent()).getClass();
        }
    }
}
