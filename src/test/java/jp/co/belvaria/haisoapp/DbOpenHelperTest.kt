/*
 * Runs the schema and the DAO layer against a database opened through DbOpenHelper on the
 * Robolectric application. Each test gets a fresh helper and writable database, and the helper is
 * closed afterwards. One test lists the created tables. One writes a plan twice, as a download
 * does, and reads the rows back. One checks how a filter orders rows whose sort column is null.
 */
package jp.co.belvaria.haisoapp

import android.database.sqlite.SQLiteDatabase
import jp.co.belvaria.haisoapp.domain.*
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DbOpenHelperTest {
    private lateinit var helper: DbOpenHelper
    private lateinit var db: SQLiteDatabase

    @Before
    fun setUp() {
        helper = DbOpenHelper(RuntimeEnvironment.getApplication())
        db = helper.writableDatabase
    }

    @After
    fun tearDown() = helper.close()

    @Test
    fun createsEveryTableOfTheSchema() {
        // Excluding names starting with "sqlite" and Android's android_metadata table leaves only
        // the app's own tables in the set.
        val tables = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name NOT LIKE 'sqlite%' AND name<>'android_metadata'", null)
            .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toSet() }
        assertEquals(
            setOf("DdlVersion", "Staff", "Node", "Recipient", "MpPlan", "Slip", "Box", "Dispatch", "Stop", "StopAndSlip",
                "DeliveryEvent", "Inspection", "Delivery", "InspectedSlip", "InspectedBox", "LocationHistory", "LoginUser", "SavedLoginForm"),
            tables
        )
    }

    /** Writes a plan as the plan download does: masters deleted, then everything inserted again. */
    private fun writePlan(slipNo: String) {
        // endTransaction in the finally block commits only if setTransactionSuccessful was
        // reached, so a failed insert leaves the previous plan in place.
        db.beginTransaction()
        try {
            // The test below expects one dispatch, one stop and one box after two writes, so those
            // rows must not survive or be duplicated when these two deletes run before the
            // inserts.
            MpPlanDao.deleteAll(db)
            SlipDao.deleteAll(db)
            SlipDao.insert(db, Slip(slipId = 10, deliveryDate = LocalDate(2026, 1, 2), slipNo = slipNo, hospitalCode = "H1"))
            BoxDao.insert(db, Box(boxId = 100, slipId = 10, boxNo = "000123", itemType1 = 1))
            val plan = MpPlan(planId = 1, deliveryDate = LocalDate(2026, 1, 2), lastCloseAt = LocalDateTime(2026, 1, 1, 17, 0), revision = 1)
            MpPlanDao.insert(db, plan)
            val dispatch = Dispatch(planId = 1, staffId = 7)
            DispatchDao.insert(db, dispatch)
            val stop = Stop(dispatchId = dispatch.dispatchId, nodeId = 3, arrivalTime = "9:00", inspectionType = InspectionType.Delivery, slipCount = 1)
            StopDao.insert(db, stop)
            StopAndSlipDao.insert(db, StopAndSlip(stopId = stop.stopId, slipId = 10))
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    @Test
    fun aPlanIsReplacedByOneWithTheSameIdsAndRowsReadBack() {
        // The two writes differ only in the slip number, so the assertions can tell which write's
        // rows remain.
        writePlan("0000000000001")
        writePlan("0000000000002")

        assertEquals(1, DispatchDao.getCount(db))
        assertEquals(1, StopDao.getCount(db))
        assertEquals(1, BoxDao.getCount(db))
        // The replaced slip keeps id 10, carries the second number and still has its hospital
        // code.
        val slip = SlipDao.getById(db, 10)!!
        assertEquals("0000000000002", slip.slipNo)
        assertEquals("H1", slip.hospitalCode)
        val box = BoxDao.getAll(db).single()
        assertEquals("000123", box.boxNo)
        val stop = StopDao.getAll(db).single()
        assertEquals("9:00", stop.arrivalTime)
        assertEquals(InspectionType.Delivery, stop.inspectionType)
        // The latest delivery date is taken from the plan row written above.
        assertEquals(LocalDate(2026, 1, 2), MpPlanDao.getLatestDeliveryDate(db))

        // A delivery event round trip checks that the date-time and the enum columns read back
        // unchanged.
        val event = DeliveryEvent(deliveryDate = LocalDate(2026, 1, 2), staffId = 7, nodeId = 3,
            occurAt = LocalDateTime(2026, 1, 2, 9, 5), deliveryEventType = DeliveryEventType.Arrival,
            lastSendStatus = DeliveryEventSendStatus.NotSend)
        DeliveryEventDao.insert(db, event)
        val read = DeliveryEventDao.getById(db, event.deliveryEventId)!!
        assertEquals(LocalDateTime(2026, 1, 2, 9, 5), read.occurAt)
        assertEquals(DeliveryEventType.Arrival, read.deliveryEventType)
        assertEquals(DeliveryEventSendStatus.NotSend, read.lastSendStatus)
    }

    @Test
    fun aFilterPutsNullsWhereAskedAndForgetsItsOrdersOnReset() {
        // The local builder makes events that differ only in lastSendAt: one sent at 9:06 and one
        // never sent.
        fun event(lastSendAt: LocalDateTime?) = DeliveryEvent(deliveryDate = LocalDate(2026, 1, 2), staffId = 7, nodeId = 3,
            occurAt = LocalDateTime(2026, 1, 2, 9, 5), deliveryEventType = DeliveryEventType.Arrival, lastSendAt = lastSendAt)
        val sent = event(LocalDateTime(2026, 1, 2, 9, 6)).also { DeliveryEventDao.insert(db, it) }
        val unsent = event(null).also { DeliveryEventDao.insert(db, it) }
        val filter = DeliveryEventFilter()
        // Ascending with nulls last puts the 9:06 event first and the null one after it.
        filter.addOrder("lastSendAt", SortDirection.Asc, NullOrder.Last)
        assertTrue(filter.hasOrders())
        assertEquals(listOf(sent.deliveryEventId, unsent.deliveryEventId), DeliveryEventDao.getAll(db, filter).map { it.deliveryEventId })
        // resetOrders clears the earlier order, so only the descending, nulls-first order applies
        // below, and the null row comes first.
        filter.resetOrders()
        filter.addOrder("lastSendAt", SortDirection.Desc, NullOrder.First)
        assertEquals(listOf(unsent.deliveryEventId, sent.deliveryEventId), DeliveryEventDao.getAll(db, filter).map { it.deliveryEventId })
    }
}
