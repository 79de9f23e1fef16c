/*
 * Lets the user pick a delivery location from a search list built from the current location, and
 * reports the pick through argument.onSelect. Picking an item first asks for confirmation. After
 * OK, a second confirmation appears only when the chosen node may differ from the next stop. Each
 * dialog callback clears confirmDialogContent before acting, and every reported selection is
 * followed by navi.pop.
 */
package jp.co.belvaria.haisoapp.viewmodels.screens

import jp.co.belvaria.haisoapp.viewmodels.Navi
import jp.co.belvaria.haisoapp.viewmodels.dialogs.ConfirmDialogContent
import jp.co.belvaria.haisoapp.viewmodels.shared.NodeSearchListItem
import jp.co.belvaria.haisoapp.viewmodels.shared.NodeSearchListItemsLoader

class NodeSearchSelectScreenViewModel(
    navi: Navi,
    val argument: NodeSearchSelectScreenArgument
) : AbstractScreenViewModel(navi) {

    val itemsLoader = NodeSearchListItemsLoader(argument.currentLocation)

    /**
     * 画面表示時の処理
     */
    fun onViewCreated() {
    }

    /**
     * 配送場所が選択されたときの処理
     */
    fun onSelect(item: NodeSearchListItem) {

        val message = "「${item.nodeName?.trim()}」でよろしいですか？"
        confirmDialogContent.value = ConfirmDialogContent({ isOk ->

            confirmDialogContent.value = null

            if (isOk) {
                confirmIsNextNode(item.nodeId, item.nodeName)
            }
        }, message)
    }

    /**
     * 次の配送予定場所と異なる可能性の確認
     */
    private fun confirmIsNextNode(nodeId: Int?, nodeName: String?) {

        run {
            // A null nextStop makes the right side null, so for example nodeId 5 still triggers
            // the extra prompt whenever stop-list items exist.
            if (argument.hasStopListItems && nodeId != argument.nextStop?.stop?.nodeId) {
                val message = "選択した配送場所は、次の配送予定場所と異なる可能性があります。よろしいですか？"
                    .plus("\n選択：「${nodeName?.trim()}」")
                    .plus("\n予定：「${argument.nextStop?.stop?.nodeName?.trim()}」")

                confirmDialogContent.value = ConfirmDialogContent({ isOk ->

                    confirmDialogContent.value = null

                    if (isOk) {
                        argument.onSelect(nodeId)
                        navi.pop()
                    }
                }, message)
                // The return skips the direct onSelect below, so the selection is reported only
                // from the dialog's OK branch.
                return
            }
        }
        argument.onSelect(nodeId)
        navi.pop()
    }
}
