package jp.co.belvaria.haisoapp.viewmodels.shared

import jp.co.belvaria.haisoapp.viewmodels.Navi

//
// 届け先選択リストViewModelに渡す引数
//
class RecipientListArgument(
    val navi : Navi,
    val itemsLoader : ListItemsLoader<RecipientListItem>,
    val onSelect : ((RecipientListItem) -> Unit)? = null
)
