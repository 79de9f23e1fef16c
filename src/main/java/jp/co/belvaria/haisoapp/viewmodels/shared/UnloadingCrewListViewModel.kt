/*
 * List view model for unloading crew rows, built from the navi and loader in an
 * UnloadingCrewListArgument.
 */
package jp.co.belvaria.haisoapp.viewmodels.shared

class UnloadingCrewListViewModel : AbstractListViewModel<UnloadingCrewListItem> {
    val argument: UnloadingCrewListArgument

    constructor(argument: UnloadingCrewListArgument) : super(argument.navi, argument.itemsLoader) {
        this.argument = argument
    }
}
