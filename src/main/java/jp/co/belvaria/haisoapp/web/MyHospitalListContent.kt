/*
 * Serializable holder for optional grid settings and a find form, both null by default.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

@Serializable
data class MyHospitalListContent(
    var gridSettings: GridSettings? = null,

    var findForm: MyHospitalFindForm? = null,
)
