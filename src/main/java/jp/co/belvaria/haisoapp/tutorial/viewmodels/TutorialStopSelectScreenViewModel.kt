/*
 * Drives the stop-select screen during the tutorial. onViewCreated collects tutor.tutorialState.
 * In the three description states it shows a message and, once the message is closed, moves to the
 * matching tap state. In those tap states it anchors a balloon on the nearest-node button.
 * findNearestNode then stores the round's stop on tutor, clears the balloon, advances the state
 * and returns to the main menu. The stop list is fixed, and the selection callbacks do nothing.
 */
package jp.co.belvaria.haisoapp.tutorial.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import jp.co.belvaria.haisoapp.domain.InspectionType
import jp.co.belvaria.haisoapp.domain.Stop
import jp.co.belvaria.haisoapp.viewmodels.Navi
import jp.co.belvaria.haisoapp.viewmodels.Screen
import jp.co.belvaria.haisoapp.viewmodels.screens.abstraction.IStopSelectScreenViewModel
import jp.co.belvaria.haisoapp.viewmodels.shared.NodeFindForm
import jp.co.belvaria.haisoapp.viewmodels.shared.NodeListItem
import jp.co.belvaria.haisoapp.viewmodels.shared.NodeListItemsLoader
import jp.co.belvaria.haisoapp.viewmodels.shared.StopListItem
import jp.co.belvaria.haisoapp.viewmodels.shared.StopListItemsLoader

/**
 * Stop selection for the tutorial. It lists fixed demo stops, and only the nearest-stop button
 * moves the tutorial on, to the stop that the current round is heading for.
 */
class TutorialStopSelectScreenViewModel(val tutor: Tutor) : ViewModel(), IStopSelectScreenViewModel {

    override val selectMineOnly = MutableLiveData(true)
    override var selectedNodeId: Int? = null

    // Every page load yields the same three demo stops, whatever pageIndex is asked for.
    override val stopListItemsLoader: StopListItemsLoader = object : StopListItemsLoader() {
        // pageIndex is ignored, and totalCount matches the three items listed.
        override suspend fun doReloadPage(navi: Navi, pageIndex: Int) {
            items = listOf(
                StopListItem(Stop(nodeName = LOADING_NODE_NAME, departureTime = "7:30", inspectionType = InspectionType.Loading), null, null, "7:30"),
                StopListItem(Stop(nodeName = FIRST_HOSPITAL_NAME, arrivalTime = "8:00", inspectionType = InspectionType.Delivery), null, null, "8:00"),
                StopListItem(Stop(nodeName = SECOND_HOSPITAL_NAME, arrivalTime = "8:30", inspectionType = InspectionType.Delivery), null, null, "8:30"),
            )
            totalCount = 3
        }
    }
    override val nodeListItemsLoader = NodeListItemsLoader(NodeFindForm())

    override fun onViewCreated() {
        // Collection runs in viewModelScope, so it ends when the ViewModel is cleared. asFlow
        // first emits the current value, so a state set before the screen opened is handled too.
        viewModelScope.launch {
            tutor.tutorialState.asFlow().collect { onTutorialStateChanged(it) }
        }
    }

    private fun onTutorialStateChanged(tutorialState: TutorialState) {
        when (tutorialState) {
            TutorialState.T0302ShowStopSelectScreenDescription,
            TutorialState.T0702ShowStopSelectScreenDescription,
            TutorialState.T1202ShowStopSelectScreenDescription -> {
                // The callback maps each description state to the tap state of the same round, for
                // example T0702 to T0703. The inner else covers only T1202, since the outer branch
                // admits just these three states.
                tutor.navi.showMessageDialog("到着した配送場所を選択する画面です。「現在地から探す」ボタンをタップすると、現在地にもっとも近い配送場所が選択されます。") {
                    tutor.tutorialState.value = when (tutorialState) {
                        TutorialState.T0302ShowStopSelectScreenDescription -> TutorialState.T0303ClickFindNearestNodeButton
                        TutorialState.T0702ShowStopSelectScreenDescription -> TutorialState.T0703ClickFindNearestNodeButton
                        else -> TutorialState.T1203ClickFindNearestNodeButton
                    }
                }
            }
            TutorialState.T0303ClickFindNearestNodeButton,
            TutorialState.T0703ClickFindNearestNodeButton,
            TutorialState.T1203ClickFindNearestNodeButton -> {
                // The balloon stays until findNearestNode clears it.
                tutor.balloonContent.value = BalloonContent(BalloonAnchor.FindNearestNodeButton, "タップしてください")
            }
            else -> {}
        }
    }

    /**
     * The nearest stop is the one the current round is heading for. A tap in any other state is
     * ignored.
     */
    override fun findNearestNode() {
        // Each tap state picks the round's stop and its next state; for example, T0703 gives
        // FIRST_HOSPITAL_NAME and T0801ClickArrivalButton. In any other state the function returns
        // before anything changes.
        val (nodeName, nextState) = when (tutor.tutorialState.value) {
            TutorialState.T0303ClickFindNearestNodeButton -> LOADING_NODE_NAME to TutorialState.T0401ClickArrivalButton
            TutorialState.T0703ClickFindNearestNodeButton -> FIRST_HOSPITAL_NAME to TutorialState.T0801ClickArrivalButton
            TutorialState.T1203ClickFindNearestNodeButton -> SECOND_HOSPITAL_NAME to TutorialState.T1301ClickArrivalButton
            else -> return
        }
        // The node name and the balloon are set before the state changes, so observers that react
        // to the new state already see the new stop.
        tutor.currentNodeName = nodeName
        tutor.balloonContent.value = null
        tutor.tutorialState.value = nextState
        tutor.currentScreen.value = Screen.MainMenu
    }

    /**
     * The tutorial stays on its own stops; the toggle and list taps do nothing.
     */
    override fun setSelectMineOnly(value: Boolean) { }
    override fun onNodeSelected(item: NodeListItem) { }
    override fun onStopSelected(item: StopListItem) { }

    companion object {
        /**
         * These names are used both by the demo stop list and by findNearestNode, so the chosen
         * stop is always one that the list shows.
         */
        private const val LOADING_NODE_NAME = "デモ物流センター"
        private const val FIRST_HOSPITAL_NAME = "デモ第一病院"
        private const val SECOND_HOSPITAL_NAME = "デモ第二病院"
    }
}
