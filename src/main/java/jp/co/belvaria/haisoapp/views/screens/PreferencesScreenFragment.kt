/*
 * Shows the preferences screen by lazily creating its view model from the constructor's navi and
 * binding it to the inflated layout. The view's lifecycle owner is set on the binding, so bindings
 * follow the view rather than the fragment, and the view model is told each time a view is
 * created.
 */
package jp.co.belvaria.haisoapp.views.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import jp.co.belvaria.haisoapp.databinding.FragmentScreenPreferencesBinding
import jp.co.belvaria.haisoapp.viewmodels.Navi
import jp.co.belvaria.haisoapp.viewmodels.ViewModelFactory
import jp.co.belvaria.haisoapp.viewmodels.screens.PreferencesScreenViewModel

class PreferencesScreenFragment(navi: Navi) : AbstractScreenFragment() {

    override val vm: PreferencesScreenViewModel by viewModels {
        ViewModelFactory {
            PreferencesScreenViewModel(navi)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is only a local here, so no field has to be cleared in onDestroyView.
        val binding = FragmentScreenPreferencesBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = vm
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vm.onViewCreated()
    }
}
