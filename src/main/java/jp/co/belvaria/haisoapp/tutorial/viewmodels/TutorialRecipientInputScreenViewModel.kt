/*
 * Stands in for the recipient input screen during the tutorial, which passes through this screen
 * twice. The 10xx steps and the 15xx steps follow the same path and differ only in which step
 * comes next. The init block collects tutor.tutorialState and shows a balloon for the current
 * step, and at the box-count step it fills in the recipient name. Button handlers act only when
 * the current step matches. They then advance tutorialState and may change tutor.currentScreen.
 * The box count lives only in this view model and starts at zero. Commit opens a confirmation
 * dialog built from the name and the count.
 */
package jp.co.belvaria.haisoapp.tutorial.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import jp.co.belvaria.haisoapp.viewmodels.Screen
import jp.co.belvaria.haisoapp.viewmodels.dialogs.ConfirmDialogContent
import jp.co.belvaria.haisoapp.viewmodels.screens.abstraction.IRecipientInputScreenViewModel
import kotlinx.coroutines.launch

class TutorialRecipientInputScreenViewModel(val tutor: Tutor) : ViewModel(), IRecipientInputScreenViewModel {
    override val recipientName: MutableLiveData<String?> = MutableLiveData<String?>(null)
    override val emptyBoxCollectable: Boolean = true

    /**
     * Only boxCountUp changes this value. Both derived LiveData update whenever it changes: for
     * example, 0 shows "0個" with minus disabled, and 1 shows "1個" with minus enabled.
     */
    private val collectedBoxCount = MutableLiveData(0)
    override val formattedCollectedBoxCount: LiveData<String> =
        collectedBoxCount.map { "${it}個" }

    override val isMinusButtonEnabled = collectedBoxCount.map{it > 0}

    /**
     * The collector also receives the step already set when it subscribes, so the balloon for that
     * step appears right away.
     */
    init {
        viewModelScope.launch {
            tutor.tutorialState.asFlow().collect {
                onTutorialStateChanged(it)
            }
        }
    }

    override fun onViewCreated() {
    }

    /**
     * A tap in any step other than the two description steps is ignored.
     */
    override fun selectRecipient() {
        when(tutor.tutorialState.value) {
            TutorialState.T1002ShowRecipientInputScreenDescription -> {
                tutor.tutorialState.value = TutorialState.T1003ShowRecipientSelectScreenDescription
                tutor.currentScreen.value = Screen.RecipientSelect
            }
            TutorialState.T1502ShowRecipientInputScreenDescription -> {
                tutor.tutorialState.value = TutorialState.T1503ShowRecipientSelectScreenDescription
                tutor.currentScreen.value = Screen.RecipientSelect
            }
            else -> {}
        }
    }

    /**
     * The step advances right after the increment, so a second tap in the same step falls through
     * both branches and the count rises by exactly one per pass.
     */
    override fun boxCountUp() {
        val tutorialState = tutor.tutorialState.value
        if(tutorialState == TutorialState.T1004ClickCollectedBoxCountButton) {
            collectedBoxCount.value = collectedBoxCount.value!! + 1
            tutor.tutorialState.value = TutorialState.T1005ClickRecipientCommitButton
        }
        else if(tutorialState == TutorialState.T1504ClickCollectedBoxCountButton) {
            collectedBoxCount.value = collectedBoxCount.value!! + 1
            tutor.tutorialState.value = TutorialState.T1505ClickRecipientCommitButton
        }
    }

    override fun boxCountDown() {
    }

    /**
     * If the name is null or blank, an error dialog appears and the step stays the same, so the
     * user can retry. Otherwise the name is trimmed for the message, so " A " with a count of 1
     * shows "受取人：A" and "回収箱：1個".
     */
    override fun onCommit() {
        val tutorialState = tutor.tutorialState.value
        if(tutorialState == TutorialState.T1005ClickRecipientCommitButton) {
            if (recipientName.value.isNullOrBlank()){
                tutor.navi.showErrorDialog("受取人が入力されていません。")
            }
            else{
                val recipientDialogContent = "受取人：${recipientName.value!!.trim()}\n回収箱：${collectedBoxCount.value!!}個\nでよろしいですか？"
                // The callback clears the dialog whatever the answer. Only a confirmation (it ==
                // true) advances the step and goes to the main menu; after a cancel, commit can be
                // pressed again.
                tutor.confirmDialogContent.value = ConfirmDialogContent({
                    tutor.confirmDialogContent.value = null
                    if(it) {
                        tutor.tutorialState.value = TutorialState.T1101ClickDepartureButton
                        tutor.currentScreen.value = Screen.MainMenu
                    }
                }, recipientDialogContent)
            }
        }
        else if(tutorialState == TutorialState.T1505ClickRecipientCommitButton) {
            if (recipientName.value.isNullOrBlank()){
                tutor.navi.showErrorDialog("受取人が入力されていません。")
            }
            else{
                val recipientDialogContent = "受取人：${recipientName.value!!.trim()}\n回収箱：${collectedBoxCount.value!!}個\nでよろしいですか？"
                tutor.confirmDialogContent.value = ConfirmDialogContent({
                    tutor.confirmDialogContent.value = null
                    if(it) {
                        tutor.tutorialState.value = TutorialState.T1601ClickCompleteDeliveryButton
                        tutor.currentScreen.value = Screen.MainMenu
                    }
                }, recipientDialogContent)
            }
        }
    }

    internal fun onTutorialStateChanged(tutorialState: TutorialState)
    {
        when(tutorialState)
        {
            TutorialState.T1002ShowRecipientInputScreenDescription,
            TutorialState.T1502ShowRecipientInputScreenDescription -> {
                tutor.balloonContent.value = BalloonContent(BalloonAnchor.SelectRecipientButton, "タップしてください")
            }
            TutorialState.T1004ClickCollectedBoxCountButton,
            TutorialState.T1504ClickCollectedBoxCountButton -> {
                // The name is copied from tutor.recipientName when this step starts, so the
                // non-blank check in onCommit normally passes.
                recipientName.value = tutor.recipientName
                tutor.balloonContent.value = BalloonContent(BalloonAnchor.CountEmptyBoxButton, "回収箱の数を入力してください")
            }
            TutorialState.T1005ClickRecipientCommitButton,
            TutorialState.T1505ClickRecipientCommitButton -> {
                tutor.balloonContent.value = BalloonContent(BalloonAnchor.CompleteDeliveryButton, "タップしてください")
            }
            else -> {}
        }
    }
}
