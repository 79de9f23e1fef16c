package jp.co.belvaria.haisoapp.web

import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.Serializable

/**
 * 位置情報送信データ
 */
@Serializable
data class LocationTrackingContent (
    var mobilePhoneId: Int? = null,
    var uuid : String? = null, // スマホのUUID
    var fcmDeviceToken : String? = null, // FCMのトークン
    var staffId: Int? = null,
    var staffName: String? = null,
    var fixAt : LocalDateTime? = null, //測位日時
    var latitude : Double? = null, // 緯度
    var longitude : Double? = null, // 経度
    var provider : LocationProvider? = null, // 測地方法
    var mode : LocationServiceMode? = null, // 送信モード
    var isInOperation : Boolean? = null,//稼働中フラグ
    var destinations : List<RouteFindingDestination>? = null, //移動先設定
)
