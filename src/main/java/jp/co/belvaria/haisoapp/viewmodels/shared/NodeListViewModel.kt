package jp.co.belvaria.haisoapp.viewmodels.shared

//
// 端末の登録済み拠点リストのViewModel
//
class NodeListViewModel(val argument: NodeListArgument) : AbstractListViewModel<NodeListItem>(argument.navi, argument.itemsLoader)
