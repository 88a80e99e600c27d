package app.tuning;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.coroutines.IndexedFlow;
import app.settings.MeasureRepositoryBase;

import org.vosk.android.RecognitionListener;

import java.io.IOException;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import util.FragmentUtils;

import log.Logger;

import logging.LogHolder;

import app.measure.NoopErrorHandler;

import context.ContextProvider;

/**
 * Appends each recognized phrase to the results held in resultsState. samplesFlow and
 * hasResultsFlow both read from that one state.
 */
public final class TuningViewModel2 extends ViewModel implements RecognitionListener {
    public final s2.g_2 hasResultsFlow;
    public final s2.g_2 samplesFlow;
    public final s2.Y_2 resultsState;
    public final s2.L_2 phraseFlow;
    public final MeasureRepositoryBase localStore;
    public final s2.L_2 phraseState;

    public TuningViewModel2(MeasureRepositoryBase measureRepositoryBase, ContextProvider contextProvider, SavedStateHandle savedStateHandle) {
        Intrinsics.checkNotNullParameter(measureRepositoryBase, "localStore");
        Intrinsics.checkNotNullParameter(contextProvider, "contextProvider");
        Intrinsics.checkNotNullParameter(savedStateHandle, "stateHandle");
        this.localStore = measureRepositoryBase;
        this.phraseState = s2.M_2.a(0, 0, 7);
        // phraseFlow is the same object as phraseState, not a separate flow.
        this.phraseFlow = this.phraseState;
        // Starts with empty results, no started sample and recognition not ready.
        this.resultsState = new s2.Y_2(new TuningState(W1.o_2.a, null, false));
        this.samplesFlow = p2.z_2.g(new IndexedFlow(this.resultsState, 7));
        this.hasResultsFlow = p2.z_2.g(new IndexedFlow(this.resultsState, 8));
        // This is null when the saved state has no "phrase_key" entry.
        String phrase = (String) savedStateHandle.get("phrase_key");
        CoroutineScope scope = FragmentUtils.getViewModelScope(this);
        NoopErrorHandler errorHandler = new NoopErrorHandler(2);
        v2.c_2 dispatcher = contextProvider.dispatcher;
        dispatcher.getClass();
        // Runs in the view model scope on the provider's dispatcher with the error handler added,
        // so clearing the view model cancels the load.
        BuildersKt.launch$default(scope,
                FragmentUtils.plus(dispatcher, errorHandler), null,
                new LoadPhraseSuspend(this, phrase, null), 2, null);
    }

    @Override
    public final void onResult(String str) {
        String nonBlankString;
        // Any parsing step that yields null ends the handler and leaves the state untouched.
        if (str == null || (nonBlankString = n2.g_2.o0(str, '{', '}')) == null) {
            return;
        }
        String phrase = (String) W1.m_2.K2(n2.g_2.j0(nonBlankString, new String[]{":"}));
        if (phrase == null || (nonBlankString = n2.g_2.n0(n2.g_2.g0(phrase, "\"", "")).toString()) == null) {
            return;
        }
        if (n2.g_2.a0(nonBlankString)) {
            nonBlankString = null;
        }
        if (nonBlankString == null) {
            return;
        }
        Logger logger = LogHolder.logger;
        "SpeechResult: ".concat(nonBlankString);
        Object[] objArr = new Object[0];
        logger.getClass();
        Logger.d(objArr);

        // This collection is launched separately from the state update below.
        BuildersKt.launch$default(FragmentUtils.getViewModelScope(this), null, null, new CollectContinuation(this, null), 3, null);

        s2.Y_2 g1 = this.resultsState;
        // Rebuilds the state from a freshly read value on each pass until i accepts it. The copy
        // with mask 4 sets results to the new list, resets startedSampleId to null and keeps
        // recognitionReady.
        do {
            Object value = g1.getValue();
            TuningState value2 = (TuningState) value;
            List results = value2.results;
            List list = (List) W1.m_2.N2(FragmentUtils.listOf(nonBlankString), results);
            Object obj = TuningState.copy(value2, list, null, false, 4);
            if (g1.i(value, obj)) {
                break;
            }
        } while (true);
    }

    /**
     * Errors are only logged; the results stay as they were.
     */
    @Override
    public final void onError(Exception iOException) {
        LogHolder.logger.getClass();
        Logger.e();
    }

    /**
     * Partial results are only logged and never change the results.
     */
    @Override
    public final void onPartialResult(String str) {
        Logger logger = LogHolder.logger;
        Object[] objArr = new Object[0];
        logger.getClass();
        Logger.d(objArr);
    }

    @Override
    public final void onTimeout() {
        Logger logger = LogHolder.logger;
        Object[] objArr = new Object[0];
        logger.getClass();
        Logger.log(objArr);
    }
}
