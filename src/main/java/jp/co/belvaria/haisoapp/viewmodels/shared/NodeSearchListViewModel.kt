package jp.co.belvaria.haisoapp.viewmodels.shared

//
// 拠点検索リストViewModel
//
class NodeSearchListViewModel(val argument: NodeSearchListArgument) : AbstractListViewModel<NodeSearchListItem>(argument.navi, argument.itemsLoader)
