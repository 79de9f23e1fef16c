package jp.co.belvaria.haisoapp.viewmodels.shared

//
// 届け先選択リストViewModel
//
class RecipientListViewModel(val argument: RecipientListArgument) : AbstractListViewModel<RecipientListItem>(argument.navi, argument.itemsLoader)
