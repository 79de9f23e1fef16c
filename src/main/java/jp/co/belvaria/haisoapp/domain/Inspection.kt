/*
 * Holds one inspection record as nullable fields: the inspection's own columns plus the date,
 * staff, node and time of its delivery event. Each value lives in an internal underscore field
 * that the DAO reads and writes directly as raw column values. The public properties wrap those
 * fields and convert the inspection type between InspectionType and its stored Int code.
 */
package jp.co.belvaria.haisoapp.domain

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime

/**
 * Every parameter defaults to null, so Inspection() gives an empty record that the DAO then fills
 * field by field.
 */
class Inspection(
    deliveryEventId: Int? = null,
    inspectionType: InspectionType? = null,
    unloadingCrewStaffId: Int? = null,
    unloadingArrivalTime: String? = null,
    deliveryDate: LocalDate? = null,
    staffId: Int? = null,
    nodeId: Int? = null,
    occurAt: LocalDateTime? = null,
) {
    internal var _deliveryEventId: Int? = deliveryEventId
    /**
     * Stored as the type's Int value, the same form the database column holds; a null type stays
     * null.
     */
    internal var _inspectionType: Int? = inspectionType?.value
    internal var _unloadingCrewStaffId: Int? = unloadingCrewStaffId
    internal var _unloadingArrivalTime: String? = unloadingArrivalTime
    internal var _deliveryDate: LocalDate? = deliveryDate
    internal var _staffId: Int? = staffId
    internal var _nodeId: Int? = nodeId
    internal var _occurAt: LocalDateTime? = occurAt

    var deliveryEventId: Int?
        get() = _deliveryEventId
        set(value) { _deliveryEventId = value }

    /**
     * Each read converts the stored Int code through InspectionType.parse, and each write keeps
     * only the code.
     */
    var inspectionType: InspectionType?
        get() = _inspectionType?.let { InspectionType.parse(it) }
        set(value) { _inspectionType = value?.value }

    var unloadingCrewStaffId: Int?
        get() = _unloadingCrewStaffId
        set(value) { _unloadingCrewStaffId = value }

    var unloadingArrivalTime: String?
        get() = _unloadingArrivalTime
        set(value) { _unloadingArrivalTime = value }

    var deliveryDate: LocalDate?
        get() = _deliveryDate
        set(value) { _deliveryDate = value }

    var staffId: Int?
        get() = _staffId
        set(value) { _staffId = value }

    var nodeId: Int?
        get() = _nodeId
        set(value) { _nodeId = value }

    var occurAt: LocalDateTime?
        get() = _occurAt
        set(value) { _occurAt = value }

    /**
     * Copies every field through the public properties, so the inspection type goes from code to
     * InspectionType and back.
     */
    fun copyFrom(obj: Inspection) {
        deliveryEventId = obj.deliveryEventId
        inspectionType = obj.inspectionType
        unloadingCrewStaffId = obj.unloadingCrewStaffId
        unloadingArrivalTime = obj.unloadingArrivalTime
        deliveryDate = obj.deliveryDate
        staffId = obj.staffId
        nodeId = obj.nodeId
        occurAt = obj.occurAt
    }

}
