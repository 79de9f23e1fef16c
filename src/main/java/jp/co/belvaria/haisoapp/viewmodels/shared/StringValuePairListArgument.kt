/*
 * Bundles navigation, a loader of label-value rows and an optional callback that receives the
 * selected value.
 */
package jp.co.belvaria.haisoapp.viewmodels.shared

import jp.co.belvaria.haisoapp.viewmodels.Navi

class StringValuePairListArgument<TValue>(
    val navi: Navi,
    val itemsLoader: ListItemsLoader<StringValuePairListItem<TValue>>,
    val onSelect: ((value: TValue) -> Unit)? = null)
