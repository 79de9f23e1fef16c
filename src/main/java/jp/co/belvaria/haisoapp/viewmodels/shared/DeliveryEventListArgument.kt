package jp.co.belvaria.haisoapp.viewmodels.shared

import jp.co.belvaria.haisoapp.viewmodels.Navi

/**
 * 配送実績イベント一覧の引数
 */
class DeliveryEventListArgument(
    val navi: Navi,
    val itemsLoader: ListItemsLoader<DeliveryEventListItem>
)
