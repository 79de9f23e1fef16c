/*
 * Declares an empty serializable search form for plan templates; it carries no fields.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

@Serializable
class PlanTemplateFindForm
