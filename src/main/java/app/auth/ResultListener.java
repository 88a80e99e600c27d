/*
 * Routes both Play services task outcomes to one callback. A success passes the task result
 * straight through. A failure logs, then passes Boolean false, so the callback must cope with
 * either the result or false.
 */
package app.auth;

import log.Logger;
import logging.LogHolder;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

public final class ResultListener implements OnSuccessListener, OnFailureListener {
    // Variant tag; every variant handles results the same way.
    public final int kind;
    public final Function1 callback;

    public ResultListener(int kind, Function1 function1) {
        this.kind = kind;
        this.callback = function1;
    }

    @Override
    public final void onSuccess(Object obj) {
        this.callback.invoke(obj);
    }

    @Override
    public final void onFailure(Exception exc) {
        Logger logger = LogHolder.INSTANCE;
        Object[] objArr = new Object[0];
        logger.getClass();
        Logger.logFailure(objArr);
        // The exception is not handed on; the callback only ever sees false for a failure.
        this.callback.invoke(Boolean.valueOf(false));
    }
}
