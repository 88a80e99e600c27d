package com.valtator.voicecaliper.ui.measure

import app.measure.MeasureIntentReader
import app.measure.MeasureViewModel
import app.measure.WoodAddedEvent
import com.valtator.voicecaliper.internal.UnitType
import com.valtator.voicecaliper.internal.Wood
import app.util.ViewUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.util.concurrent.Callable

/*
 * What MeasureActivity asks of its view model and of itself beyond the Java halves: the list of the
 * measure's woods, the last wood, the save, and the binding's lazy inflation.
 */

/** The screen's view binding, inflated and bound on first use by MeasureIntentReader (kind 0). */
@Suppress("UNCHECKED_CAST")
fun <T> MeasureActivity.binding(): Lazy<T> = lazy(MeasureIntentReader(this, 0) as () -> T)

/**
 * The measure's woods, one line each: wood id, species, diameter and length or height, in the
 * units of the form's fields (stored in cm and m, shown in inches and feet for IMPERIAL).
 */
val MeasureViewModel.results: Flow<List<String>>
    get() = measureFlow.map { woods ->
        woods.map {
            val diameter = ViewUtils.round(ViewUtils.convertDiameter(it.diameter, unitType)).shown()
            val length = it.length?.let { length -> ViewUtils.round(ViewUtils.convertLength(length, unitType)).shown() }
            "${it.woodId}   ${it.species}   $diameter   ${length ?: "-"}"
        }
    }

/**
 * Follows the measure's woods and keeps the last one saved (the highest row id) as the one that
 * "cancel" removes.
 */
suspend fun MeasureViewModel.observeMeasure() {
    measureFlow.collect { woods: List<Wood> ->
        val last = woods.maxByOrNull { it.dbId }
        currentId = last?.dbId
        currentWoodId = last?.woodId
    }
}

/**
 * Saves one wood of the measure as a row of `tree` (standing trees, with the height) or `wood`
 * (felled logs, with the length) for the signed-in user or "guest", then tells the screen: the
 * answer names species and diameter, and the next wood id follows a numeric one. The diameter and
 * length are given in the form's units and stored in cm and m: inches and feet are converted for
 * IMPERIAL (as the wood edit dialog does); the answer names the diameter as given.
 */
suspend fun MeasureViewModel.saveMeasurement(
    measureId: String,
    woodId: String,
    length: Double?,
    diameter: Double,
    species: String,
    startTime: Long,
    grade: String,
) {
    val standing = appType.isStanding()
    val imperial = unitType == UnitType.IMPERIAL
    val storedDiameter = if (imperial) diameter * CM_PER_INCH else diameter
    val storedLength = if (imperial) length?.times(M_PER_FOOT) else length
    val wood = Wood(woodId, storedDiameter, storedLength, species, startTime, measureId, registrationManager.registration,
        grade, 0L, standing, unitType)
    val dbId = if (standing) {
        treeDao.database.runInTransaction(Callable { treeDao.insertAdapter.insertAndReturnId(wood.toStandingWood()) })
    } else {
        woodDao.database.runInTransaction(Callable { woodDao.insertAdapter.insertAndReturnId(wood.toLyingWood()) })
    }
    currentId = dbId
    currentWoodId = woodId
    val nextWoodId = woodId.trim().toLongOrNull()?.let { (it + 1).toString() }
    events.emit(WoodAddedEvent(woodId, species, diameter.shown(), nextWoodId))
}

private const val CM_PER_INCH = 2.54
private const val M_PER_FOOT = 0.3048

/** A measured value as it is said: whole numbers without ".0". */
private fun Double.shown(): String = if (this % 1.0 == 0.0) toLong().toString() else toString()
