/*
 * Holds one delivery slip's header fields together with its list of boxes and the file name and
 * line number it was imported from, as a mutable record. Every property is nullable and defaults
 * to null, so a decoder accepts input that leaves any of them out.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

/**
 * The generated serializer needs Box to be serializable too, and it writes LocalDate fields as
 * ISO-8601 date strings.
 */
@Serializable
data class SlipAndBoxes (
    // id
    var slipId: Int? = null,
    // 運送会社ID
    var freightCompanyId : Int? = null,
    // 配送日
    var deliveryDate : LocalDate? = null,
    // 出荷日
    var shippingDate : LocalDate? = null,
    // 出荷時間
    var shippingTime : String? = null,
    // 出荷区分
    var shippingType : String? = null,
    // 出荷場所ノードID
    var shippingLocationNodeId : Int? = null,
    // 送り先医療機関コード
    var hospitalCode : String? = null,
    // 医療機関名
    var hospitalName : String? = null,
    // 医療機関ノードID
    var hospitalNodeId : Int? = null,
    // 伝票番号
    var slipNo : String? = null,
    // 指定配送時間開始
    var specifiedDeliveryTimeFrom : String? = null,
    // 指定配送時間終了
    var specifiedDeliveryTimeTo : String? = null,
    // 箱の数
    var boxCount : Int? = null,
    var itemTypeBitsOriginal : Int? = null,
    // 箱タイプビット
    var itemTypeBitsOverride : Int? = null,
    // 位置共有の有無
    var locationSharing : Boolean? = null,
    // 出荷場所ノード名
    var shippingLocationNodeName : String? = null,
    // 箱のリスト
    var boxes : List<Box>? = null,
    // 取り込みに使用したファイル名
    var fileName: String? = null,
    // 取り込みに使用したファイルの行番号
    var lineNumber: Int? = null,
)
