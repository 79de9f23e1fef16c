/*
 * Declares a recipient picker: a loader that supplies the list items, a selection handler and a
 * view creation hook.
 */
package jp.co.belvaria.haisoapp.viewmodels.screens.abstraction

import jp.co.belvaria.haisoapp.viewmodels.shared.RecipientListItem
import jp.co.belvaria.haisoapp.viewmodels.shared.RecipientListItemsLoader

interface IRecipientSelectScreenViewModel {

  val itemsLoader: RecipientListItemsLoader

  fun onSelect(item: RecipientListItem)

  fun onViewCreated()
}
