/*
 * Loads one page of all registered nodes from the local database inside a loading dialog, then
 * publishes the total row count and that page's items for the list view model.
 */
package jp.co.belvaria.haisoapp.viewmodels.shared

import jp.co.belvaria.haisoapp.app
import jp.co.belvaria.haisoapp.domain.FilterRange
import jp.co.belvaria.haisoapp.domain.NodeDao
import jp.co.belvaria.haisoapp.domain.NodeFilter
import jp.co.belvaria.haisoapp.domain.SortDirection
import jp.co.belvaria.haisoapp.viewmodels.LoadingTask
import jp.co.belvaria.haisoapp.viewmodels.Navi

//
// 端末の登録済み拠点リストList用データローダ
//
open class NodeListItemsLoader(
    val findForm : NodeFindForm
) : ListItemsLoader<NodeListItem>() {

    override suspend fun doReloadPage(navi: Navi, pageIndex: Int) {
        navi.showLoadingDialog(LoadingTask{
            val readableDb = app.dbOpenHelper.readableDatabase
            val filter = NodeFilter()
            // Counted before the ordering and range are set, so totalCount covers every node
            // rather than just this page.
            val count = NodeDao.getCount(readableDb, filter) ?: 0
            filter.setNodeTypeOrder(SortDirection.Asc)
            filter.setSortIndexOrder(SortDirection.Asc)
            filter.setHospitalCodeOrder(SortDirection.Asc)
            // E.g. with rowsPerPage 20, page index 2 reads rows 40 to 59.
            filter.range = FilterRange(
                limit = rowsPerPage,
                offset = pageIndex * rowsPerPage
            )
            val list = NodeDao.getAll(readableDb, filter).map { NodeListItem(it) }
            totalCount = count
            items = list
        })
    }
}
