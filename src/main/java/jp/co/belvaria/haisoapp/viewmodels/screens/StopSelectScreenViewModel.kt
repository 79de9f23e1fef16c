/*
 * Lets the user pick a delivery node from a stop list or a node list, or by locating the nearest
 * one, and stores the confirmed id in selectedNodeId before popping the screen. Stop taps, node
 * taps and a nearest stop found by the scan all go through confirmSelectedNode and then
 * confirmIsNextNode, which compares the choice with the first stop that has no actual times.
 * onViewCreated must run first so that an empty first stop reload can switch selectMineOnly off.
 * findNearestNode gets a location fix, then either pushes the node search screen or scans the
 * loaded stops for the closest one.
 */
package jp.co.belvaria.haisoapp.viewmodels.screens

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import jp.co.belvaria.haisoapp.LocationService
import jp.co.belvaria.haisoapp.Util
import jp.co.belvaria.haisoapp.domain.Stop
import jp.co.belvaria.haisoapp.viewmodels.LoadingTask
import jp.co.belvaria.haisoapp.viewmodels.Navi
import jp.co.belvaria.haisoapp.viewmodels.Screen
import jp.co.belvaria.haisoapp.viewmodels.dialogs.ConfirmDialogContent
import jp.co.belvaria.haisoapp.viewmodels.screens.abstraction.IStopSelectScreenViewModel
import jp.co.belvaria.haisoapp.viewmodels.shared.NodeFindForm
import jp.co.belvaria.haisoapp.viewmodels.shared.NodeListItem
import jp.co.belvaria.haisoapp.viewmodels.shared.NodeListItemsLoader
import jp.co.belvaria.haisoapp.viewmodels.shared.StopListItem
import jp.co.belvaria.haisoapp.viewmodels.shared.StopListItemsLoader
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

class StopSelectScreenViewModel(navi: Navi): AbstractScreenViewModel(navi), IStopSelectScreenViewModel {

    /**
     * Within this class it is assigned only right before navi.pop(), so it stays null if every
     * dialog is cancelled.
     */
    override var selectedNodeId: Int? = null

    /**
     * Starts true; findNearestNode reads it to choose between the node search screen and the local
     * stop scan.
     */
    override val selectMineOnly = MutableLiveData(true)
    override val stopListItemsLoader = StopListItemsLoader()
    override val nodeListItemsLoader = NodeListItemsLoader(NodeFindForm())

    override fun onViewCreated() {
        viewModelScope.launch {
            stopListItemsLoader.reloaded.collect {
                // Switches the filter off at most once, on an empty reload seen while
                // isStopListLoaded is still false.
                if (!isStopListLoaded && stopListItemsLoader.totalCount == 0) {
                    selectMineOnly.value = false
                    isStopListLoaded = true
                }
            }
        }
    }

    private var isStopListLoaded = false

    // First stop that has neither an actual arrival nor an actual departure time yet
    private val nextStop get() = stopListItemsLoader.items.firstOrNull { it.actualArrivalTime == null && it.actualDepartureTime == null }
    override fun setSelectMineOnly(value: Boolean) {
        selectMineOnly.value = value
    }

    override fun onStopSelected(item: StopListItem) {
        confirmSelectedNode(item.stop.nodeId, item.stop.nodeName)
    }

    override fun onNodeSelected(item: NodeListItem) {
        confirmSelectedNode(item.node.nodeId, item.node.nodeName)
    }

    /**
     * First confirmation step; the callback clears confirmDialogContent before acting, so the
     * dialog closes on both answers.
     */
    private fun confirmSelectedNode(nodeId: Int?, nodeName: String?) {
        val message = "「${nodeName?.trim()}」でよろしいですか？"
        confirmDialogContent.value = ConfirmDialogContent(
            { isOk ->
                confirmDialogContent.value = null
                if (isOk) {
                    confirmIsNextNode(nodeId, nodeName)
                }
            },
            message
        )
    }

    private fun confirmIsNextNode(nodeId: Int?, nodeName: String?) {
        // Passes straight through when nextStop is null (every loaded stop has an actual time) or
        // the node matches it; e.g. next stop node 5, chosen 5 pops at once, chosen 7 shows a
        // second dialog naming both.
        if (nextStop == null || nodeId == nextStop?.stop?.nodeId) {
            selectedNodeId = nodeId
            navi.pop()
        } else {
            val message = buildString {
                append("選択した配送場所は、次の配送予定場所と異なる可能性があります。よろしいですか？\n")
                append("選択：「${nodeName?.trim()}」\n")
                append("予定：「${nextStop?.stop?.nodeName?.trim()}」")
            }
            confirmDialogContent.value = ConfirmDialogContent(
                { isOk ->
                    confirmDialogContent.value = null
                    if (isOk) {
                        selectedNodeId = nodeId
                        navi.pop()
                    }
                },
                message
            )
        }
    }
    override fun findNearestNode() {
        navi.disableHardwareEvents {
            // Fails when LocationService.instance is null or no fix arrives within 10 seconds,
            // because withTimeout throws.
            val locationTask = LoadingTask {
                LocationService.instance
                    ?.let { withTimeout(10000L) { it.getCurrentLocation() } }
                    ?: throw RuntimeException("現在位置を測位できません。")
            }

            // Stops here when showLoadingDialog returns false; the !! below relies on a true
            // return meaning the result is set.
            if (!navi.showLoadingDialog(locationTask)) return@disableHardwareEvents
            val location = locationTask.result!!

            // A null value counts as not true, so it also leads to the node search screen.
            if (selectMineOnly.value != true) {
                // The callback stores the picked id and pops directly, skipping both confirmation
                // dialogs.
                navi.push(
                    Screen.NodeSearch,
                    NodeSearchSelectScreenArgument(
                        location,
                        stopListItemsLoader.totalCount > 0,
                        nextStop
                    ) {
                        selectedNodeId = it
                        navi.pop()
                    }
                )
                return@disableHardwareEvents
            }

            val task = LoadingTask {
                var minStop: Stop? = null
                // MAX_VALUE lets the first in-range stop win; e.g. distances 0.4, 1.2 and 0.3 km
                // pick the 0.3 km stop.
                var minDist = Double.MAX_VALUE
                for (item in stopListItemsLoader.items) {
                    val stop = item.stop
                    val centerLat = stop.latitude ?: continue
                    val centerLon = stop.longitude ?: continue
                    val dist = Util.getDistanceInKmBetween(
                        location.latitude!!, location.longitude!!,
                        centerLat, centerLon
                    )
                    // Only stops closer than 1 km are candidates
                    if (dist < 1 && dist < minDist) {
                        minDist = dist
                        minStop = stop
                    }
                }
                // Throwing lets the loading dialog report failure instead of yielding a null
                // result.
                minStop ?: throw RuntimeException("現在位置にもっとも近い場所は見つかりませんでした。")
            }

            // A found stop goes through the same confirmation sequence as a tap.
            if (navi.showLoadingDialog(task)) {
                task.result?.let {
                    confirmSelectedNode(it.nodeId, it.nodeName)
                }
            }
        }
    }
}
