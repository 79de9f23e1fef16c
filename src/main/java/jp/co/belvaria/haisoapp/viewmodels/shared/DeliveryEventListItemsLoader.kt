/*
 * Loads one page of delivery events for the logged-in staff member while a loading dialog is
 * shown. It reads every node to look up node names, then filters events by staff id and by the
 * current delivery date when one is set. It counts the matches and fetches the page newest first.
 * The results go into the inherited totalCount and items.
 */
package jp.co.belvaria.haisoapp.viewmodels.shared

import android.graphics.Color
import jp.co.belvaria.haisoapp.app
import jp.co.belvaria.haisoapp.domain.DeliveryEventDao
import jp.co.belvaria.haisoapp.domain.DeliveryEventFilter
import jp.co.belvaria.haisoapp.domain.DeliveryEventSendStatus
import jp.co.belvaria.haisoapp.domain.FilterRange
import jp.co.belvaria.haisoapp.domain.NodeDao
import jp.co.belvaria.haisoapp.domain.Op
import jp.co.belvaria.haisoapp.domain.SortDirection
import jp.co.belvaria.haisoapp.viewmodels.LoadingTask
import jp.co.belvaria.haisoapp.viewmodels.Navi

/**
 * 配送実績イベント一覧アイテムローダー
 */
class DeliveryEventListItemsLoader : ListItemsLoader<DeliveryEventListItem>() {
    override suspend fun doReloadPage(navi: Navi, pageIndex: Int) {
        navi.showLoadingDialog(LoadingTask {
            val readableDatabase = app.dbOpenHelper.readableDatabase

            val nodesMap = NodeDao.getAll(readableDatabase)
                .associateBy { it.nodeId }

            val theDeliveryDate = navi.deliveryDate.value

            val filter = DeliveryEventFilter()
            if (theDeliveryDate != null) {
                filter.addDeliveryDateFilter(Op.Equal, theDeliveryDate)
            }
            // A logged-in user is required here, because the !! throws when loginUser is null.
            filter.addStaffIdFilter(Op.Equal, navi.loginUser.value!!.staffId)
            // The count is taken before the order and range are added to the filter; a null count
            // becomes 0.
            val totalCount = DeliveryEventDao.getCount(readableDatabase, filter) ?: 0
            filter.setOccurAtOrder(SortDirection.Desc)
            // For page 2 at 12 rows per page, this passes 12 and 24.
            filter.range = FilterRange(rowsPerPage, rowsPerPage * pageIndex)

            val items = DeliveryEventDao.getAll(readableDatabase, filter)
                .map {
                    // Events whose node is not in the map get a null node name.
                    val nodeOrNull = nodesMap[it.nodeId]
                    DeliveryEventListItem(
                        it.deliveryEventId,
                        it.deliveryDate,
                        it.staffId,
                        it.nodeId,
                        nodeOrNull?.nodeName,
                        it.occurAt,
                        it.deliveryEventType,
                        it.lastSendAt,
                        it.lastSendStatus,
                        when (it.lastSendStatus) {
                            // Only a successful send shows black; any other status, including
                            // null, shows red.
                            DeliveryEventSendStatus.Success -> Color.BLACK
                            else -> Color.RED
                        }
                    )
                }

            this.totalCount = totalCount
            this.items = items
        })
    }
}
