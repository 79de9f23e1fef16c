/*
 * Backs the recipient selection screen by building a list loader from the argument's hospital code
 * and passing the chosen item's recipient name back through the argument's callback.
 */
package jp.co.belvaria.haisoapp.viewmodels.screens

import jp.co.belvaria.haisoapp.viewmodels.Navi
import jp.co.belvaria.haisoapp.viewmodels.screens.abstraction.IRecipientSelectScreenViewModel
import jp.co.belvaria.haisoapp.viewmodels.shared.RecipientListItem
import jp.co.belvaria.haisoapp.viewmodels.shared.RecipientListItemsLoader

class RecipientSelectScreenViewModel(
    navi: Navi,
    val argument: RecipientSelectScreenArgument
) : AbstractScreenViewModel(navi), IRecipientSelectScreenViewModel {

    /**
     * Created once with the view model, so the hospital code is read only at construction; a null
     * code is passed through unchanged.
     */
    override val itemsLoader = RecipientListItemsLoader(this.argument.hospitalCode)

    override fun onViewCreated() {}

    /**
     * Only the recipient name reaches the callback, and it may be null.
     */
    override fun onSelect(item: RecipientListItem) = this.argument.onSelect(item.recipientName)
}
