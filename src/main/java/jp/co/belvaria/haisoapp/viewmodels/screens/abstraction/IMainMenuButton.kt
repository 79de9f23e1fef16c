/*
 * Describes one main menu button: its scheduled and actual times, seven item type counts, the
 * stops and delivery it covers, colors for its inspection and delivery buttons, and optional click
 * handlers.
 */
package jp.co.belvaria.haisoapp.viewmodels.screens.abstraction

import android.content.res.ColorStateList
import androidx.databinding.ObservableArrayList
import jp.co.belvaria.haisoapp.domain.Delivery
import jp.co.belvaria.haisoapp.domain.Stop
import jp.co.belvaria.haisoapp.viewmodels.screens.mainmenu.MainMenuButtonType
import jp.co.belvaria.haisoapp.viewmodels.screens.mainmenu.MainMenuButtonUnloadingInspection
import kotlinx.datetime.LocalDateTime

interface IMainMenuButton {

  var scheduledTime: String?

  var itemType1Count: Int
  var itemType2Count: Int
  var itemType3Count: Int
  var itemType4Count: Int
  var itemType5Count: Int
  var itemType6Count: Int
  var itemType7Count: Int
  var actualTime: LocalDateTime?
  var deliveryStop: Stop?
  val balloonMessage: String?
  val unloadingInspections: ObservableArrayList<MainMenuButtonUnloadingInspection>
  var isEnabledDeliveryButton: Boolean

  /**
   * Read-only for each button, unlike most of the mutable fields around it.
   */
  val buttonType: MainMenuButtonType

  var inspectionButtonColor: ColorStateList
  var deliveryButtonColor: ColorStateList
  /**
   * Each handler is nullable, so a button can leave out any action, and callers must check for
   * null before invoking it.
   */
  val onClickUnloadingInspection : (() -> Unit)?
  val onClickLoadingInspection : (() -> Unit)?
  val onClickArrival : (() -> Unit)?
  val onClickDeparture : (() -> Unit)?
  val onClickDelivery : (() -> Unit)?
  val onClickDeliveryInspection : (() -> Unit)?
  var loadingStops: List<Stop>
  var unloadingStops: List<Stop>
  var deliveryInfo: Delivery?
  var inspectAt: LocalDateTime?

}
