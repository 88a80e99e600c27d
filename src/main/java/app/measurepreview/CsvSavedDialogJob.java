/*
 * Coroutine body that shows a confirmation dialog tagged "CsvSavedDialog" on the preview activity.
 * create copies the captured activity into a fresh instance for each run. invoke builds that
 * instance and runs invokeSuspend at once. invokeSuspend checks the activity's fragment manager
 * first and does nothing if no dialog can be shown.
 */
package app.measurepreview;

import androidx.fragment.app.FragmentManager;

import com.valtator.voicecaliper.ui.measurepreview.MeasurePreviewActivity;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import app.ui.dialog.ConfirmDialogFragment;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class CsvSavedDialogJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MeasurePreviewActivity activity;

    public CsvSavedDialogJob(MeasurePreviewActivity measurePreviewActivity, Continuation completion) {
        super(2, completion);
        this.activity = measurePreviewActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CsvSavedDialogJob(this.activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CsvSavedDialogJob createVar = (CsvSavedDialogJob) create((CoroutineScope) scope, (Continuation) completion);
        Unit unitVar = Unit.INSTANCE;
        createVar.invokeSuspend(unitVar);
        return unitVar;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
        // Showing a dialog once the fragment manager is destroyed or has saved its state would
        // throw, so in either case the manager is dropped and the dialog is skipped.
        if (supportFragmentManager.isDestroyed() || supportFragmentManager.isStateSaved()) {
            supportFragmentManager = null;
        }
        if (supportFragmentManager != null) {
            int defaultIndex = ConfirmDialogFragment.defaultIndex;
            new ConfirmDialogFragment().show(supportFragmentManager, "CsvSavedDialog");
        }
        return Unit.INSTANCE;
    }
}
