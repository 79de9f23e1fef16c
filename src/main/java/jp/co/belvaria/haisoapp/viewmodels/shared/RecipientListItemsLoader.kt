/*
 * Loads one page of recipients from the local database inside a loading dialog, ordered by name
 * and optionally restricted to one hospital code. It publishes the full match count along with
 * that page's items.
 */
package jp.co.belvaria.haisoapp.viewmodels.shared

import jp.co.belvaria.haisoapp.app
import jp.co.belvaria.haisoapp.domain.FilterRange
import jp.co.belvaria.haisoapp.domain.Op
import jp.co.belvaria.haisoapp.domain.RecipientDao
import jp.co.belvaria.haisoapp.domain.RecipientFilter
import jp.co.belvaria.haisoapp.domain.SortDirection
import jp.co.belvaria.haisoapp.viewmodels.LoadingTask
import jp.co.belvaria.haisoapp.viewmodels.Navi

//
// 医療施設リスト用データローダ
//
open class RecipientListItemsLoader(
    val hospitalCode : String?
) : ListItemsLoader<RecipientListItem>() {

    override suspend fun doReloadPage(navi: Navi, pageIndex: Int) {
        navi.showLoadingDialog(LoadingTask{
            val readableDb = app.dbOpenHelper.readableDatabase
            val filter = RecipientFilter()
            // A null hospitalCode applies no filter, so every recipient is listed.
            if (hospitalCode != null) {
                filter.addHospitalCodeFilter(Op.Equal, hospitalCode)
            }
            // Counted with the code filter but before the name order and page range are set, so it
            // reflects all matches.
            val count = RecipientDao.getCount(readableDb, filter) ?: 0
            filter.setRecipientNameOrder(SortDirection.Asc)
            filter.range = FilterRange(
                limit = rowsPerPage,
                offset = pageIndex * rowsPerPage
            )
            val list = RecipientDao.getAll(readableDb, filter).map { RecipientListItem(it.recipientId, it.recipientName) }
            totalCount = count
            items = list
        })
    }
}
