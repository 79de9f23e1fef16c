/*
 * Runs the main menu screen during the tutorial. It collects the tutor's tutorialState and, for
 * each state it handles, rebuilds the menu for that step of a scripted round: loading at the first
 * stop, then delivery at two hospitals. For each step it rebuilds the button rows, refreshes
 * currentNode, stamps times on the tutor and shows a balloon hint or a message dialog. Click
 * lambdas on the rows, plus selectStop and completeDelivery, move the tutorial on by writing the
 * next state into tutor.tutorialState, which flows back into onTutorialStateChanged. The times
 * kept on the tutor (arriveAt, inspectAt, departureAt, deliveryAt) are written in one state and
 * read in later ones, so the rows show correct times only when states are entered in order.
 */
package jp.co.belvaria.haisoapp.tutorial.viewmodels

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

import jp.co.belvaria.haisoapp.domain.Delivery
import jp.co.belvaria.haisoapp.domain.Node
import jp.co.belvaria.haisoapp.domain.Stop
import jp.co.belvaria.haisoapp.viewmodels.Screen
import jp.co.belvaria.haisoapp.viewmodels.screens.abstraction.IMainMenuButton
import jp.co.belvaria.haisoapp.viewmodels.screens.abstraction.IMainMenuScreenViewModel
import jp.co.belvaria.haisoapp.viewmodels.screens.mainmenu.MainMenuButton
import jp.co.belvaria.haisoapp.viewmodels.screens.mainmenu.MainMenuButtonDeliveryColor
import jp.co.belvaria.haisoapp.viewmodels.screens.mainmenu.MainMenuButtonType

/**
 * The tutor is shared with the other tutorial screens: its tutorialState, currentScreen,
 * balloonContent and the stored times and names are read and written here as common state.
 */
class TutorialMainMenuScreenViewModel(val tutor: Tutor) : ViewModel(), IMainMenuScreenViewModel {

    /**
     * The interface fields are filled with fixed tutorial values: crew mode on, no current date,
     * no unsent events, and a fixed sync time string. Only currentNode and buttons change after
     * construction.
     */
    override val isCrew = MutableLiveData<Boolean?>(true)
    override val currentDate: MutableLiveData<LocalDate?> = MutableLiveData(null)
    /**
     * Holds one date, today's date in the device's default time zone, computed once when the view
     * model is built. It does not roll over if the tutorial runs past midnight.
     */
    override val deliveryDates = MutableLiveData<List<LocalDate>?>(listOf(Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date))
    override val currentNode: MutableLiveData<Node?> = MutableLiveData(null)
    /**
     * Every branch that rebuilds this list clears it first and then adds exactly three rows in a
     * fixed order: Arrival, a Loading or Delivery row, then Departure.
     */
    override val buttons: ObservableArrayList<IMainMenuButton> = ObservableArrayList()
    override val notSendDeliveryEventCount = MutableLiveData(0)
    override val lastMpPlanSynchronizedAt = MutableLiveData<String?>("12:00")

    /**
     * The base rows for the two hospitals, with fixed scheduled times of 8:00 and 8:30. The
     * arrival states add them as they are. Later states add copy(...) variants carrying callbacks,
     * colours and recorded times.
     */
    private val firstHospitalDeliveryButtonBase = TutorialMainMenuButton(buttonType = MainMenuButtonType.Delivery,
        scheduledTime = "8:00", deliveryStop = Stop(deliveryLocation = "守衛室"), itemType1Count = 1)

    private val secondHospitalDeliveryButtonBase = TutorialMainMenuButton(buttonType = MainMenuButtonType.Delivery,
        scheduledTime = "8:30", deliveryStop = Stop(deliveryLocation = "防災センター"), itemType1Count = 1)

    init {
        // The collection runs in viewModelScope, so it stops when this view model is cleared.
        viewModelScope.launch {
            // asFlow replays the current state as soon as collection starts, so a model created
            // mid-tutorial still builds the right menu.
            tutor.tutorialState.asFlow().collect { onTutorialStateChanged(it) }
        }
    }

