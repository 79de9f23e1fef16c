/*
 * Runs the inspection screen during the tutorial on sample data. It follows the shared Tutor step
 * and adds a sample slip when an inspection round begins. It treats every barcode scan as the
 * expected one. The first scan selects the next uninspected slip, and later scans mark its boxes
 * one at a time. When every slip is done, completion is enabled and the step advances. Tapping
 * complete then moves the tutorial on and returns to the main menu. Selection, counts and prompts
 * are written to LiveData that the view observes.
 */
package jp.co.belvaria.haisoapp.tutorial.viewmodels

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope

import jp.co.belvaria.haisoapp.domain.Box
import jp.co.belvaria.haisoapp.domain.Slip
import jp.co.belvaria.haisoapp.domain.SoundEffectType
import jp.co.belvaria.haisoapp.viewmodels.Screen
import jp.co.belvaria.haisoapp.viewmodels.screens.abstraction.IInspectionScreenViewModel
import jp.co.belvaria.haisoapp.viewmodels.screens.inspection.InspectionSlipListItem

import kotlinx.coroutines.launch

class TutorialInspectionScreenViewModel(val tutor: Tutor) : ViewModel(),
    IInspectionScreenViewModel {

    override val debug = false
    /**
     * This is copied once at construction, so later changes on Tutor do not reach the title.
     */
    override val screenTitle: String = tutor.inspectionScreenTitle
    override val items = ObservableArrayList<InspectionSlipListItem>()
    /**
     * -1 means no slip is selected, and onBarCodeScan treats null the same way.
     */
    override val selectedIndex = MutableLiveData<Int?>(-1)
    override val leftSlipCount = MutableLiveData<Int?>(null)
    override val hasSlipsToBeSpecified = false
    override val canCompleteInspection = MutableLiveData(false)
    override val warningMessage = MutableLiveData<String?>(null)

    init {
        // Follow the tutorial progress to populate the screen step by step
        viewModelScope.launch {
            // LiveData.asFlow emits the value already held, so the step current at construction is
            // handled at once. Collection ends when viewModelScope is cancelled.
            tutor.tutorialState.asFlow().collect {
                onTutorialStateChanged(it)
            }
        }
    }

    /**
     * Keeps selectedIndex and each item's selected flag in step. Passing null clears both.
     */
    private fun selectItem(item: InspectionSlipListItem?) {
        if (item != null) {
            selectedIndex.value = items.indexOf(item)
            for (i in items) {
                i.selected.value = (i == item)
            }
        } else {
            selectedIndex.value = -1
            for (i in items) {
                i.selected.value = false
            }
        }
    }

    override fun onViewCreated() {
    }

    override fun hideWarningMessage() {
    }

    /**
     * The scanned text is ignored. With no selection, a scan stands for the slip barcode. With a
     * selection, it stands for the next box barcode. A three-box slip therefore needs one slip
     * scan plus three box scans.
     */
    override fun onBarCodeScan(barCode: String) {
        val index = selectedIndex.value
        if (index != null && index >= 0) {
            val slip = items[index]
            // Once every box of the selected slip is marked, further scans do nothing and play no
            // sound.
            val box = slip.boxes.firstOrNull { it.inspected.value != true }
            if (box != null) {
                tutor.navi.soundEffectType.value = SoundEffectType.Ok

                box.inspected.value = true

                checkInspectionCompleted(slip)
            }
        } else {
            // Returns silently when no uninspected slip remains.
            val slip = items.firstOrNull { it.inspected.value != true } ?: return
            tutor.navi.soundEffectType.value = SoundEffectType.Ok

            selectItem(slip)
            // After a slip is picked, the balloon prompt moves on to scanning its boxes.
            tutor.balloonContent.value = BalloonContent(BalloonAnchor.CameraButton, "製剤箱のバーコードをスキャンしてください")
        }
    }

    /**
     * Clearing the selection on completion makes the next scan pick another slip rather than
     * another box.
     */
    private fun checkInspectionCompleted(slip: InspectionSlipListItem) {
        val completed = slip.boxes.all { it.inspected.value == true }
        slip.inspected.value = completed
        if (completed) {
            selectItem(null)
            updateLeftSlipCount()
        }
    }

    override fun onClickCompleteInspection() {
        // Both states of a round are accepted, so a tap before the step reaches the click state
        // still finishes the round. Any other state ignores the tap.
        when(tutor.tutorialState.value) {
            TutorialState.T0502ShowInspectionScreenDescription, TutorialState.T0503ClickCompleteInspectionButton -> {
                tutor.tutorialState.value = TutorialState.T0601ClickDepartureButton
                tutor.currentScreen.value = Screen.MainMenu
            }
            TutorialState.T0902ShowInspectionScreenDescription, TutorialState.T0903ClickCompleteInspectionButton -> {
                tutor.tutorialState.value = TutorialState.T1001ClickDeliveryButton
                tutor.currentScreen.value = Screen.MainMenu
            }
            TutorialState.T1402ShowInspectionScreenDescription, TutorialState.T1403ClickCompleteInspectionButton -> {
                tutor.tutorialState.value = TutorialState.T1501ClickDeliveryButton
                tutor.currentScreen.value = Screen.MainMenu
            }
            else -> {
            }
        }
    }

    /**
     * Only slips whose inspected value is exactly false are counted, so slips already finished in
     * earlier rounds drop out of the count.
     */
    private fun updateLeftSlipCount() {
        val count = items.count { it.inspected.value == false }
        leftSlipCount.value = count

        // An empty list never enables completion, even though its count is zero.
        if (count == 0 && items.size > 0) {
            canCompleteInspection.value = true

            // The new step reaches the collector in init, which then points the balloon at the
            // complete button.
            tutor.tutorialState.value = when(tutor.tutorialState.value) {
                TutorialState.T0502ShowInspectionScreenDescription -> TutorialState.T0503ClickCompleteInspectionButton
                TutorialState.T0902ShowInspectionScreenDescription -> TutorialState.T0903ClickCompleteInspectionButton
                TutorialState.T1402ShowInspectionScreenDescription -> TutorialState.T1403ClickCompleteInspectionButton
                else -> TutorialState.T0503ClickCompleteInspectionButton
            }
        }
    }

    /**
     * Each description step appends one sample slip with three, two or one boxes and prompts a
     * scan. The click steps only move the balloon.
     */
    fun onTutorialStateChanged(tutorialState: TutorialState) {
        when (tutorialState) {
            TutorialState.T0502ShowInspectionScreenDescription -> {
                val slip = InspectionSlipListItem(
                    slip = Slip(
                        slipNo = "1234567890123"
                    ),
                    boxes = listOf(
                        Box(boxNo = "123456"),
                        Box(boxNo = "123456"),
                        Box(boxNo = "123456")
                    ),
                    null,
                    null
                )
                // Slips from earlier rounds stay in the list as inspected. Adding the new slip
                // gives a count of 1, which leaves the step unchanged.
                items.add(slip)
                updateLeftSlipCount()

                tutor.balloonContent.value = BalloonContent(BalloonAnchor.CameraButton, "手配表のバーコードをスキャンしてください")
            }
            TutorialState.T0503ClickCompleteInspectionButton -> {
                tutor.balloonContent.value = BalloonContent(BalloonAnchor.CompleteInspectionButton, "タップしてください")
            }
            TutorialState.T0902ShowInspectionScreenDescription -> {
                val slip = InspectionSlipListItem(
                    slip = Slip(
                        slipNo = "1234567890123"
                    ),
                    boxes = listOf(
                        Box(boxNo = "123456"),
                        Box(boxNo = "123456")
                    ),
                    null,
                    null
                )
                items.add(slip)
                updateLeftSlipCount()

                tutor.balloonContent.value = BalloonContent(BalloonAnchor.CameraButton, "手配表のバーコードをスキャンしてください")
            }
            TutorialState.T0903ClickCompleteInspectionButton -> {
                tutor.balloonContent.value = BalloonContent(BalloonAnchor.CompleteInspectionButton, "タップしてください")
            }
            TutorialState.T1402ShowInspectionScreenDescription -> {
                val slip = InspectionSlipListItem(
                    slip = Slip(
                        slipNo = "1234567890123"
                    ),
                    boxes = listOf(
                        Box(boxNo = "123456"),
                    ),
                    null,
                    null
                )
                items.add(slip)
                updateLeftSlipCount()

                tutor.balloonContent.value = BalloonContent(BalloonAnchor.CameraButton, "手配表のバーコードをスキャンしてください")
            }
            TutorialState.T1403ClickCompleteInspectionButton -> {
                tutor.balloonContent.value = BalloonContent(BalloonAnchor.CompleteInspectionButton, "タップしてください")
            }
            else -> {
            }
        }
    }

    override fun onDestroyView() {
    }
}
