/*
 * Builds the stop rows for the logged-in staff member on the selected delivery date. doReloadPage
 * runs on a loading dialog task and reads stops that have slips. distinctStops drops duplicates
 * per node, toListItem turns each remaining stop into a StopListItem, and the rows are sorted by
 * scheduled time counted from the day's origin hour. toListItem pairs each stop with recorded
 * arrival and departure events, and formatLocalDateTime renders the chosen event times.
 */
package jp.co.belvaria.haisoapp.viewmodels.shared

import java.time.format.DateTimeFormatter
import jp.co.belvaria.haisoapp.DAY_ORIGIN_HOUR
import jp.co.belvaria.haisoapp.app
import jp.co.belvaria.haisoapp.Util
import jp.co.belvaria.haisoapp.domain.DeliveryEventDao
import jp.co.belvaria.haisoapp.domain.DeliveryEventFilter
import jp.co.belvaria.haisoapp.domain.DeliveryEventType
import jp.co.belvaria.haisoapp.domain.InspectionType
import jp.co.belvaria.haisoapp.domain.NodeType
import jp.co.belvaria.haisoapp.domain.Op
import jp.co.belvaria.haisoapp.domain.Stop
import jp.co.belvaria.haisoapp.domain.StopDao
import jp.co.belvaria.haisoapp.domain.StopFilter
import jp.co.belvaria.haisoapp.viewmodels.LoadingTask
import jp.co.belvaria.haisoapp.viewmodels.Navi
import kotlin.comparisons.compareBy
import kotlin.math.absoluteValue
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toJavaLocalDateTime

open class StopListItemsLoader : ListItemsLoader<StopListItem>() {

    /**
     * Without a logged-in staff ID or a delivery date the list is emptied rather than queried, so
     * both branches leave totalCount and items set.
     */
    override suspend fun doReloadPage(navi: Navi, pageIndex: Int) {
        navi.showLoadingDialog(LoadingTask {
            val staffId = navi.loginUser.value?.staffId
            val deliveryDate = navi.deliveryDate.value
            if (staffId != null && deliveryDate != null) {
                val db = app.dbOpenHelper.readableDatabase
                val stopFilter = StopFilter().apply {
                    addStaffIdFilter(Op.Equal, staffId)
                    addDeliveryDateFilter(Op.Equal, deliveryDate)
                    // Only stops with at least one slip are listed.
                    addSlipCountFilter(Op.GreaterThan, 0)
                }
                val allStops = StopDao.getAll(db!!, stopFilter)
                // Deduplication runs before toListItem so that its same-node count sees only the
                // stops that were kept.
                val distinctStops = distinctStops(allStops)
                val stopListItems = distinctStops.map { toListItem(it, distinctStops) }.sortedWith(
                    compareBy(
                        {
                            // First key: rows whose sort time is missing or unparsable sort after
                            // all timed rows, because false orders before true.
                            Util.getLocalTimeFromHHMMString(it.timeForSort) == null
                        },
                        {
                            // 18時より前の時刻は翌日扱いとし、18:00起点の順に並べる
                            val time = Util.getLocalTimeFromHHMMString(it.timeForSort)
                            time?.let {
                                val afterMidnight = time.hour * 60 + time.minute
                                // If 02:30 is before DAY_ORIGIN_HOUR it becomes 150 + 1440 = 1590
                                // minutes, so it follows every time at or after that hour, which
                                // keeps its plain 0..1439 value.
                                if (time.hour < DAY_ORIGIN_HOUR) (afterMidnight + 24 * 60) else (afterMidnight)
                            } ?: Int.MAX_VALUE
                        }
                    )
                )

                totalCount = stopListItems.count()
                items = stopListItems
            }
            else {
                totalCount = 0
                items = listOf()
            }
        })
    }

