/*
 * Serializable container pairing grid settings with a plan template search form; both are nullable
 * and default to null.
 */
package jp.co.belvaria.haisoapp.web

@kotlinx.serialization.Serializable
data class PlanTemplateListContent (

    var gridSettings: GridSettings? = null,
    var findForm: PlanTemplateFindForm? = null

)
