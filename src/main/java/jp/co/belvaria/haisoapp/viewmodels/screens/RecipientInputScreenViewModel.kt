/*
 * Collects a recipient name and a count of collected empty boxes, then asks for confirmation
 * before handing both to the argument's onCommit callback. The name comes from the RecipientSelect
 * screen, which is pushed with the argument's hospital code; its callback pops that screen and
 * stores the chosen name. The box count starts at 0, and two LiveData derived from it give the
 * display text and the minus button state.
 */
package jp.co.belvaria.haisoapp.viewmodels.screens

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import jp.co.belvaria.haisoapp.viewmodels.Navi
import jp.co.belvaria.haisoapp.viewmodels.Screen
import jp.co.belvaria.haisoapp.viewmodels.dialogs.ConfirmDialogContent
import jp.co.belvaria.haisoapp.viewmodels.screens.abstraction.IRecipientInputScreenViewModel

class RecipientInputScreenViewModel(
    navi: Navi,
    val argument: RecipientInputScreenArgument
) : AbstractScreenViewModel(navi), IRecipientInputScreenViewModel {

    override val recipientName = MutableLiveData<String?>(null)
    /**
     * Copied once from the argument; in onCommit only true adds the box count to the message, so
     * null counts as not collectable.
     */
    override val emptyBoxCollectable = argument.emptyBoxCollectable
    private val collectedBoxCount = MutableLiveData(0)
    override val formattedCollectedBoxCount: LiveData<String> = collectedBoxCount.map { "${it}個" }
    /**
     * The minus button is enabled only while the count is above 0.
     */
    override val isMinusButtonEnabled: LiveData<Boolean> = collectedBoxCount.map { it > 0 }

    override fun selectRecipient() {
        navi.push(Screen.RecipientSelect, RecipientSelectScreenArgument(argument.hospitalCode) { recipient ->
            navi.pop()
            recipientName.value = recipient
        })
    }

    override fun boxCountUp() {
        collectedBoxCount.value = collectedBoxCount.value!!.plus(1)
    }

    override fun boxCountDown() {
        collectedBoxCount.value = collectedBoxCount.value!!.minus(1)
    }

    override fun onCommit() {
        val recipient = recipientName.value
        if (recipient.isNullOrBlank()) {
            navi.showErrorDialog(
                "受取人が入力されていません。"
            )
        } else {
            val boxCount = collectedBoxCount.value!!
            // Example: name " A " with collectable true and 2 boxes gives "受取人：A、回収箱：2個でよろしいですか？".
            var message = "受取人：" + recipient.trim()
            if (emptyBoxCollectable == true) {
                message = "${message}、回収箱：${boxCount}個"
            }
            message += "でよろしいですか？"
            confirmDialogContent.value =
                ConfirmDialogContent(
                    { result ->
                        confirmDialogContent.value = null
                        if (result) {
                            // Passes the untrimmed name, though the message showed it trimmed; the
                            // onFinished callback pops this screen.
                            argument.onCommit(recipient, boxCount) {
                                navi.pop()
                            }
                        }
                    }, message
                )
        }
    }

    override fun onViewCreated() {}
}