    /**
     * Keeps a stop unless an already kept stop at the same node has the same key times, and drops
     * stops without a nodeId. The key follows the node type: departure for shipping locations and
     * loading depots, arrival for other depots and handover points, and arrival plus delivery time
     * for hospitals. Input order decides which duplicate survives.
     */
    private fun distinctStops(stops: List<Stop>): List<Stop> {
        val distinctStops = mutableListOf<Stop>()
        // Kept stops grouped by nodeId; each candidate is compared only against its own node's
        // group.
        val distinctStopHistoriesWithNodeId = mutableMapOf<Int, ArrayList<Stop>>()
        stops.forEach { stop ->
            stop.nodeId?.let { nodeId ->
                val stopHistoriesWithNodeId = distinctStopHistoriesWithNodeId[nodeId] ?: arrayListOf()
                // all() on an empty group is true, so the first stop at a node is kept. For node
                // types outside the when, the match is false and the stop is kept. For example,
                // two hospital stops at one node, both arriving at 10:00 with the same delivery
                // time, keep only the first.
                val isDistinct = stopHistoriesWithNodeId.all { stopHistory ->
                    when (stop.nodeType) {
                        NodeType.ShippingLocation -> stopHistory.departureTime == stop.departureTime
                        NodeType.Depot -> if (stop.inspectionType == InspectionType.Loading) {
                            stopHistory.departureTime == stop.departureTime
                        } else {
                            stopHistory.arrivalTime == stop.arrivalTime
                        }
                        NodeType.Hospital -> stopHistory.arrivalTime == stop.arrivalTime && stopHistory.deliveryTime == stop.deliveryTime
                        NodeType.HandoverPoint -> stopHistory.arrivalTime == stop.arrivalTime
                        else -> false
                    }.not()
                }
                if (isDistinct) {
                    distinctStops.add(stop)
                    distinctStopHistoriesWithNodeId.getOrPut(nodeId) { arrayListOf() }.add(stop)
                }
            }
        }
        return distinctStops
    }

