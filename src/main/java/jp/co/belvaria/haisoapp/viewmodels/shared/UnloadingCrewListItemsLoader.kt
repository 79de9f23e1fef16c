/*
 * Fills one page of unloading crew list items from the readable database, inside a loading dialog
 * shown through Navi. When fetchAllCrews is set, it pages through all staff whose role is Crew.
 * Otherwise it lists the stops of one unloading node on the current delivery date, with one item
 * per arrival time. Each branch that runs to the end sets the inherited totalCount and then items.
 */
package jp.co.belvaria.haisoapp.viewmodels.shared

import jp.co.belvaria.haisoapp.app
import jp.co.belvaria.haisoapp.domain.FilterRange
import jp.co.belvaria.haisoapp.domain.InspectionType
import jp.co.belvaria.haisoapp.domain.Op
import jp.co.belvaria.haisoapp.domain.Role
import jp.co.belvaria.haisoapp.domain.SortDirection
import jp.co.belvaria.haisoapp.domain.StaffDao
import jp.co.belvaria.haisoapp.domain.StaffFilter
import jp.co.belvaria.haisoapp.domain.StopDao
import jp.co.belvaria.haisoapp.domain.StopFilter
import jp.co.belvaria.haisoapp.viewmodels.LoadingTask
import jp.co.belvaria.haisoapp.viewmodels.Navi
import jp.co.belvaria.haisoapp.viewmodels.screens.mainmenu.byTime

class UnloadingCrewListItemsLoader : ListItemsLoader<UnloadingCrewListItem> {
    val nodeId: Int?
    private val fetchAllCrews: Boolean

    constructor(nodeId: Int?, fetchAllCrews: Boolean) : super() {
        this.nodeId = nodeId
        this.fetchAllCrews = fetchAllCrews
    }

    override suspend fun doReloadPage(navi: Navi, pageIndex: Int) {
        navi.showLoadingDialog(LoadingTask {
            val db = app.dbOpenHelper.readableDatabase
            val items = mutableListOf<UnloadingCrewListItem>()

            if (fetchAllCrews) {
                // すべてのクルー
                val staffFilter = StaffFilter()
                staffFilter.addRoleFilter(Op.Equal, Role.Crew)
                // totalCount is counted before the range is set, so it covers every crew and not
                // just this page; a null count becomes 0.
                totalCount = StaffDao.getCount(db, staffFilter) ?: 0
                // The range takes rowsPerPage rows starting at pageIndex * rowsPerPage; for
                // example, with 20 rows per page, page 2 starts at row 40.
                staffFilter.range = FilterRange(this.rowsPerPage, pageIndex * this.rowsPerPage)

                val staffList = StaffDao.getAll(db, staffFilter)
                for (staff in staffList) {
                    // Crew-only rows carry no arrival time and no stops, and displayArrivalTime is
                    // false.
                    items.add(UnloadingCrewListItem(staff.staffId, staff.staffName, null, false, emptyList()))
                }
            } else {
                // 指定された荷卸しノードでの担当者
                if (navi.deliveryDate.value == null) return@LoadingTask

                // With no delivery date, the task has already returned above, so items and
                // totalCount keep their earlier values.
                val stopFilter = StopFilter()
                stopFilter.addNodeIdFilter(Op.Equal, this.nodeId)
                stopFilter.addInspectionTypeFilter(Op.Equal, InspectionType.Unloading)
                stopFilter.addDeliveryDateFilter(Op.Equal, navi.deliveryDate.value!!)
                // Only stops with at least one slip are listed.
                stopFilter.addSlipCountFilter(Op.GreaterThan, 0)
                stopFilter.setArrivalTimeOrder(SortDirection.Asc)

                // The database orders "H:mm" as text; the times are put in time order here.
                val stopList = StopDao.getAll(db, stopFilter).sortedWith(compareBy(byTime) { it.arrivalTime })
                // 到着時刻ごとにまとめる
                val grouped = stopList.groupBy { it.arrivalTime }
                // groupBy keeps first-seen key order, so items follow the sorted times; stops at
                // 9:00, 9:00 and 10:30 give two items.
                for (group in grouped) {
                    // The first stop in each group supplies the staff id and name for the whole
                    // group.
                    val stop = group.value.first()
                    items.add(UnloadingCrewListItem(stop.staffId, stop.staffName, stop.arrivalTime, true, group.value))
                }
                // This branch applies no page range, so totalCount is the number of groups.
                totalCount = items.count()
            }

            this.items = items
        })
    }
}
