/*
 * Supplies the recipient selection screen during the tutorial with a fixed two-entry list instead
 * of loaded data. Picking an entry stores its name on the shared Tutor, moves the tutorial state
 * to the matching box-count step and switches the current screen to recipient input.
 */
package jp.co.belvaria.haisoapp.tutorial.viewmodels

import androidx.lifecycle.ViewModel

import jp.co.belvaria.haisoapp.viewmodels.Navi
import jp.co.belvaria.haisoapp.viewmodels.Screen
import jp.co.belvaria.haisoapp.viewmodels.screens.abstraction.IRecipientSelectScreenViewModel
import jp.co.belvaria.haisoapp.viewmodels.shared.RecipientListItem
import jp.co.belvaria.haisoapp.viewmodels.shared.RecipientListItemsLoader

class TutorialRecipientSelectScreenViewModel(val tutor: Tutor) :
    ViewModel(),
    IRecipientSelectScreenViewModel
{
    override val itemsLoader: RecipientListItemsLoader = object : RecipientListItemsLoader(null) {
        // Ignores the page index, so every reload yields the same two entries with a total count
        // of 2.
        override suspend fun doReloadPage(navi: Navi, pageIndex: Int) {
            items =
                listOf(
                    RecipientListItem(null, "受取 太郎"),
                    RecipientListItem(null, "受取 次郎"),
                )
            totalCount = 2
        }
    }

    override fun onViewCreated() {
        tutor.navi.showMessageDialog("受取人を選択してください。")
    }

    override fun onSelect(item: RecipientListItem) {
        tutor.recipientName = item.recipientName
        // T1003 and T1503 each advance to their own box-count step; any other state falls back to
        // T1004.
        tutor.tutorialState.value = when (tutor.tutorialState.value) {
            TutorialState.T1003ShowRecipientSelectScreenDescription -> TutorialState.T1004ClickCollectedBoxCountButton
            TutorialState.T1503ShowRecipientSelectScreenDescription -> TutorialState.T1504ClickCollectedBoxCountButton
            else -> TutorialState.T1004ClickCollectedBoxCountButton
        }
        // Set last, so the name and the tutorial state are already updated when the screen
        // changes.
        tutor.currentScreen.value = Screen.RecipientInput
    }
}
