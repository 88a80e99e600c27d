package app.ui.more

import app.auth.RegistrationManager
import app.auth.SubscriptionRepository
import app.db.dao.TreeDao
import app.db.dao.WoodDaoImpl
import com.valtator.voicecaliper.internal.AppType
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * Подписывается на список ID измерений текущего пользователя
 * для выбранного [AppType] и передаёт полученные списки в collector.
 */
internal class MeasureIdsLoader(
    private val treeDao: TreeDao,
    private val source: SubscriptionRepository,
    private val woodDao: WoodDaoImpl
) : suspend (FlowCollector<List<String>>, AppType) -> Unit {
    /** The form HistoryViewModel builds (the continuation is unused; the manager is the SubscriptionRepository). */
    constructor(completion: Continuation<*>?, treeDao: TreeDao, source: RegistrationManager, woodDao: WoodDaoImpl) :
            this(treeDao, source as SubscriptionRepository, woodDao)

    override suspend fun invoke(
        collector: FlowCollector<List<String>>,
        type: AppType
    ) {
        // STANDING ids come from TreeDao and LYING ids from WoodDaoImpl. The user id is read once,
        // when collection starts, so a user change needs a new call. This suspends for as long as
        // the flow emits.
        when (type) {
            AppType.STANDING -> treeDao.getMeasureIds(source.currentUserId()).collect(collector)
            AppType.LYING -> woodDao.getMeasureIds(source.currentUserId()).collect(collector)
        }

    }
}
