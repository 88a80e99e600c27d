package app.measure;

import android.app.Activity;

import com.valtator.voicecaliper.ui.measurepreview.MeasurePreviewActivity;

/**
 * Coroutine exception handler. Its kind comes from the constructor: 0 for a MeasureViewModel
 * target, 1 for a MeasurePreviewActivity.
 */
public final class ErrorReportingHandler extends Y1.a_2 implements p2.x_2 {
    public final int kind;
    public final Object target;

    public ErrorReportingHandler(MeasureViewModel viewModel) {
        super(p2.w_2.a);
        kind = 0;
        target = viewModel;
    }

    @Override
    public void d(Y1.j_2 context, Throwable throwable) {
        switch (kind) {
            case 0:
                // Even on failure the view model receives SavedEvent, and that happens before the
                // log call.
                MeasureViewModel.handleEvent((MeasureViewModel) target, SimpleMeasureEvent.SavedEvent);
                i1.b_2 logger = B2.a_2.a;
                Object[] args = new Object[0];
                logger.getClass();
                i1.b_2.i(args);
                return;
            default:
                B2.a_2.a.getClass();
                i1.b_2.e();
                Activity activity = (Activity) target;
                // The handler may run off the main thread, so the activity work is posted with
                // runOnUiThread.
                activity.runOnUiThread(new f.a_2(activity, 8));
        }
    }

    public ErrorReportingHandler(MeasurePreviewActivity pa) {
        super(p2.w_2.a);
        kind = 1;
        target = pa;
    }
}
