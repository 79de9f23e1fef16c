/*
 * One list row: display text paired with the value it stands for.
 */
package jp.co.belvaria.haisoapp.viewmodels.shared

class StringValuePairListItem<TValue>(
    val label: String,
    val value: TValue)
