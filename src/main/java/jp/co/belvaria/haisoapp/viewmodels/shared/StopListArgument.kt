/*
 * Bundles the navigation object, the loader of stop rows and an optional callback for a chosen
 * stop.
 */
package jp.co.belvaria.haisoapp.viewmodels.shared

import jp.co.belvaria.haisoapp.viewmodels.Navi

class StopListArgument(
    val navi: Navi,
    val itemsLoader: ListItemsLoader<StopListItem>,
    val onSelect: ((stopListItem: StopListItem) -> Unit)? = null)
