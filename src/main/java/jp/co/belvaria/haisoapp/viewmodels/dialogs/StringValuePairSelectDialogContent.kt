/*
 * Bundles a selection dialog's inputs: a Navi, a loader of string/value items, optional title and
 * guidance.
 */
package jp.co.belvaria.haisoapp.viewmodels.dialogs

import jp.co.belvaria.haisoapp.viewmodels.Navi
import jp.co.belvaria.haisoapp.viewmodels.shared.ListItemsLoader
import jp.co.belvaria.haisoapp.viewmodels.shared.StringValuePairListItem

/**
 * onSelect takes a bare TValue, not the list item.
 */
class StringValuePairSelectDialogContent<TValue>(
    val navi: Navi,
    val itemsLoader: ListItemsLoader<StringValuePairListItem<TValue>>,
    val title: String? = null,
    val guidance: String? = null,
    val onSelect: ((TValue) -> Unit)? = null
)
