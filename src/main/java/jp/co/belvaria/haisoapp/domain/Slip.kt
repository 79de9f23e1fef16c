/*
 * Holds one delivery slip's data: slip and node ids, delivery and shipping dates, shipping and
 * requested time strings, and the destination hospital's code and name. Every constructor argument
 * defaults to null, so a slip can be built partly filled and completed later. Each public property
 * reads and writes an underscore-prefixed internal backing field. Code in the same module can
 * therefore set those fields directly and skip the accessors. copyFrom overwrites every field from
 * another slip.
 */
package jp.co.belvaria.haisoapp.domain

import kotlinx.datetime.LocalDate

class Slip(
    slipId: Int? = null, // 伝票ID
    deliveryDate: LocalDate? = null, // 配送日
    shippingDate: LocalDate? = null, // 出荷予定日
    shippingTime: String? = null, // 出荷時間
    shippingLocationNodeId: Int? = null, // 出荷場所ノードID
    hospitalCode: String? = null, // 送り先病院コード
    hospitalName: String? = null, // 送り先病院名
    hospitalNodeId: Int? = null, // 送り先病院ノードID
    slipNo: String? = null, // 伝票NO
    specifiedDeliveryTimeFrom: String? = null, // 時間指定自
    specifiedDeliveryTimeTo: String? = null, // 時間指定至
) {
    /**
     * The backing fields are seeded from the constructor arguments of the same name.
     */
    internal var _slipId: Int? = slipId
    internal var _deliveryDate: LocalDate? = deliveryDate
    internal var _shippingDate: LocalDate? = shippingDate
    /**
     * The time values are kept as plain strings, and no format is checked here.
     */
    internal var _shippingTime: String? = shippingTime
    internal var _shippingLocationNodeId: Int? = shippingLocationNodeId
    internal var _hospitalCode: String? = hospitalCode
    internal var _hospitalName: String? = hospitalName
    internal var _hospitalNodeId: Int? = hospitalNodeId
    internal var _slipNo: String? = slipNo
    internal var _specifiedDeliveryTimeFrom: String? = specifiedDeliveryTimeFrom
    internal var _specifiedDeliveryTimeTo: String? = specifiedDeliveryTimeTo

    var slipId: Int?
        get() = _slipId
        set(value) {
            _slipId = value
        }

    var deliveryDate: LocalDate?
        get() = _deliveryDate
        set(value) {
            _deliveryDate = value
        }

    var shippingDate: LocalDate?
        get() = _shippingDate
        set(value) {
            _shippingDate = value
        }

    var shippingTime: String?
        get() = _shippingTime
        set(value) {
            _shippingTime = value
        }

    var shippingLocationNodeId: Int?
        get() = _shippingLocationNodeId
        set(value) {
            _shippingLocationNodeId = value
        }

    var hospitalCode: String?
        get() = _hospitalCode
        set(value) {
            _hospitalCode = value
        }

    var hospitalName: String?
        get() = _hospitalName
        set(value) {
            _hospitalName = value
        }

    var hospitalNodeId: Int?
        get() = _hospitalNodeId
        set(value) {
            _hospitalNodeId = value
        }

    var slipNo: String?
        get() = _slipNo
        set(value) {
            _slipNo = value
        }

    var specifiedDeliveryTimeFrom: String?
        get() = _specifiedDeliveryTimeFrom
        set(value) {
            _specifiedDeliveryTimeFrom = value
        }

    /**
     * Nothing here checks that the From time comes before the To time or that either is set.
     */
    var specifiedDeliveryTimeTo: String?
        get() = _specifiedDeliveryTimeTo
        set(value) {
            _specifiedDeliveryTimeTo = value
        }

    /**
     * Every field is overwritten, including with nulls from obj. The copied LocalDate and String
     * values are immutable, so later changes to either slip do not affect the other.
     */
    fun copyFrom(obj: Slip) {
        slipId = obj.slipId
        deliveryDate = obj.deliveryDate
        shippingDate = obj.shippingDate
        shippingTime = obj.shippingTime
        shippingLocationNodeId = obj.shippingLocationNodeId
        hospitalCode = obj.hospitalCode
        hospitalName = obj.hospitalName
        hospitalNodeId = obj.hospitalNodeId
        slipNo = obj.slipNo
        specifiedDeliveryTimeFrom = obj.specifiedDeliveryTimeFrom
        specifiedDeliveryTimeTo = obj.specifiedDeliveryTimeTo
    }
}
