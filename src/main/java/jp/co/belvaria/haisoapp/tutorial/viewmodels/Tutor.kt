/*
 * Holds the tutorial state shared between screens. The current screen, the current step and the
 * balloon to show are observable, and plain fields carry the values of the simulated trip.
 */
package jp.co.belvaria.haisoapp.tutorial.viewmodels

import androidx.lifecycle.MutableLiveData

import jp.co.belvaria.haisoapp.viewmodels.Navi
import jp.co.belvaria.haisoapp.viewmodels.Screen
import jp.co.belvaria.haisoapp.viewmodels.screens.AbstractScreenViewModel

import kotlinx.datetime.LocalDateTime

class Tutor(navi: Navi) : AbstractScreenViewModel(navi) {
    val currentScreen = MutableLiveData(Screen.Login)
    val tutorialState = MutableLiveData(TutorialState.T0101ShowStartMessage)
    val balloonContent = MutableLiveData<BalloonContent?>(null)

    var currentNodeName: String? = null
    var arriveAt: LocalDateTime? = null
    var departureAt: LocalDateTime? = null
    var recipientName: String? = null
    /**
     * TutorialInspectionScreenViewModel reads this only when it is constructed, so set it before
     * that screen is created.
     */
    var inspectionScreenTitle = ""
    var deliveryAt: LocalDateTime? = null
    var inspectAt: LocalDateTime? = null
}
