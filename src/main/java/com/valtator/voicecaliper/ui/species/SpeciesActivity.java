/*
 * Shows a list of species in the home layout. onCreate inflates HomeBinding, sets the title and up
 * arrow, and builds a QualityListAdapter with flag 1 and an ActionLambda. It then starts
 * SpeciesLifecycleCollector in the lifecycle scope with that adapter and the binding. The layout's
 * button gets a CloseClickListener, and the up arrow finishes the activity.
 */
package com.valtator.voicecaliper.ui.species;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import app.coroutines.ActionLambda;
import app.injection.CloseClickListener;
import app.injection.HiltBaseActivity;
import databinding.HomeBinding;
import dialog.SpeciesDialogActions;
import app.login.ActivityCreationExtrasProvider;
import app.login.ActivityViewModelDelegate;
import app.quality.QualityListAdapter;
import app.species.SpeciesLifecycleCollector;
import app.species.SpeciesViewModel;

import com.valtator.voicecaliper.R;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SpeciesActivity extends HiltBaseActivity implements SpeciesDialogActions {

	/**
	 * ViewModelLazy holds a store producer, a factory producer and an extras producer; the
	 * SpeciesViewModel is created only when getValue is read.
	 */
	@NonNull
	public final ViewModelLazy<SpeciesViewModel> viewModel = new ViewModelLazy<>(
            Reflection.getOrCreateKotlinClass(SpeciesViewModel.class),
	    new ActivityViewModelDelegate(this, DEFAULT_VALUE + 9),
	    new ActivityViewModelDelegate(this, DEFAULT_VALUE + 8),
	    new ActivityCreationExtrasProvider(this, DEFAULT_VALUE + 4));

	public SpeciesActivity() {
		super(5);
	}

	@Override
	public final void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		@NonNull final HomeBinding binding = HomeBinding.inflate(this.getLayoutInflater());
		// binding.root is cast to ConstraintLayout, so the home layout's top view must be one or
		// this throws.
		this.setContentView((ConstraintLayout) binding.root);

		@Nullable ActionBar ab = this.getSupportActionBar();
		if (ab != null) {
			ab.setTitle(R.string.species);
		}
		@Nullable ActionBar actionBar = this.getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
		}

		QualityListAdapter adapter = new QualityListAdapter(
			1,
			new ActionLambda(this, DEFAULT_VALUE + 8)
		);
		// The adapter is attached to the list before the collector starts, and the same instance
		// is handed to the collector below.
		binding.recyclerView.setAdapter(adapter);

		LifecycleCoroutineScope scope = LifecycleKt.getCoroutineScope(this.getLifecycle());
		SpeciesLifecycleCollector collector = new SpeciesLifecycleCollector(
				this, null, this, adapter, binding);
		// Running in the lifecycle scope, the collector is cancelled when the activity is
		// destroyed.
		BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, collector);

		((Button) binding.button).setOnClickListener(new CloseClickListener(this, DEFAULT_VALUE + 9));
	}

	@Override
	public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
		Intrinsics.checkNotNullParameter(item, "item");
        // Only the up button is handled: it finishes the activity and returns true, and any other
        // item goes to the superclass.
        switch (item.getItemId()) {
			case android.R.id.home: {
				this.finish();
				return true;
			}
        }

        return super.onOptionsItemSelected(item);
    }

    /** Default value for various constants. */
    public static final int DEFAULT_VALUE = 0;
}
