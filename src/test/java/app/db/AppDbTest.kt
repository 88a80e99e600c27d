/*
 * Robolectric tests of the Room database that TestAppDb builds. Rows are written inside
 * inTransaction through the DAOs' insert, update and delete adapters, then read back with first()
 * on the query flows. Logs and standing trees sit in two tables whose queries filter by measure id
 * and user id. The tests check that filtering, the per-user measure id lists, a flow's fresh
 * emission after an insert, and adding, renaming and deleting quality classes and species. A new
 * database is opened before each test and closed after it.
 */
package app.db

import androidx.room.SharedSQLiteStatement
import app.db.TestAppDb.inTransaction
import app.db.dao.QualityClassDaoImpl
import app.db.dao.SpeciesDaoImpl
import app.db.dao.WoodDaoImpl
import com.valtator.voicecaliper.internal.UnitType
import com.valtator.voicecaliper.internal.Wood
import com.valtator.voicecaliper.internal.db.AppDb
import com.valtator.voicecaliper.internal.db.CustomSpecies
import com.valtator.voicecaliper.internal.db.QualityClass
import com.valtator.voicecaliper.internal.db.WoodLying
import com.valtator.voicecaliper.internal.db.WoodStanding
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.produceIn
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppDbTest {
    private lateinit var db: AppDb

    @Before
    fun open() {
        db = TestAppDb.build(RuntimeEnvironment.getApplication())
    }

    @After
    fun close() = db.close()

    /**
     * Rows differ only in ids; the final 0 is the row id, which the database replaces on insert.
     */
    private fun log(woodId: String, measureId: String, userId: String) =
        WoodLying(woodId, 30.0, 4.0, "Pine", 100, measureId, userId, "A", 0)

    private fun tree(woodId: String, measureId: String, userId: String) =
        WoodStanding(woodId, 25.0, 18.0, "Spruce", 100, measureId, userId, "B", 0)

    @Test
    fun woodsAreListedByMeasureAndUserAndTheFlowFollowsChanges() = runBlocking {
        val woods = db.woodDao() as WoodDaoImpl
        val trees = db.treeDao()
        inTransaction(db) {
            woods.insertAdapter.insert(log("1", "A", "uid"))
            woods.insertAdapter.insert(log("2", "A", "uid"))
            woods.insertAdapter.insert(log("3", "B", "uid"))
            woods.insertAdapter.insert(log("4", "A", "guest"))
            trees.insertAdapter.insert(tree("5", "A", "uid"))
        }
        // Log 4 shares measure A but belongs to guest, and tree 5 lies in the other table, so
        // neither is listed for A and uid.
        assertEquals(listOf("1", "2"), woods.getWoodsByMeasure("A", "uid").first().map { it.woodId })
        assertEquals(listOf("3"), woods.getWoodsByMeasure("B", "uid").first().map { it.woodId })
        assertEquals(listOf("4"), woods.getWoodsByMeasure("A", "guest").first().map { it.woodId })

        // produceIn collects the flow into a channel in this runBlocking scope, so each emission
        // can be awaited in turn; the first holds the current rows.
        val emissions = trees.getWoodsByMeasure("A", "uid").produceIn(this)
        assertEquals(listOf("5"), emissions.receive().map { it.woodId })
        inTransaction(db) { trees.insertAdapter.insert(tree("6", "A", "uid")) }
        // The insert made while collecting causes a new emission with both trees. withTimeout
        // fails the test after 5 seconds instead of letting it hang.
        assertEquals(listOf("5", "6"), withTimeout(5000) { emissions.receive() }.map { it.woodId })
        // Ends the collection, otherwise runBlocking would never return.
        emissions.cancel()
    }

    @Test
    fun aWoodIsUpdatedAndDeletedInEitherTable() = runBlocking {
        val woods = db.woodDao() as WoodDaoImpl
        val trees = db.treeDao()
        inTransaction(db) {
            woods.insertAdapter.insert(log("1", "A", "uid"))
            woods.insertAdapter.insert(log("2", "A", "uid"))
            trees.insertAdapter.insert(tree("3", "A", "uid"))
        }
        // Read back to learn the dbId assigned on insert, which the delete below binds.
        val log = Wood.fromLying(woods.getWoodsByMeasure("A", "uid").first()[0], UnitType.SI)
        val tree = Wood.fromStanding(trees.getWoodsByMeasure("A", "uid").first()[0], UnitType.SI)
        assertFalse(log.isStanding)
        assertTrue(tree.isStanding)

        // As WoodSaveJob saves an edited wood.
        val editedLog = log.copy(diameter = 40.0, length = null, species = "Birch")
        // The copies keep their dbId, so the update adapters rewrite the same rows. The null
        // length checks that a cleared value is stored as null.
        val editedTree = tree.copy(length = 21.5, quality = "C")
        inTransaction(db) {
            woods.updateAdapter.handle(editedLog.toLyingWood())
            trees.updateAdapter.handle(editedTree.toStandingWood())
        }
        // The untouched second log is expected with row id 2, the key it got as the second row
        // inserted.
        assertEquals(listOf(editedLog.toLyingWood(), log("2", "A", "uid").copyId(2)),
            woods.getWoodsByMeasure("A", "uid").first())
        assertEquals(listOf(editedTree.toStandingWood()), trees.getWoodsByMeasure("A", "uid").first())

        // As WoodDeleteJob deletes a wood.
        inTransaction(db) {
            delete(woods.deleteAdapter, log.dbId)
            delete(trees.deleteAdapter, tree.dbId)
        }
        assertEquals(listOf("2"), woods.getWoodsByMeasure("A", "uid").first().map { it.woodId })
        assertTrue(trees.getWoodsByMeasure("A", "uid").first().isEmpty())
    }

    private fun WoodLying.copyId(id: Long) =
        WoodLying(woodId, diameter, length, species, measureTimestampSec, measureId, userId, quality, id)

    /**
     * Acquires the shared statement, binds the row id to its single parameter and runs it. Release
     * in finally hands the statement back even if the delete throws.
     */
    private fun delete(statement: SharedSQLiteStatement, dbId: Long) {
        val sqlite = statement.acquire()
        sqlite.bindLong(1, dbId)
        try {
            sqlite.executeUpdateDelete()
        } finally {
            statement.release(sqlite)
        }
    }

    @Test
    fun theMeasureIdsOfAUserAreListedOncePerTable() = runBlocking {
        inTransaction(db) {
            (db.woodDao() as WoodDaoImpl).insertAdapter.insert(log("1", "A", "uid"))
            (db.woodDao() as WoodDaoImpl).insertAdapter.insert(log("2", "A", "uid"))
            (db.woodDao() as WoodDaoImpl).insertAdapter.insert(log("3", "B", "uid"))
            (db.woodDao() as WoodDaoImpl).insertAdapter.insert(log("4", "C", "guest"))
            db.treeDao().insertAdapter.insert(tree("5", "T", "uid"))
        }
        // Logs 1 and 2 share A, yet A is listed once. Guest's C and the tree table's T stay out of
        // this list.
        assertEquals(listOf("A", "B"), (db.woodDao() as WoodDaoImpl).getMeasureIds("uid").first())
        assertEquals(listOf("C"), (db.woodDao() as WoodDaoImpl).getMeasureIds("guest").first())
        assertEquals(listOf("T"), db.treeDao().getMeasureIds("uid").first())
    }

    @Test
    fun aQualityClassIsAddedRenamedAndDeleted() = runBlocking {
        val dao = db.qualityClassDao() as QualityClassDaoImpl
        // Inserted with id 0; single() then reads the one stored row to learn its real id, which
        // the rename and delete use.
        inTransaction(db) { dao.insertAdapter.insert(QualityClass("I", 0)) }
        val added = db.qualityClassDao().getAllQualityClasses().first().single()
        assertEquals("I", added.name)
        inTransaction(db) { dao.updateAdapter.handle(QualityClass("II", added.id)) }
        // The update kept the id and replaced the name, leaving one row.
        assertEquals(listOf(QualityClass("II", added.id)), db.qualityClassDao().getAllQualityClasses().first())
        inTransaction(db) { dao.deleteAdapter.handle(QualityClass("II", added.id)) }
        assertTrue(db.qualityClassDao().getAllQualityClasses().first().isEmpty())
    }

    @Test
    fun aSpeciesIsAddedRenamedAndDeleted() = runBlocking {
        val dao = db.speciesDao() as SpeciesDaoImpl
        inTransaction(db) { dao.insertAdapter.insert(CustomSpecies("Larch", 0)) }
        val added = db.speciesDao().getAllSpecies().first().single()
        assertEquals("Larch", added.name)
        inTransaction(db) { dao.updateAdapter.handle(CustomSpecies("Alder", added.id)) }
        assertEquals(listOf(CustomSpecies("Alder", added.id)), db.speciesDao().getAllSpecies().first())
        inTransaction(db) { dao.deleteAdapter.handle(CustomSpecies("Alder", added.id)) }
        // Deleting by the stored row leaves the species table empty again.
        assertTrue(db.speciesDao().getAllSpecies().first().isEmpty())
    }
}
