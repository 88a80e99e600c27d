/*
 * View model for tuning one phrase by speech. Recognized phrases are appended to a TuningState
 * held in resultsState, and the sample list and has-results flag are exposed as flows derived from
 * it. On creation it reads the phrase from the saved state and launches a loading coroutine with
 * it on the context provider's dispatcher. Speech callbacks arrive through SpeechListener, and
 * both onSpeechResult and onRecognizerReady update resultsState with a compare-and-set loop, so a
 * concurrent update is retried rather than overwritten.
 */
package app.tuning;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.coroutines.IndexedFlow;
import app.settings.MeasureRepositoryBase;

import app.speech.SpeechListener;

import java.io.IOException;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import androidx.lifecycle.ViewModelKt;

import app.log.Logger;

import logging.LogHolder;

import app.measure.NoopErrorHandler;

import context.ContextProvider;

public final class TuningViewModel extends ViewModel implements SpeechListener {
    public final Flow hasResultsFlow;
    public final Flow samplesFlow;
    public final MutableStateFlow resultsState;
    public final MutableSharedFlow phraseFlow;
    public final MeasureRepositoryBase localStore;
    public final MutableSharedFlow phraseState;
    /** The phrase being tuned ("phrase_key"), null when the screen was opened without one. */
    public final String phrase;

    public TuningViewModel(MeasureRepositoryBase measureRepositoryBase, ContextProvider contextProvider, SavedStateHandle savedStateHandle) {
        Intrinsics.checkNotNullParameter(measureRepositoryBase, "localStore");
        Intrinsics.checkNotNullParameter(contextProvider, "contextProvider");
        Intrinsics.checkNotNullParameter(savedStateHandle, "stateHandle");
        this.localStore = measureRepositoryBase;
        // With no replay and no buffer, an emit suspends until every current subscriber takes the
        // value, and a value emitted with no subscribers is dropped; phraseFlow is this same
        // object under a second name.
        this.phraseState = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.phraseFlow = this.phraseState;
        // The state starts with no results, no started sample and the recognizer not ready.
        this.resultsState = StateFlowKt.MutableStateFlow(new TuningState(CollectionsKt.emptyList(), null, false));
        // distinctUntilChanged passes on only values that differ from the previous one, so a state
        // change that leaves the derived value equal does not re-emit it.
        this.samplesFlow = FlowKt.distinctUntilChanged(new IndexedFlow(this.resultsState, 7));
        this.hasResultsFlow = FlowKt.distinctUntilChanged(new IndexedFlow(this.resultsState, 8));
        String phrase = (String) savedStateHandle.get("phrase_key");
        this.phrase = phrase;
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        NoopErrorHandler errorHandler = new NoopErrorHandler(2);
        CoroutineDispatcher dispatcher = contextProvider.dispatcher;
        dispatcher.getClass();
        // The load runs in the view-model scope, so it is cancelled when the view model is
        // cleared.
        BuildersKt.launch(scope,
                dispatcher.plus(errorHandler), CoroutineStart.DEFAULT,
                new LoadPhraseSuspend(this, phrase, null));
    }

    @Override
    public final void onSpeechResult(String str) {
        String nonBlankString;
        // For example, {"text" : "oak"} loses its outer braces; splitting on ':' keeps the last
        // piece, "oak" with a leading space; removing quotes and trimming leaves oak. Input
        // without a colon keeps the whole string. A null input, or one that is blank after these
        // steps, returns without any change.
        if (str == null || (nonBlankString = StringsKt.trim(str, '{', '}')) == null) {
            return;
        }
        String phrase = (String) CollectionsKt.lastOrNull(StringsKt.split(nonBlankString, new String[]{":"}, false, 0));
        if (phrase == null || (nonBlankString = StringsKt.trim((CharSequence) StringsKt.replace(phrase, "\"", "", false)).toString()) == null) {
            return;
        }
        if (StringsKt.isBlank(nonBlankString)) {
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

        // A collecting coroutine is launched for each accepted result, before the state update
        // below.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CollectContinuation(this, null));

        MutableStateFlow g1 = this.resultsState;
        // This appends the phrase to the results. Mask 4 keeps the readiness flag, while
        // startedSampleId is replaced by null, so a new result clears the started sample. The loop
        // retries when another update changes the state between the read and compareAndSet.
        do {
            Object value = g1.getValue();
            TuningState value2 = (TuningState) value;
            List results = value2.results;
            List list = CollectionsKt.plus((Collection) results, (Iterable) CollectionsKt.listOf(nonBlankString));
            Object obj = TuningState.copy(value2, list, null, false, 4);
            if (g1.compareAndSet(value, obj)) {
                break;
            }
        } while (true);
    }

    /**
     * Marks the recognizer ready (TuningActivity calls this once its recorder is made), which
     * enables the next free sample row; results and the started sample are kept.
     */
    public final void onRecognizerReady() {
        MutableStateFlow state = this.resultsState;
        Object value;
        do {
            value = state.getValue();
        } while (!state.compareAndSet(value, TuningState.copy((TuningState) value, null, null, true, 3)));
    }

    @Override
    public final void onError(IOException iOException) {
        // Errors are only logged, and the state is left as it was.
        LogHolder.logger.getClass();
        Logger.e();
    }

    @Override
    public final void onPartialResult(String str) {
        // Partial results are only logged, never added to the results list.
        Logger logger = LogHolder.logger;
        Object[] objArr = new Object[0];
        logger.getClass();
        Logger.d(objArr);
    }

    @Override
    public final void onListeningStarted() {
        Logger logger = LogHolder.logger;
        Object[] objArr = new Object[0];
        logger.getClass();
        Logger.log(objArr);
    }
}
