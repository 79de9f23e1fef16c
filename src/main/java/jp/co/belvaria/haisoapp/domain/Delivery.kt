/*
 * Carries one delivery result record whose constructor values are all nullable and default to
 * null. Each public property reads and writes a matching internal underscore field, so code in the
 * same module can set the fields directly, as DdlVersionDao does for DdlVersion.
 */
package jp.co.belvaria.haisoapp.domain

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime

/**
 * 配達実績
 *
 */
class Delivery(
    internal var _deliveryEventId: Int? = null,
    internal var _slipNo: String? = null,
    internal var _deliveryLocation: String? = null,
    internal var _recipientName: String? = null,
    internal var _collectedBoxCount: Int? = null,
    internal var _deliveryDate: LocalDate? = null,
    internal var _nodeId: Int? = null,
    internal var _staffId: Int? = null,
    internal var _occurAt: LocalDateTime? = null
) {
    /**
     * 配達イベントID
     */
    var deliveryEventId: Int?
        get() = _deliveryEventId
        set(value) { _deliveryEventId = value }
    /**
     * 送り状番号
     */
    var slipNo: String?
        get() = _slipNo
        set(value) { _slipNo = value }
    /**
     * 配達場所
     */
    var deliveryLocation: String?
        get() = _deliveryLocation
        set(value) { _deliveryLocation = value }
    /**
     * 受取人氏名
     */
    var recipientName: String?
        get() = _recipientName
        set(value) { _recipientName = value }
    /**
     * 回収マニ数
     */
    var collectedBoxCount: Int?
        get() = _collectedBoxCount
        set(value) { _collectedBoxCount = value }
    /**
     * 配達日
     */
    var deliveryDate: LocalDate?
        get() = _deliveryDate
        set(value) { _deliveryDate = value }
    /**
     * ノードID
     */
    var nodeId: Int?
        get() = _nodeId
        set(value) { _nodeId = value }
    /**
     * ユーザID
     */
    var staffId: Int?
        get() = _staffId
        set(value) { _staffId = value }
    /**
     * 配送完了登録日時
     */
    var occurAt: LocalDateTime?
        get() = _occurAt
        set(value) { _occurAt = value }

    /**
     * dto からコピーします
     */
    fun copyFrom(obj: Delivery)
    {
        // All nine values are copied through the public setters, nulls included, so this is a full
        // replace of every field rather than a merge.
        this.deliveryEventId = obj.deliveryEventId
        this.slipNo = obj.slipNo
        this.deliveryLocation = obj.deliveryLocation
        this.recipientName = obj.recipientName
        this.collectedBoxCount = obj.collectedBoxCount
        // kotlinx.datetime LocalDate and LocalDateTime are immutable, so sharing the same
        // instances with obj here and for occurAt does not tie the two objects together.
        this.deliveryDate = obj.deliveryDate
        this.nodeId = obj.nodeId
        this.staffId = obj.staffId
        this.occurAt = obj.occurAt
    }
}
