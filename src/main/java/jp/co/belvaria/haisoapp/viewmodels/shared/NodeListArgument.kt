package jp.co.belvaria.haisoapp.viewmodels.shared

import jp.co.belvaria.haisoapp.viewmodels.Navi

/**
 * 配送先一覧の引数
 */
class NodeListArgument(
    val navi: Navi,
    val itemsLoader: ListItemsLoader<NodeListItem>,
    val onSelect: ((item: NodeListItem) -> Unit)? = null
)
