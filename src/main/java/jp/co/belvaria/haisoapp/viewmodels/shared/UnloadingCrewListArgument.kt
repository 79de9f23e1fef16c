/*
 * Bundles what an unloading crew list needs: the Navi and loader, which are passed on to the list
 * view model, and an optional selection callback.
 */
package jp.co.belvaria.haisoapp.viewmodels.shared

import jp.co.belvaria.haisoapp.viewmodels.Navi

class UnloadingCrewListArgument {
    val navi: Navi
    val itemsLoader: ListItemsLoader<UnloadingCrewListItem>
    val onSelect: ((UnloadingCrewListItem) -> Unit)?

    constructor(navi: Navi, itemsLoader: ListItemsLoader<UnloadingCrewListItem>, onSelect: ((UnloadingCrewListItem) -> Unit)? = null) {
        this.navi = navi
        this.itemsLoader = itemsLoader
        this.onSelect = onSelect
    }
}
