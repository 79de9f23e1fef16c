/*
 * Keeps an observable item list in step with a paging loader. Items are copied from the loader
 * each time it emits on reloaded, and again right after a page reload run under
 * Navi.disableHardwareEvents. onViewCreated loads page 0 once per instance unless a subclass turns
 * reloadPageOnCreate off.
 */
package jp.co.belvaria.haisoapp.viewmodels.shared

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.co.belvaria.haisoapp.viewmodels.Navi
import kotlinx.coroutines.launch

/**
 * 一覧画面共通ViewModel
 */
open class AbstractListViewModel<TListItem>(
    val navi: Navi,
    val itemsLoader: ListItemsLoader<TListItem>
) : ViewModel() {
    private var initialized = false

    val items = ObservableArrayList<TListItem>()

    init {
        // ローダー側で再読込されたら一覧を更新する
        viewModelScope.launch {
            itemsLoader.reloaded.collect {
                refreshItems()
            }
        }
    }

    /**
     * ページの初期化時に呼び出すこと。
     */
    fun onViewCreated() {
        if (!initialized) {
            initialized = true

            if (reloadPageOnCreate) {
                reloadPage(0)
            }
        }
    }

    protected open val reloadPageOnCreate = true

    fun reloadPage(pageIndex: Int) {
        // Page 0 is accepted while pageCount is 0, so an empty or not yet loaded loader can still
        // fetch its first page; any other out-of-range index is ignored.
        if ((pageIndex == 0 && itemsLoader.pageCount == 0) || (pageIndex in 0 until itemsLoader.pageCount)) {
            navi.disableHardwareEvents {
                itemsLoader.reloadPage(navi, pageIndex)
                refreshItems()
            }
        }
    }

    private fun refreshItems() {
        items.clear()
        items.addAll(itemsLoader.items)
    }
}
