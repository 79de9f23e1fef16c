/*
 * Holds the data for one main menu button in the tutorial by implementing IMainMenuButton, with
 * every interface property supplied through the constructor. The values are scheduled and actual
 * times, the inspection time, loading, unloading and delivery stops, seven item counts, delivery
 * info and button colours. The var properties can be changed after the button is built, while the
 * button type, click callbacks and balloon message are fixed at construction. Callbacks are null
 * unless passed, and both colours default to the primary colours from MainMenuButtonDeliveryColor.
 */
package jp.co.belvaria.haisoapp.tutorial.viewmodels

import android.content.res.ColorStateList

import androidx.databinding.ObservableArrayList

import jp.co.belvaria.haisoapp.domain.Delivery
import jp.co.belvaria.haisoapp.domain.Stop
import jp.co.belvaria.haisoapp.viewmodels.screens.abstraction.IMainMenuButton
import jp.co.belvaria.haisoapp.viewmodels.screens.mainmenu.MainMenuButtonDeliveryColor
import jp.co.belvaria.haisoapp.viewmodels.screens.mainmenu.MainMenuButtonType
import jp.co.belvaria.haisoapp.viewmodels.screens.mainmenu.MainMenuButtonUnloadingInspection

import kotlinx.datetime.LocalDateTime

/**
 * チュートリアル用のメインメニュー画面のボタンデータクラス
 */
data class TutorialMainMenuButton(
    override val buttonType: MainMenuButtonType, // ボタンの種別
    override var scheduledTime: String? = null, // 予定時刻の文字列
    override var actualTime: LocalDateTime? = null, // 実績時刻（日時）
    override var inspectAt: LocalDateTime? = null, // 配送商品点検実施日時
    override var loadingStops: List<Stop> = emptyList(), // 集荷場所リスト
    override var unloadingStops: List<Stop> = emptyList(), // 積み替え場所リスト
    override var deliveryStop: Stop? = null, // 配送場所
    override var itemType1Count: Int = 0, // 商品種別1の点数
    override var itemType2Count: Int = 0, // 商品種別2の点数
    override var itemType3Count: Int = 0, // 商品種別3の点数
    override var itemType4Count: Int = 0, // 商品種別4の点数
    override var itemType5Count: Int = 0, // 商品種別5の点数
    override var itemType6Count: Int = 0, // 商品種別6の点数
    override var itemType7Count: Int = 0, // 商品種別7の点数
    override var deliveryInfo: Delivery? = null, // 配達情報
    override var isEnabledDeliveryButton: Boolean = false, // 配達ボタンの有効無効判定
    override val onClickArrival: (() -> Unit)? = null, // 到着ボタンクリック時
    override val onClickDeparture: (() -> Unit)? = null, // 発車ボタンクリック時
    override val onClickLoadingInspection: (() -> Unit)? = null, // 集荷荷物点検ボタンクリック時
    override val onClickUnloadingInspection: (() -> Unit)? = null, // 積み替え荷物点検ボタンクリック時
    override val onClickDeliveryInspection: (() -> Unit)? = null, // 配達荷物点検ボタンクリック時
    override val onClickDelivery: (() -> Unit)? = null, // 配達ボタンクリック時
    override val balloonMessage: String? = null, // 吹き出しメッセージ
    override var inspectionButtonColor: ColorStateList = MainMenuButtonDeliveryColor.primaryColorInspection, // 荷物点検ボタンの色
    override var deliveryButtonColor: ColorStateList = MainMenuButtonDeliveryColor.primaryColorDelivery // 配達（完了）ボタンの色
) : IMainMenuButton {

    // Because this list is declared in the body rather than the constructor, it is left out of the
    // data class's equals, hashCode, toString and copy. Each instance, including one made by
    // copy(), starts with its own empty list. As an ObservableArrayList, it lets data binding
    // observers be notified when entries are added or removed.
    override val unloadingInspections: ObservableArrayList<MainMenuButtonUnloadingInspection> = ObservableArrayList()
}
