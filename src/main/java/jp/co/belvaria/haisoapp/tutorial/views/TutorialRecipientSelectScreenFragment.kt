/*
 * Shows the tutorial's recipient-selection screen. The fragment inflates a data-bound layout tied
 * to a view model built from the given tutor. It then places a shared recipient list in a child
 * container, passing the tutor's navi, the view model's items loader and a callback that forwards
 * each selection to onSelect. The binding is held only between onCreateView and onDestroyView.
 */
package jp.co.belvaria.haisoapp.tutorial.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import jp.co.belvaria.haisoapp.databinding.FragmentScreenRecipientSelectBinding
import jp.co.belvaria.haisoapp.tutorial.viewmodels.Tutor
import jp.co.belvaria.haisoapp.tutorial.viewmodels.TutorialRecipientSelectScreenViewModel
import jp.co.belvaria.haisoapp.viewmodels.ViewModelFactory
import jp.co.belvaria.haisoapp.viewmodels.shared.RecipientListArgument
import jp.co.belvaria.haisoapp.views.shared.RecipientListFragment

class TutorialRecipientSelectScreenFragment(tutor : Tutor) : AbstractTutorialFragment() {
    private var binding : FragmentScreenRecipientSelectBinding? = null

    /**
     * The factory lambda runs only when no view model already exists for this fragment, so the
     * tutor from a later instance would be ignored.
     */
    val vm : TutorialRecipientSelectScreenViewModel by viewModels {
        ViewModelFactory {
            TutorialRecipientSelectScreenViewModel(tutor)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        FragmentScreenRecipientSelectBinding.inflate(inflater, container, false).apply {
            // Tying layout observers to the view lifecycle stops updates once the view is
            // destroyed.
            lifecycleOwner = viewLifecycleOwner
            vm = this@TutorialRecipientSelectScreenFragment.vm

            binding = this
            return root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        vm.onViewCreated()

        binding?.apply {
            val fragment = RecipientListFragment(
                RecipientListArgument(
                    this@TutorialRecipientSelectScreenFragment.vm.tutor.navi,
                    this@TutorialRecipientSelectScreenFragment.vm.itemsLoader,
                    { this@TutorialRecipientSelectScreenFragment.vm.onSelect(it) }
                )
            )
            val transaction = childFragmentManager.beginTransaction()
            // Replace, not add, keeps a single list in the container.
            transaction.replace(fragmentContainer.id, fragment)
            transaction.commit()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy.
        binding = null
    }

}
