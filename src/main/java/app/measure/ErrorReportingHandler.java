/*
 * Coroutine exception handler whose behaviour is set by its constructor. Built with a measure view
 * model, it sends a refresh event and logs at info level. Built with a preview activity, it logs
 * at error level and reports the export failure to that activity.
 */
package app.measure;

import android.app.Activity;

import com.valtator.voicecaliper.ui.measurepreview.MeasurePreviewActivity;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;
import timber.log.Timber;

public final class ErrorReportingHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final int kind;
    /**
     * Holds the view model for kind 0 and the activity for kind 1; handleException casts it by
     * kind.
     */
    public final Object target;

    public ErrorReportingHandler(MeasureViewModel viewModel) {
        super(CoroutineExceptionHandler.Key);
        kind = 0;
        target = viewModel;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable throwable) {
        switch (kind) {
            case 0:
                // Even on failure the view model receives refreshRequired, and that happens before the
                // log call.
                MeasureViewModel.sendEvent((MeasureViewModel) target, SimpleMeasureEvent.refreshRequired);
                Timber.Forest logger = Timber.Forest;
                Object[] args = new Object[0];
                logger.getClass();
                logger.i(throwable, "Saving the wood failed", args);
                return;
            default:
                Timber.Forest.getClass();
                Timber.Forest.e(throwable);
                Activity activity = (Activity) target;
                // The callback runs on the UI thread, whichever thread delivered the exception.
                activity.runOnUiThread(((MeasurePreviewActivity) activity)::onExportFailed);
        }
    }

    public ErrorReportingHandler(MeasurePreviewActivity activity) {
        super(CoroutineExceptionHandler.Key);
        kind = 1;
        target = activity;
    }
}
