/*
 * Inflates the login layout through data binding, binds it to a LoginScreenViewModel built from
 * the given Navi, then tells the view model the view exists and focuses the edit field.
 */
package jp.co.belvaria.haisoapp.views.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import jp.co.belvaria.haisoapp.databinding.FragmentScreenLoginBinding
import jp.co.belvaria.haisoapp.viewmodels.Navi
import jp.co.belvaria.haisoapp.viewmodels.ViewModelFactory
import jp.co.belvaria.haisoapp.viewmodels.screens.LoginScreenViewModel

class LoginScreenFragment(navi: Navi) : AbstractScreenFragment()
{
	/**
	 * The factory runs only when the fragment's view-model store holds no instance yet, so navi is
	 * passed in on first creation only.
	 */
	override val vm by viewModels<LoginScreenViewModel> {
		ViewModelFactory { LoginScreenViewModel(navi) }
	}

	private var binding: FragmentScreenLoginBinding? = null

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View
	{
		return FragmentScreenLoginBinding.inflate(inflater, container, false)
			.also {
				// Ties layout observers to the view's lifecycle, not the fragment's.
				it.lifecycleOwner = viewLifecycleOwner
				it.vm = vm
				binding = it
			}.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?)
	{
		super.onViewCreated(view, savedInstanceState)
		vm.onViewCreated()

		binding?.edit?.requestFocus()
	}

	override fun onDestroyView()
	{
		super.onDestroyView()

		// Drops the destroyed view hierarchy; the safe calls on binding then do nothing.
		binding = null
	}
}
