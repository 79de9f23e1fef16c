/*
 * Holds what one main-menu button of a given type shows: times, the delivery and stop, seven item
 * counts, loading and unloading stops, and button colors. Each click handler calls the matching
 * handler on the shared screen view model and passes this button, so the view model can read and
 * update its fields.
 */
package jp.co.belvaria.haisoapp.viewmodels.screens.mainmenu

import android.content.res.ColorStateList
import androidx.databinding.ObservableArrayList
import jp.co.belvaria.haisoapp.domain.Delivery
import jp.co.belvaria.haisoapp.domain.Stop
import jp.co.belvaria.haisoapp.viewmodels.screens.MainMenuScreenViewModel
import jp.co.belvaria.haisoapp.viewmodels.screens.abstraction.IMainMenuButton
import kotlinx.datetime.LocalDateTime

class MainMenuButton(
    val vm: MainMenuScreenViewModel,
    override val buttonType: MainMenuButtonType,
) : IMainMenuButton {
    override var actualTime: LocalDateTime? = null
    override val balloonMessage: String? = null
    override var deliveryInfo: Delivery? = null
    override var deliveryStop: Stop? = null
    override var inspectAt: LocalDateTime? = null
    override var isEnabledDeliveryButton: Boolean = false
    override var itemType1Count: Int = 0
    override var itemType2Count: Int = 0
    override var itemType3Count: Int = 0
    override var itemType4Count: Int = 0
    override var itemType5Count: Int = 0
    override var itemType6Count: Int = 0
    override var itemType7Count: Int = 0
    override var scheduledTime: String? = null
    override var loadingStops: List<Stop> = emptyList()
    override var unloadingStops: List<Stop> = emptyList()
    /**
     * This is an observable list, so bound views see unloading inspection entries that are added
     * or removed later, while the other fields are plain properties.
     */
    override val unloadingInspections =
        ObservableArrayList<MainMenuButtonUnloadingInspection>()
    /**
     * Each lambda passes this button itself, so the view model handler gets the button whose state
     * it should use.
     */
    override val onClickArrival = { vm.onClickArrival(this) }
    override val onClickDeparture = { vm.onClickDeparture(this) }
    override val onClickLoadingInspection = { vm.onClickLoadingInspection(this) }
    override val onClickUnloadingInspection = { vm.onClickUnloadingInspection(this) }
    override val onClickDeliveryInspection = { vm.onClickDeliveryInspection(this) }
    override val onClickDelivery = { vm.onClickDelivery(this) }
    /**
     * Starts at the primary color, and MainMenuButtonDeliveryColor also offers a secondary color
     * that can be assigned instead.
     */
    override var inspectionButtonColor: ColorStateList =
        MainMenuButtonDeliveryColor.primaryColorInspection
    override var deliveryButtonColor: ColorStateList =
        MainMenuButtonDeliveryColor.primaryColorDelivery
}
