/*
 * Holds a list's paging state and loads pages through a subclass's doReloadPage, which sets items
 * and totalCount. After each load it records the page index and emits on reloaded.
 */
package jp.co.belvaria.haisoapp.viewmodels.shared

import jp.co.belvaria.haisoapp.viewmodels.Navi
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * 一覧画面アイテムローダー
 */
abstract class ListItemsLoader<TListItem>(val rowsPerPage: Int = 12) {
    var totalCount: Int = 0
    val reloaded = MutableSharedFlow<Unit>()

    var items: List<TListItem> = listOf()
    var currentPageIndex = -1

    /**
     * Rounds up: 25 rows at 12 per page gives (25 + 11) / 12 = 3.
     */
    val pageCount: Int
        get() = (totalCount + rowsPerPage - 1) / rowsPerPage

    suspend fun reloadPage(navi: Navi, pageIndex: Int) {
        if (currentPageIndex != pageIndex) {
            forceReloadPage(navi, pageIndex)
        }
    }

    suspend fun forceReloadPage(navi: Navi, pageIndex: Int) {
        doReloadPage(navi, pageIndex)
        currentPageIndex = pageIndex
        reloaded.emit(Unit)
    }

    protected abstract suspend fun doReloadPage(navi: Navi, pageIndex: Int)
}
