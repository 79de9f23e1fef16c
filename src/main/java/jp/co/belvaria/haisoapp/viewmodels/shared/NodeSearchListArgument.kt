package jp.co.belvaria.haisoapp.viewmodels.shared

import jp.co.belvaria.haisoapp.viewmodels.Navi

//
// 拠点検索リストViewModelに渡す引数
//
class NodeSearchListArgument(
    val navi : Navi,
    val itemsLoader : ListItemsLoader<NodeSearchListItem>,
    val onSelect : ((NodeSearchListItem) -> Unit)? = null
)
