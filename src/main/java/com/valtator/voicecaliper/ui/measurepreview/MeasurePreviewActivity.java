/*
 * Shows a list of measurements and exports them as CSV. The binding, title, view model and export
 * folder are each lazy and built on first read. onCreate reads the binding, title and view model,
 * sets up the action bar, and builds a WoodListAdapter from the view model's appType. It then
 * passes that one adapter to a lifecycle collector and to a button listener. The csv menu item
 * builds the header row from whether appType is standing, then launches MeasureCsvExporter on the
 * IO dispatcher with ErrorReportingHandler in its context.
 */
package com.valtator.voicecaliper.ui.measurepreview;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.ViewModelLazy;

import app.injection.HiltBaseActivity;
import databinding.MeasurePreviewBinding;
import app.ui.dialog.ActionClickListener;
import dialog.MeasurePreviewDialogActions;
import app.login.ActivityCreationExtrasProvider;
import app.login.ActivityViewModelDelegate;
import app.measure.ErrorReportingHandler;
import app.measurepreview.ExportDirectoryCreator;
import app.measurepreview.ExportPaths;
import app.util.ViewUtils;
import app.measurepreview.LifecycleStateCollector;
import app.measurepreview.MeasureCsvExporter;
import app.measurepreview.MeasurePreviewHolder;
import app.measurepreview.MeasurePreviewLazyInit;
import app.measurepreview.MeasurePreviewViewModel;
import app.measurepreview.WoodListAdapter;

import com.valtator.voicecaliper.R;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.ArraysKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class MeasurePreviewActivity extends HiltBaseActivity implements MeasurePreviewDialogActions {

	/**
	 * Kotlin's lazy builds the value once on the first getValue and returns the same instance
	 * afterwards, so every binding.getValue call in onCreate refers to the same views.
	 */
	@NonNull
	public final Lazy<?> binding = LazyKt.lazy(new MeasurePreviewLazyInit(this, DEFAULT_VALUE));

	@NonNull
	public final Lazy<?> title = LazyKt.lazy(new MeasurePreviewLazyInit(this, DEFAULT_VALUE + 1));

	@NonNull
	public final ViewModelLazy<MeasurePreviewViewModel> viewModelLazy = new ViewModelLazy<>(
			Reflection.getOrCreateKotlinClass(MeasurePreviewViewModel.class),
			new ActivityViewModelDelegate(this, DEFAULT_VALUE + 5),
			new ActivityViewModelDelegate(this, DEFAULT_VALUE + 4),
			new ActivityCreationExtrasProvider(this, DEFAULT_VALUE + 2)
	);
	/**
	 * Read through getExportPaths, which casts its value to ExportPaths.
	 */
	@NonNull
	public final Lazy<?> appType = LazyKt.lazy(ExportDirectoryCreator.INSTANCE);

	public MeasurePreviewActivity() {
		super(3);
	}

	@Override
	public final void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// This first read inflates the layout; the recyclerView and button reads below reuse that
		// instance.
		this.setContentView(((MeasurePreviewBinding) this.binding.getValue()).root);

		@Nullable ActionBar ab = this.getSupportActionBar();
		if (ab != null) {
			ab.setTitle((String) this.title.getValue());
		}
		@Nullable ActionBar actionBar = this.getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
		}

		// Calling getViewModel here builds the view model on first use; the collector and the
		// button listener below receive this same adapter instance.
		WoodListAdapter adapter = new WoodListAdapter(
				this.getViewModel().appType,
				new MeasurePreviewHolder(this)
		);
		((MeasurePreviewBinding) this.binding.getValue()).recyclerView.setAdapter(adapter);

		LifecycleCoroutineScope scope = LifecycleKt.getCoroutineScope(this.getLifecycle());
		LifecycleStateCollector collector = new LifecycleStateCollector(
				this, null, this, adapter);
		// Launched in the lifecycle scope, the collector is cancelled when the activity is
		// destroyed.
		BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, collector);

		((MeasurePreviewBinding) this.binding.getValue()).button.setOnClickListener(
				new ActionClickListener(DEFAULT_VALUE + 7, this, adapter));
	}

	@Override
	public final boolean onCreateOptionsMenu(@NonNull Menu menu) {
		MenuInflater menuInflater = this.getMenuInflater();
		menuInflater.inflate(R.menu.measure_preview_menu, menu);
		// The menu is inflated first, then the superclass result is returned as the answer to
		// whether it is shown.
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
		Intrinsics.checkNotNullParameter(item, "item");
		int itemId = item.getItemId();
		if (itemId == android.R.id.home) {
			this.finish();
			return true;
		}

		if (itemId == R.id.csv) {
			// isLogVisible is always the opposite of isStandVisible, so exactly one of plot_id and
			// log_id appears, and volume appears only with log_id. Standing gives 6 headers,
			// otherwise 7.
			boolean isStandVisible = this.getViewModel().appType.isStanding();
			boolean isLogVisible = !isStandVisible;
			// Columns that do not apply to the current app type are left out.
			String[] headers = (String[]) ArraysKt.filterNotNull(new String[] {
				"No.",
				this.getString(R.string.species),
				this.getString(R.string.quality),
				!isStandVisible ? null : this.getString(R.string.plot_id),
				!isLogVisible ? null : this.getString(R.string.log_id),
				this.getString(R.string.length),
				this.getString(R.string.diameter),
				!isLogVisible ? null : this.getString(R.string.volume)
			}).toArray(new String[0]);
			LifecycleCoroutineScope scope = LifecycleKt.getCoroutineScope(this.getLifecycle());
			@NonNull Dispatchers dispatchers = Dispatchers.INSTANCE;
			CoroutineDispatcher dispatcher = dispatchers.getIO();
			ErrorReportingHandler errorHandler = new ErrorReportingHandler(this);
			// The export runs on the IO dispatcher, off the main thread, with
			// ErrorReportingHandler added as a context element; the lifecycle scope still cancels
			// it if the activity is destroyed.
			CoroutineContext context = dispatcher.plus(errorHandler);
			// isLogVisible is passed along with the headers, so the exporter gets the same app
			// type choice that shaped the columns.
			MeasureCsvExporter exporter = new MeasureCsvExporter(this, headers, isLogVisible, null);
			BuildersKt.launch(scope, context, CoroutineStart.DEFAULT, exporter);
			// Returning true marks the item handled; items other than home and csv fall through to
			// the superclass.
			return true;
		}

        return super.onOptionsItemSelected(item);
    }

    /** Tells the user that the CSV export failed (ErrorReportingHandler runs it on the main thread). */
	public final void onExportFailed() {
		ViewUtils.toast(this, R.string.csv_export_failed);
	}

    /** The CSV export folder; the first read makes it (ExportDirectoryCreator). */
	@NonNull
	public final ExportPaths getExportPaths() {
		return (ExportPaths) this.appType.getValue();
	}

    /** Returns the lazy initialized view model. */
	@NonNull
	public final MeasurePreviewViewModel getViewModel() {
		// Built on the first call from the producers given to ViewModelLazy; later calls return
		// the same instance.
		return this.viewModelLazy.getValue();
	}

	/** Default value for various constants. */
	public static final int DEFAULT_VALUE = 0;
}
