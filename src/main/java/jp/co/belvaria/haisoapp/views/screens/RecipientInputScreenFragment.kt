/*
 * Hosts the recipient input screen. The ViewModel is built lazily from the given navi and argument
 * through ViewModelFactory. The data-binding layout is wired to it, with the view lifecycle as
 * owner. The ViewModel is told once the view exists, and the binding reference is held only
 * between onCreateView and onDestroyView.
 */
package jp.co.belvaria.haisoapp.views.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import jp.co.belvaria.haisoapp.databinding.FragmentScreenRecipientInputBinding
import jp.co.belvaria.haisoapp.viewmodels.Navi
import jp.co.belvaria.haisoapp.viewmodels.ViewModelFactory
import jp.co.belvaria.haisoapp.viewmodels.screens.RecipientInputScreenArgument
import jp.co.belvaria.haisoapp.viewmodels.screens.RecipientInputScreenViewModel

/**
 * 送り先入力フラグメント
 */
class RecipientInputScreenFragment(
    navi: Navi,
    argument: Any?
)
    : AbstractScreenFragment() {
    // バックのViewModel
    override val vm by viewModels<RecipientInputScreenViewModel> {
        // The factory runs only on first access to vm; the cast throws if argument is null or not
        // a RecipientInputScreenArgument.
        ViewModelFactory {
            RecipientInputScreenViewModel(
                navi,
                argument as RecipientInputScreenArgument
            )
        }
    }

    // バインディング
    private var binding: FragmentScreenRecipientInputBinding? = null

    /**
     * Using viewLifecycleOwner ties bound LiveData observation to the view rather than the
     * fragment, so updates stop when the view is torn down.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // バインディングを生成
        val binding = FragmentScreenRecipientInputBinding.inflate(inflater, container, false)

        // ライフサイクルをバインド
        binding.lifecycleOwner = viewLifecycleOwner

        // ViewModelをバインド
        binding.vm = vm

        // 状態を保持
        this.binding = binding

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // VMに通知
        vm.onViewCreated()
    }

    /**
     * The fragment can outlive its view, so dropping the binding here keeps the destroyed view
     * hierarchy from staying reachable.
     */
    override fun onDestroyView() {
        // 状態破棄
        binding = null

        super.onDestroyView()
    }
}