    /**
     * Looks up delivery events by the stop's staff, date and node. allStops is the deduplicated
     * list and is used to tell whether other stops share the node.
     */
    private fun toListItem(stop: Stop, allStops: List<Stop>): StopListItem {
        val db = app.dbOpenHelper.readableDatabase
        // This is the same choice as StopListItem.time, so rows sort by the time they display.
        val timeForSort = if (stop.inspectionType == InspectionType.Loading) {
            stop.departureTime
        } else {
            stop.arrivalTime
        }
        val deliveryEventFilter = DeliveryEventFilter().apply {
            addStaffIdFilter(Op.Equal, stop.staffId)
            addDeliveryDateFilter(Op.Equal, stop.deliveryDate)
            addNodeIdFilter(Op.Equal, stop.nodeId)
        }
        val deliveryEvents = DeliveryEventDao.getAll(db!!, deliveryEventFilter)
        if (deliveryEvents.isEmpty()) {
            return StopListItem(
                stop = stop,
                actualArrivalTime = null,
                actualDepartureTime = null,
                timeForSort = timeForSort,
            )
        }
        val stopsWithSameNode = allStops.filter { it ->
            it.nodeId == stop.nodeId
        }
        // A stop that is alone at its node takes the latest arrival event and the latest departure
        // event; either stays null when no event of that type exists.
        return if (stopsWithSameNode.count() == 1) {
            val maxArrivalTime = deliveryEvents.filter {
                it.deliveryEventType == DeliveryEventType.Arrival
            }.maxOfOrNull {
                it.occurAt!!
            }
            val arrivalTime = formatLocalDateTime(maxArrivalTime, DeliveryEventType.Arrival)

            val maxDepartureTime = deliveryEvents.filter {
                it.deliveryEventType == DeliveryEventType.Departure
            }.maxOfOrNull {
                it.occurAt!!
            }
            val departureTime = formatLocalDateTime(maxDepartureTime, DeliveryEventType.Departure)
            return StopListItem(
                stop = stop,
                actualArrivalTime = arrivalTime,
                actualDepartureTime = departureTime,
                timeForSort = timeForSort,
            )
        }
        else {
            // Several stops share the node, so events are matched by closeness to this stop's
            // scheduled arrival. Loading stops use arrivalTime here too, and an unparsable
            // arrivalTime leaves both actual times null.
            val timeSchedule = Util.getLocalTimeFromHHMMString(stop.arrivalTime) ?: return StopListItem(
                stop = stop,
                actualArrivalTime = null,
                actualDepartureTime = null,
                timeForSort = timeForSort,
            )
            // The scheduled time is placed on the date of the first event and converted with the
            // device time zone, the same zone used for the events below.
            var scheduledLdt = LocalDateTime(
                deliveryEvents[0].occurAt!!.year,
                deliveryEvents[0].occurAt!!.month,
                deliveryEvents[0].occurAt!!.dayOfMonth,
                timeSchedule.hour,
                timeSchedule.minute
            )
            val timeZone = TimeZone.currentSystemDefault()
            var scheduledInstant = scheduledLdt.toInstant(timeZone)

            var nearestArrivalTime: LocalDateTime? = null
            var neighborDiffOfArrival = Long.MAX_VALUE
            val arrivalEvents = deliveryEvents.filter {
                it.deliveryEventType == DeliveryEventType.Arrival
            }
            arrivalEvents.forEach { it ->
                val arrivalTime = it.occurAt!!
                val arrivalInstant = arrivalTime.toInstant(timeZone)
                // The gap is a circular distance on a 24-hour clock. For a scheduled 23:50 and an
                // event at 00:10 on the same date, raw is 1420 and min(1420, 20) gives 20, so the
                // calendar date does not matter.
                val rawDiff = (arrivalInstant - scheduledInstant).inWholeMinutes.absoluteValue % (24 * 60)
                val diff = minOf(rawDiff, 24 * 60 - rawDiff)
                // The strict comparison keeps the earlier event in list order when two events are
                // equally close.
                if (neighborDiffOfArrival > diff) {
                    neighborDiffOfArrival = diff
                    nearestArrivalTime = arrivalTime
                }
            }
            val arrivalTime = formatLocalDateTime(nearestArrivalTime, DeliveryEventType.Arrival)

            var nearestDepartureTime: LocalDateTime? = null
            var neighborDiffOfDeparture = Long.MAX_VALUE
            val departureEvents = deliveryEvents.filter {
                it.deliveryEventType == DeliveryEventType.Departure
            }
            departureEvents.forEach {
                val departureTime = it.occurAt!!
                val departureInstant = departureTime.toInstant(timeZone)
                // Departures are measured against the same scheduled arrival instant, with the
                // same folding.
                val rawDiff = (departureInstant - scheduledInstant).inWholeMinutes.absoluteValue % (24 * 60)
                val diff = minOf(rawDiff, 24 * 60 - rawDiff)
                if (neighborDiffOfDeparture > diff) {
                    neighborDiffOfDeparture = diff
                    nearestDepartureTime = departureTime
                }
            }
            val departureTime = formatLocalDateTime(nearestDepartureTime, DeliveryEventType.Departure)
            return StopListItem(
                stop = stop,
                actualArrivalTime = arrivalTime,
                actualDepartureTime = departureTime,
                timeForSort = timeForSort,
            )
        }
    }

    /**
     * Formats the time as HH:mm plus the arrival or departure suffix also used by
     * StopListItem.time; an arrival at 09:05 gives "09:05着". Other event types get no suffix, and
     * null input returns null.
     */
    private fun formatLocalDateTime(ldt: LocalDateTime?, deliveryEventType: DeliveryEventType): String? {
        if (ldt === null) return null
        val pattern = "HH:mm"
        val dtf = DateTimeFormatter.ofPattern(pattern)
        return ldt.toJavaLocalDateTime().format(dtf) + when(deliveryEventType) {
            DeliveryEventType.Arrival -> "着"
            DeliveryEventType.Departure -> "発"
            else -> ""
        }
    }
}
