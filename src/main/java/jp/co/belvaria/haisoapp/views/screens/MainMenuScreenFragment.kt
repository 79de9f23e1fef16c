/*
 * Inflates the main menu layout through data binding, binds it to a MainMenuScreenViewModel built
 * from the given Navi, and fills the list with a MainMenuButtonAdapter over vm.buttons. The view
 * model hears of each view creation and each resume, and the binding is held only until the view
 * is destroyed.
 */
package jp.co.belvaria.haisoapp.views.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import jp.co.belvaria.haisoapp.databinding.FragmentScreenMainMenuBinding
import jp.co.belvaria.haisoapp.viewmodels.Navi
import jp.co.belvaria.haisoapp.viewmodels.ViewModelFactory
import jp.co.belvaria.haisoapp.viewmodels.screens.MainMenuScreenViewModel
import jp.co.belvaria.haisoapp.views.screens.mainmenu.MainMenuButtonAdapter

class MainMenuScreenFragment(navi: Navi) : AbstractScreenFragment()
{
	override val vm by viewModels<MainMenuScreenViewModel> {
		ViewModelFactory { MainMenuScreenViewModel(navi) }
	}

	private var binding: FragmentScreenMainMenuBinding? = null

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View
	{
		return FragmentScreenMainMenuBinding.inflate(inflater, container, false)
			.also {
				it.lifecycleOwner = viewLifecycleOwner
				it.vm = vm
				binding = it
			}.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?)
	{
		super.onViewCreated(view, savedInstanceState)
		vm.onViewCreated()

		// A new adapter is made for each new view, and vm.buttons is read after vm.onViewCreated
		// has run.
		binding?.list?.adapter = MainMenuButtonAdapter(this, vm.buttons)
	}

	override fun onResume()
	{
		super.onResume()
		// Runs on every return to the foreground, not just the first display.
		vm.onResume()
	}

	override fun onDestroyView()
	{
		super.onDestroyView()

		binding = null
	}
}
