/*
 * Builds a nearest-first list of up to 12 nodes within 10 km of a location, inside a loading
 * dialog. It scans every node that has coordinates and keeps the closest ones in a bounded
 * max-heap.
 */
package jp.co.belvaria.haisoapp.viewmodels.shared

import jp.co.belvaria.haisoapp.app
import jp.co.belvaria.haisoapp.Util
import jp.co.belvaria.haisoapp.domain.LocationHistory
import jp.co.belvaria.haisoapp.domain.NodeDao
import jp.co.belvaria.haisoapp.domain.NodeFilter
import jp.co.belvaria.haisoapp.domain.Op
import jp.co.belvaria.haisoapp.viewmodels.LoadingTask
import jp.co.belvaria.haisoapp.viewmodels.Navi
import java.util.PriorityQueue

//
// 拠点検索結果用データローダ
//
class NodeSearchListItemsLoader(
    val currentLocation: LocationHistory
) : ListItemsLoader<NodeSearchListItem>() {

    override suspend fun doReloadPage(navi: Navi, pageIndex: Int) {
        navi.showLoadingDialog(LoadingTask{
            val readableDb = app.dbOpenHelper.readableDatabase
            // Both coordinates must be set on the location, otherwise the !! throws.
            val currentLatitude = currentLocation.latitude!!
            val currentLongitude= currentLocation.longitude!!
            val filter = NodeFilter()
            filter.addLatitudeFilter(Op.IsNotNull)
            // Excluding nodes without coordinates is what lets the !! in the distance call below
            // hold.
            filter.addLongitudeFilter(Op.IsNotNull)
            // 10km以内で近い順に最大12件を残す（先頭が最も遠い項目）
            val queue = PriorityQueue<NodeSearchListItem>(compareByDescending { it.distanceInKm })
            NodeDao.getAll(readableDb, filter).forEach {
                val diff = Util.getDistanceInKmBetween(currentLatitude, currentLongitude, it.latitude!!, it.longitude!!)
                if (diff > 10) {
                    return@forEach
                }
                if (queue.size < 12) {
                    queue.add(NodeSearchListItem(it.nodeId, it.nodeName, diff))
                } else {
                    val firstItem = queue.peek()!!
                    // E.g. with the farthest kept node at 8.0 km, a node at 5.2 km evicts it,
                    // while one at 9.1 km or exactly 8.0 km is dropped.
                    if (diff < firstItem.distanceInKm) {
                        queue.poll()
                        queue.add(NodeSearchListItem(it.nodeId, it.nodeName, diff))
                    }
                }
            }
            totalCount = 12
            // The heap's iteration order is not sorted, so the list is sorted ascending by
            // distance here.
            items = queue.toList().sortedBy{it.distanceInKm}
        })
    }
}
