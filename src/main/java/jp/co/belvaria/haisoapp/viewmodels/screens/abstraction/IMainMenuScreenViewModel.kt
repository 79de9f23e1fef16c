/*
 * Declares the main menu screen's view model: date, node, crew and sync status as LiveData, the
 * list of menu buttons, and actions for plan sync, stop choice, delivery completion and event
 * viewing.
 */
package jp.co.belvaria.haisoapp.viewmodels.screens.abstraction

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import jp.co.belvaria.haisoapp.domain.Node
import jp.co.belvaria.haisoapp.viewmodels.screens.mainmenu.MainMenuButton
import kotlinx.datetime.LocalDate

interface IMainMenuScreenViewModel {


  fun onViewCreated()

  val isCrew: LiveData<Boolean?>
  val lastMpPlanSynchronizedAt: LiveData<String?>

  /**
   * 配送日一覧を取得します。
   */
  val deliveryDates: LiveData<List<LocalDate>?>

  /**
   * 現在の日付です。
   */
  val currentDate: LiveData<LocalDate?>
  val currentNode: MutableLiveData<Node?>
  val notSendDeliveryEventCount: MutableLiveData<Int>

  val buttons: ObservableArrayList<IMainMenuButton>

  fun synchronizeMpPlan()
  fun selectStop()
  fun completeDelivery()
  fun viewDeliveryEventList()
  /**
   * These per-button handlers take the concrete MainMenuButton, while buttons holds
   * IMainMenuButton, so a caller must pass the concrete type.
   */
  fun onClickUnloadingInspection(button: MainMenuButton)
  fun onClickLoadingInspection(button: MainMenuButton)
  fun onClickArrival(button: MainMenuButton)
  fun onClickDeparture(button: MainMenuButton)
  fun onClickDelivery(button: MainMenuButton)
  fun onClickDeliveryInspection(button: MainMenuButton)
}
