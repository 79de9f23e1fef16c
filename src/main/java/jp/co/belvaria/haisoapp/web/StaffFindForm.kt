/*
 * Holds optional criteria for a staff search: a freight company id, a deleted-records flag, and
 * filter expressions on staff columns.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a serialized form may give any subset of criteria.
 */
@Serializable
data class StaffFindForm(
    var freightCompanyId: Int? = null,
    var includesDeleted: Boolean? = null,
    var staffIdFilter: FilterExpression<Int?>? = null,
    var staffNameFilter: FilterExpression<String?>? = null,
    var loginIdFilter: FilterExpression<String?>? = null,
    var roleFilter: FilterExpression<Role?>? = null,
    var depotNodeNameFilter: FilterExpression<String?>? = null,
)
