/*
 * Passes the argument's navigation object and stop loader to the shared list view model base.
 */
package jp.co.belvaria.haisoapp.viewmodels.shared

class StopListViewModel(val argument: StopListArgument): AbstractListViewModel<StopListItem>(argument.navi, argument.itemsLoader)
