/*
 * Wraps a StringValuePairListArgument so a list view model can page its items through the
 * argument's navi and loader.
 */
package jp.co.belvaria.haisoapp.viewmodels.shared

class StringValuePairListViewModel<TValue> : AbstractListViewModel<StringValuePairListItem<TValue>> {
    val argument: StringValuePairListArgument<TValue>

    constructor(argument: StringValuePairListArgument<TValue>) : super(argument.navi,
        argument.itemsLoader) {
        this.argument = argument
    }
}
