/*
 * View model that turns the saved measure id into a live list of woods for the preview screen. The
 * constructor picks the standing or lying DAO by app type and asks it for that measure's woods for
 * the current user id. It wraps the resulting flow in a WoodFlowCollector of matching kind and
 * turns that into a StateFlow held in the view model scope. The app type and both DAOs stay as
 * fields so the save and delete jobs can reach them.
 */
package app.measurepreview;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.auth.RegistrationManager;
import app.auth.SubscriptionRepository;

import com.valtator.voicecaliper.internal.AppType;
import com.valtator.voicecaliper.internal.UnitType;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.flow.FlowKt;
import app.db.dao.TreeDao;
import app.db.dao.WoodDaoImpl;
import flows.SharingStartedPolicies;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import kotlin.NoWhenBranchMatchedException;
import context.ContextProvider;
import kotlinx.coroutines.flow.Flow;

public final class MeasurePreviewViewModel extends ViewModel {
    public final AppType appType;
    public final UnitType unitType;
    public final WoodDaoImpl lyingRepository;
    public final TreeDao standingRepository;
    public final ContextProvider contextProvider;
    /**
     * Holds the empty list until the first mapped emission arrives; when upstream runs is set by
     * SharingStartedPolicies.defaultPolicy.
     */
    public final StateFlow measureState;

    public MeasurePreviewViewModel(SavedStateHandle savedStateHandle, AppType appType, UnitType unitType,
            WoodDaoImpl lyingRepository, TreeDao standingRepository, ContextProvider contextProvider,
            RegistrationManager registrationManager) {
        super();
        this.appType = appType;
        this.unitType = unitType;
        this.lyingRepository = lyingRepository;
        this.standingRepository = standingRepository;
        this.contextProvider = contextProvider;
        WoodFlowCollector flowCollector;
        // Only STANDING and LYING are handled; any other value throws
        // NoWhenBranchMatchedException.
        switch (appType) {
            case STANDING: {
                Object measureId = savedStateHandle.get("measure_id");
                // The "measure_id" entry must be in the saved state; if it is null this throws
                // before any query is built.
                Intrinsics.checkNotNull(measureId);
                // Requires the SubscriptionRepository implementation; any other implementation
                // fails this cast.
                Flow measureFlow = standingRepository.getWoodsByMeasure((String) measureId,
                        ((SubscriptionRepository) registrationManager).getUserId());
                // Kind 0 is passed on to the WoodListMapper for the standing source; the lying
                // branch uses 1.
                flowCollector = new WoodFlowCollector(measureFlow, this, 0);
                break;
            }
            case LYING: {
                Object measureId = savedStateHandle.get("measure_id");
                Intrinsics.checkNotNull(measureId);
                Flow measureFlow = lyingRepository.getWoodsByMeasure((String) measureId,
                        ((SubscriptionRepository) registrationManager).getUserId());
                flowCollector = new WoodFlowCollector(measureFlow, this, 1);
                break;
            }
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Collection runs in the view model scope, so the DAO query stops when that scope is
        // cancelled as the view model is cleared.
        this.measureState = FlowKt.stateIn(flowCollector, ViewModelKt.getViewModelScope(this),
                SharingStartedPolicies.defaultPolicy, EmptyList.INSTANCE);
    }
}