    /**
     * Maps each tutorial state to the menu for that step. States not listed fall through to the
     * empty else branch and leave the menu as it was. Each step usually clears the previous
     * balloon and then rebuilds the rows from scratch, so no row from an earlier step survives.
     */
    private fun onTutorialStateChanged(tutorialState: TutorialState) {
        when (tutorialState) {
            TutorialState.T0201ShowMainMenuScreenDescription -> {
                tutor.navi.showMessageDialog("ログイン中は現在の位置がセンターに送信されます。荷積・荷卸の時だけでなく、当日の配送が完了するまでは常にログイン中の状態にしておいてください（本アプリを終了してもログイン中の状態は保持されます）") {
                    // The move to T0301 sits inside the lambda given to showMessageDialog, so it
                    // does not happen when this branch runs.
                    tutor.tutorialState.value = TutorialState.T0301ClickSelectStopButton
                }
            }
            TutorialState.T0301ClickSelectStopButton -> {
                // This state sets only a balloon and leaves the rows alone. The tap on the
                // select-stop button is handled by selectStop, which acts only in the three
                // SelectStop states.
                tutor.balloonContent.value = BalloonContent(BalloonAnchor.SelectStopButton,
                    "荷積場所に到着しました！タップしてください")
            }
            TutorialState.T0401ClickArrivalButton -> {
                // The node name is read from tutor.currentNodeName at the moment this state is
                // entered.
                currentNode.value = Node(nodeName = tutor.currentNodeName)
                buttons.clear()
                // In this step only the Arrival row gets a click lambda and a balloon message. The
                // Loading and Departure rows carry neither.
                buttons.add(TutorialMainMenuButton(
                    buttonType = MainMenuButtonType.Arrival,
                    onClickArrival = { tutor.tutorialState.value = TutorialState.T0501ClickLoadingButton },
                    balloonMessage = "センターに到着を通知します"
                ))
                buttons.add(TutorialMainMenuButton(buttonType = MainMenuButtonType.Loading))
                buttons.add(TutorialMainMenuButton(buttonType = MainMenuButtonType.Departure))
            }
            TutorialState.T0501ClickLoadingButton -> {
                // arriveAt is stamped when this state is entered, right after the arrival tap.
                // Later states reuse it as the Arrival row's actualTime until the next arrival
                // overwrites it.
                tutor.arriveAt = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
                // Clears the balloon left over from the previous step. Each button's own
                // balloonMessage covers the next hint.
                tutor.balloonContent.value = null
                buttons.clear()
                buttons.add(TutorialMainMenuButton(buttonType = MainMenuButtonType.Arrival, actualTime = tutor.arriveAt))
                // The title is written before currentScreen switches, so it is already set when
                // Screen.Inspection is selected. The same title field is later set to a different
                // string for the hospital inspections.
                buttons.add(TutorialMainMenuButton(
                    buttonType = MainMenuButtonType.Loading,
                    onClickLoadingInspection = {
                        tutor.inspectionScreenTitle = "荷積検品"
                        tutor.tutorialState.value = TutorialState.T0502ShowInspectionScreenDescription
                        tutor.currentScreen.value = Screen.Inspection
                    },
                    balloonMessage = "荷積検品をします"
                ))
                buttons.add(TutorialMainMenuButton(buttonType = MainMenuButtonType.Departure))
            }
            TutorialState.T0601ClickDepartureButton -> {
                // currentNode is rebuilt here as well, from the current value of
                // tutor.currentNodeName.
                currentNode.value = Node(nodeName = tutor.currentNodeName)
                // inspectAt is stamped on returning from the inspection screen and is shown as the
                // Loading row's inspectAt.
                tutor.inspectAt = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
                tutor.balloonContent.value = null
                buttons.clear()
                buttons.add(TutorialMainMenuButton(buttonType = MainMenuButtonType.Arrival, actualTime = tutor.arriveAt))
                buttons.add(TutorialMainMenuButton(buttonType = MainMenuButtonType.Loading, inspectAt = tutor.inspectAt))
                buttons.add(TutorialMainMenuButton(
                    buttonType = MainMenuButtonType.Departure,
                    onClickDeparture = { tutor.tutorialState.value = TutorialState.T0701ClickSelectStopButton },
                    balloonMessage = "センターに出発を通知します"
                ))
            }
            TutorialState.T0701ClickSelectStopButton -> {
                // departureAt is stamped when this state is entered, right after the departure
                // tap. The Departure row below shows it.
                tutor.departureAt = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
                tutor.balloonContent.value = null
                buttons.clear()
                buttons.add(TutorialMainMenuButton(buttonType = MainMenuButtonType.Arrival, actualTime = tutor.arriveAt))
                buttons.add(TutorialMainMenuButton(buttonType = MainMenuButtonType.Loading, inspectAt = tutor.inspectAt))
                buttons.add(TutorialMainMenuButton(buttonType = MainMenuButtonType.Departure, actualTime = tutor.departureAt))
                // The balloon for the next stop is set only inside the dialog lambda, after the
                // rows are already rebuilt. The balloon was cleared just above.
                tutor.navi.showMessageDialog("出発を通知したら、納入する病院へ向かいます。") {
                    tutor.balloonContent.value = BalloonContent(BalloonAnchor.SelectStopButton,
                        "最初の病院に到着しました！タップしてください")
                }
            }
            // The first hospital repeats the stop cycle of arrival, inspection, action and
            // departure. The middle row is the first hospital's delivery row instead of Loading.
            TutorialState.T0801ClickArrivalButton -> {
                currentNode.value = Node(nodeName = tutor.currentNodeName)
                buttons.clear()
                buttons.add(TutorialMainMenuButton(
                    buttonType = MainMenuButtonType.Arrival,
                    onClickArrival = { tutor.tutorialState.value = TutorialState.T0901ClickDeliveryInspectionButton },
                    balloonMessage = "センターに到着を通知します"
                ))
                buttons.add(firstHospitalDeliveryButtonBase)
                buttons.add(TutorialMainMenuButton(buttonType = MainMenuButtonType.Departure))
            }
            TutorialState.T0901ClickDeliveryInspectionButton -> {
                // Overwrites the arrival time from the loading stop. For example, an arrival tap
                // at 8:05 makes every Arrival row from T0901 through T1201 show 8:05. The next
                // value comes from T1401.
                tutor.arriveAt = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
                tutor.balloonContent.value = null
                buttons.clear()
                buttons.add(TutorialMainMenuButton(buttonType = MainMenuButtonType.Arrival, actualTime = tutor.arriveAt))
                // The copy adds the inspection callback and a balloon to the base row. Its title
                // string differs from the one used for loading inspection.
                buttons.add(firstHospitalDeliveryButtonBase.copy(onClickDeliveryInspection = {
                    tutor.inspectionScreenTitle = "納入検品"
                    tutor.tutorialState.value = TutorialState.T0902ShowInspectionScreenDescription
                    tutor.currentScreen.value = Screen.Inspection
                }, balloonMessage = "検品をします"))
                buttons.add(TutorialMainMenuButton(buttonType = MainMenuButtonType.Departure))
            }
            TutorialState.T1001ClickDeliveryButton -> {
                currentNode.value = Node(nodeName = tutor.currentNodeName)
                tutor.inspectAt = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
                tutor.balloonContent.value = null
                buttons.clear()
                buttons.add(TutorialMainMenuButton(buttonType = MainMenuButtonType.Arrival, actualTime = tutor.arriveAt))
                // After inspection, the inspection button is recoloured, the delivery button is
                // enabled and the inspection time is shown. The click lambda leads to the
                // recipient input screen.
                buttons.add(firstHospitalDeliveryButtonBase.copy(
                    onClickDelivery = {
                        tutor.tutorialState.value = TutorialState.T1002ShowRecipientInputScreenDescription
                        tutor.currentScreen.value = Screen.RecipientInput
                    },
                    balloonMessage = "完了報告をします",
                    inspectionButtonColor = MainMenuButtonDeliveryColor.secondaryColor,
                    inspectAt = tutor.inspectAt,
                    isEnabledDeliveryButton = true
                ))
                buttons.add(TutorialMainMenuButton(buttonType = MainMenuButtonType.Departure))
            }
            TutorialState.T1101ClickDepartureButton -> {
                currentNode.value = Node(nodeName = tutor.currentNodeName)
                // deliveryAt is stamped on returning from recipient input. The recipient name
                // stored on the tutor is wrapped in a Delivery so the row can show it.
                tutor.deliveryAt = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
                tutor.balloonContent.value = null
                buttons.clear()
                buttons.add(TutorialMainMenuButton(buttonType = MainMenuButtonType.Arrival, actualTime = tutor.arriveAt))
                buttons.add(firstHospitalDeliveryButtonBase.copy(
                    actualTime = tutor.deliveryAt,
                    inspectAt = tutor.inspectAt,
                    deliveryInfo = Delivery(_recipientName = tutor.recipientName),
                    isEnabledDeliveryButton = true,
                    inspectionButtonColor = MainMenuButtonDeliveryColor.secondaryColor,
                    deliveryButtonColor = MainMenuButtonDeliveryColor.secondaryColor
                ))
                // The departure lambda leads to T1201, which stamps departureAt and shows the
                // dialog for the second hospital.
                buttons.add(TutorialMainMenuButton(
                    buttonType = MainMenuButtonType.Departure,
                    onClickDeparture = { tutor.tutorialState.value = TutorialState.T1201ClickSelectStopButton },
                    balloonMessage = "センターに出発を通知します"
                ))
            }
            TutorialState.T1201ClickSelectStopButton -> {
                tutor.departureAt = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
                tutor.balloonContent.value = null
                buttons.clear()
                buttons.add(TutorialMainMenuButton(buttonType = MainMenuButtonType.Arrival, actualTime = tutor.arriveAt))
                // Builds the same copy as T1101, so the delivery row looks unchanged while only
                // the Departure row gains its time.
                buttons.add(firstHospitalDeliveryButtonBase.copy(
                    actualTime = tutor.deliveryAt,
                    inspectAt = tutor.inspectAt,
                    deliveryInfo = Delivery(_recipientName = tutor.recipientName),
                    isEnabledDeliveryButton = true,
                    inspectionButtonColor = MainMenuButtonDeliveryColor.secondaryColor,
                    deliveryButtonColor = MainMenuButtonDeliveryColor.secondaryColor
                ))
                buttons.add(TutorialMainMenuButton(buttonType = MainMenuButtonType.Departure, actualTime = tutor.departureAt))
                tutor.navi.showMessageDialog("出発を通知したら、2件目の病院へ向かいます。") {
                    tutor.balloonContent.value = BalloonContent(BalloonAnchor.SelectStopButton,
                        "2件目の病院に到着しました！タップしてください")
                }
            }
            // The second hospital repeats the first hospital's steps. It uses
            // secondHospitalDeliveryButtonBase and the T14xx and T15xx states.
            TutorialState.T1301ClickArrivalButton -> {
                currentNode.value = Node(nodeName = tutor.currentNodeName)
                buttons.clear()
                buttons.add(TutorialMainMenuButton(
                    buttonType = MainMenuButtonType.Arrival,
                    onClickArrival = { tutor.tutorialState.value = TutorialState.T1401ClickDeliveryInspectionButton },
                    balloonMessage = "センターに到着を通知します"
                ))
                buttons.add(secondHospitalDeliveryButtonBase)
                buttons.add(TutorialMainMenuButton(buttonType = MainMenuButtonType.Departure))
            }
            TutorialState.T1401ClickDeliveryInspectionButton -> {
                // Replaces the first hospital's arrival time. From here on, Arrival rows show the
                // second hospital's arrival.
                tutor.arriveAt = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
                tutor.balloonContent.value = null
                buttons.clear()
                buttons.add(TutorialMainMenuButton(buttonType = MainMenuButtonType.Arrival, actualTime = tutor.arriveAt))
                buttons.add(secondHospitalDeliveryButtonBase.copy(onClickDeliveryInspection = {
                    tutor.inspectionScreenTitle = "納入検品"
                    tutor.tutorialState.value = TutorialState.T1402ShowInspectionScreenDescription
                    tutor.currentScreen.value = Screen.Inspection
                }, balloonMessage = "検品をします"))
                buttons.add(TutorialMainMenuButton(buttonType = MainMenuButtonType.Departure))
            }
            TutorialState.T1501ClickDeliveryButton -> {
                currentNode.value = Node(nodeName = tutor.currentNodeName)
                tutor.inspectAt = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
                tutor.balloonContent.value = null
                buttons.clear()
                buttons.add(TutorialMainMenuButton(buttonType = MainMenuButtonType.Arrival, actualTime = tutor.arriveAt))
                buttons.add(secondHospitalDeliveryButtonBase.copy(
                    onClickDelivery = {
                        tutor.tutorialState.value = TutorialState.T1502ShowRecipientInputScreenDescription
                        tutor.currentScreen.value = Screen.RecipientInput
                    },
                    balloonMessage = "完了報告をします",
                    inspectionButtonColor = MainMenuButtonDeliveryColor.secondaryColor,
                    inspectAt = tutor.inspectAt,
                    isEnabledDeliveryButton = true
                ))
                buttons.add(TutorialMainMenuButton(buttonType = MainMenuButtonType.Departure))
            }
            // In the last step the Departure row gets no callback or time. The dialog lambda
            // points the balloon at the complete-delivery button, which completeDelivery handles
            // only in this state.
            TutorialState.T1601ClickCompleteDeliveryButton -> {
                currentNode.value = Node(nodeName = tutor.currentNodeName)
                tutor.deliveryAt = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
                tutor.balloonContent.value = null
                buttons.clear()
                buttons.add(TutorialMainMenuButton(buttonType = MainMenuButtonType.Arrival, actualTime = tutor.arriveAt))
                buttons.add(secondHospitalDeliveryButtonBase.copy(
                    actualTime = tutor.deliveryAt,
                    inspectAt = tutor.inspectAt,
                    deliveryInfo = Delivery(_recipientName = tutor.recipientName),
                    isEnabledDeliveryButton = true,
                    inspectionButtonColor = MainMenuButtonDeliveryColor.secondaryColor,
                    deliveryButtonColor = MainMenuButtonDeliveryColor.secondaryColor
                ))
                buttons.add(TutorialMainMenuButton(buttonType = MainMenuButtonType.Departure))
                tutor.navi.showMessageDialog("すべての配送を終えたら、「配送完了」ボタンをタップします。") {
                    tutor.balloonContent.value = BalloonContent(BalloonAnchor.CompleteDeliveryButton,
                        "タップしてください")
                }
            }
            else -> {}
        }
    }

