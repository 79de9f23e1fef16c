/*
 * Declares a kotlinx-serializable class with no properties, so its instances carry no data.
 */
package jp.co.belvaria.haisoapp.web

import kotlinx.serialization.Serializable

@Serializable
class PlanFindForm
