/*
 * Holds one inspected slip record as ten nullable fields, and the constructor defaults every one
 * of them to null. Each public property reads and writes an internal backing field. The exception
 * is inspectionType, which is stored as its Int value and converted back through
 * InspectionType.parse on every read. copyFrom overwrites all ten properties from another instance
 * through these setters.
 */
package jp.co.belvaria.haisoapp.domain

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime

class InspectedSlip(inspectedSlipId: Int? = null, deliveryEventId: Int? = null, slipNo: String? = null, deliveryDate: LocalDate? = null, nodeId: Int? = null, staffId: Int? = null, occurAt: LocalDateTime? = null, inspectionType: InspectionType? = null, unloadingCrewStaffId: Int? = null, unloadingCrewStaffName: String? = null) {

    /**
     * Internal visibility lets code in the same module read or write the raw value directly,
     * without going through the property accessors.
     */
    internal var _inspectedSlipId: Int? = inspectedSlipId
    var inspectedSlipId: Int?
        get() = _inspectedSlipId
        set(value) {
            _inspectedSlipId = value
        }

    internal var _deliveryEventId: Int? = deliveryEventId
    var deliveryEventId: Int?
        get() = _deliveryEventId
        set(value) {
            _deliveryEventId = value
        }

    internal var _slipNo: String? = slipNo
    var slipNo: String?
        get() = _slipNo
        set(value) {
            _slipNo = value
        }

    internal var _deliveryDate: LocalDate? = deliveryDate
    var deliveryDate: LocalDate?
        get() = _deliveryDate
        set(value) {
            _deliveryDate = value
        }

    internal var _nodeId: Int? = nodeId
    var nodeId: Int?
        get() = _nodeId
        set(value) {
            _nodeId = value
        }

    internal var _staffId: Int? = staffId
    var staffId: Int?
        get() = _staffId
        set(value) {
            _staffId = value
        }

    internal var _occurAt: LocalDateTime? = occurAt
    var occurAt: LocalDateTime?
        get() = _occurAt
        set(value) {
            _occurAt = value
        }

    /**
     * Stored as the enum's Int value, and a null type stays null.
     */
    internal var _inspectionType: Int? = inspectionType?.value
    /**
     * Each read converts the stored Int through InspectionType.parse, and a null stored value
     * returns null without calling parse.
     */
    var inspectionType: InspectionType?
        get() = _inspectionType?.let { InspectionType.parse(it) }
        set(value) {
            _inspectionType = value?.value
        }

    internal var _unloadingCrewStaffId: Int? = unloadingCrewStaffId
    var unloadingCrewStaffId: Int?
        get() = _unloadingCrewStaffId
        set(value) {
            _unloadingCrewStaffId = value
        }

    internal var _unloadingCrewStaffName: String? = unloadingCrewStaffName
    var unloadingCrewStaffName: String?
        get() = _unloadingCrewStaffName
        set(value) {
            _unloadingCrewStaffName = value
        }

    /**
     * Copies through the public setters, so inspectionType passes through its parse and value
     * conversion. LocalDate, LocalDateTime and String values are shared by reference, and all
     * three are immutable types.
     */
    fun copyFrom(obj: InspectedSlip) {
        this.inspectedSlipId = obj.inspectedSlipId
        this.deliveryEventId = obj.deliveryEventId
        this.slipNo = obj.slipNo
        this.deliveryDate = obj.deliveryDate
        this.nodeId = obj.nodeId
        this.staffId = obj.staffId
        this.occurAt = obj.occurAt
        this.inspectionType = obj.inspectionType
        this.unloadingCrewStaffId = obj.unloadingCrewStaffId
        this.unloadingCrewStaffName = obj.unloadingCrewStaffName
    }
}