    /**
     * These interface callbacks do nothing here. In this class, the only places that write
     * tutorialState are the row lambdas above, selectStop, completeDelivery and the dialog lambda
     * in T0201.
     */
    override fun onViewCreated() { }
    override fun synchronizeMpPlan() { }
    override fun viewDeliveryEventList() { }
    override fun onClickArrival(button: MainMenuButton) { }
    override fun onClickLoadingInspection(button: MainMenuButton) { }
    override fun onClickDeparture(button: MainMenuButton) { }
    override fun onClickDelivery(button: MainMenuButton) { }
    override fun onClickUnloadingInspection(button: MainMenuButton) { }
    override fun onClickDeliveryInspection(button: MainMenuButton) { }

    /**
     * Maps each SelectStop state to its matching stop-select description state and then switches
     * to Screen.StopSelect. For example, a tap in T0701 sets T0702 and opens the stop list. In any
     * other state, including a null value, the tap is ignored.
     */
    override fun selectStop() {
        when (tutor.tutorialState.value) {
            TutorialState.T0301ClickSelectStopButton -> {
                tutor.tutorialState.value = TutorialState.T0302ShowStopSelectScreenDescription
                tutor.currentScreen.value = Screen.StopSelect
            }
            TutorialState.T0701ClickSelectStopButton -> {
                tutor.tutorialState.value = TutorialState.T0702ShowStopSelectScreenDescription
                tutor.currentScreen.value = Screen.StopSelect
            }
            TutorialState.T1201ClickSelectStopButton -> {
                tutor.tutorialState.value = TutorialState.T1202ShowStopSelectScreenDescription
                tutor.currentScreen.value = Screen.StopSelect
            }
            else -> {}
        }
    }

    /**
     * Ends the tutorial round only from T1601: it sets the login description state and then
     * switches to Screen.Login. A tap in any other state does nothing.
     */
    override fun completeDelivery() {
        if (tutor.tutorialState.value == TutorialState.T1601ClickCompleteDeliveryButton) {
            tutor.tutorialState.value = TutorialState.T1602ShowLoginScreenDescriptionAfterDelivery
            tutor.currentScreen.value = Screen.Login
        }
    }
}
