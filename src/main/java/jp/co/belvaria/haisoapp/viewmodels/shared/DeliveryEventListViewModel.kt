package jp.co.belvaria.haisoapp.viewmodels.shared

/**
 * 配送実績イベント一覧ViewModel
 */
class DeliveryEventListViewModel(val argument: DeliveryEventListArgument) :
    AbstractListViewModel<DeliveryEventListItem>(
        argument.navi,
        argument.itemsLoader
    )
