/*
 * Hosts the recipient select screen, with the same lazy ViewModel and binding setup as the input
 * screen. Once the view is created, it notifies the ViewModel and then embeds a
 * RecipientListFragment in the layout's fragmentContainer through childFragmentManager. That list
 * gets the ViewModel's navi and itemsLoader, plus a callback that forwards each selected item to
 * vm.onSelect. The binding is cleared when the view goes away.
 */
package jp.co.belvaria.haisoapp.views.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import jp.co.belvaria.haisoapp.databinding.FragmentScreenRecipientSelectBinding
import jp.co.belvaria.haisoapp.viewmodels.Navi
import jp.co.belvaria.haisoapp.viewmodels.ViewModelFactory
import jp.co.belvaria.haisoapp.viewmodels.screens.RecipientSelectScreenArgument
import jp.co.belvaria.haisoapp.viewmodels.screens.RecipientSelectScreenViewModel
import jp.co.belvaria.haisoapp.viewmodels.shared.RecipientListArgument
import jp.co.belvaria.haisoapp.views.shared.RecipientListFragment

/**
 * 送り先選択フラグメント
 */
class RecipientSelectScreenFragment(
    navi: Navi,
    argument: Any?
)
    : AbstractScreenFragment() {
    // バックのViewModel
    override val vm by viewModels<RecipientSelectScreenViewModel> {
        // Built only on first access to vm; the cast throws if argument is null or of another
        // type.
        ViewModelFactory {
            RecipientSelectScreenViewModel(
                navi,
                argument as RecipientSelectScreenArgument
            )
        }
    }

    // バインディング
    private var binding: FragmentScreenRecipientSelectBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // バインディングを生成
        val binding = FragmentScreenRecipientSelectBinding.inflate(inflater, container, false)

        // ライフサイクルをバインド
        binding.lifecycleOwner = viewLifecycleOwner

        // ViewModelをバインド
        binding.vm = vm

        // 状態を保持
        this.binding = binding

        return binding.root
    }

    /**
     * vm.onViewCreated runs before the list fragment is created, so any setup it does precedes the
     * list's creation.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // VMに通知
        vm.onViewCreated()

        // リスト用コンテンツ部を生成
        binding?.run {
            // リストFragmentを生成
            val fragment = RecipientListFragment(RecipientListArgument(
                this@RecipientSelectScreenFragment.vm.navi, this@RecipientSelectScreenFragment.vm.itemsLoader
            ) {
                // 選択通知
                this@RecipientSelectScreenFragment.vm.onSelect(it)
            })

            // FragmentTransaction を生成してリストFragmentを差し込む
            childFragmentManager.beginTransaction().let {
                // replace rather than add means a recreated view swaps out any list fragment
                // already in the container instead of stacking a second one; the transaction is
                // not put on the back stack.
                it.replace(fragmentContainer.id, fragment)
                it.commit()
            }
        }
    }

    /**
     * binding is nulled before super so the fragment keeps no reference to the old views;
     * binding?.run above then skips work if no view is present.
     */
    override fun onDestroyView() {
        // 状態破棄
        binding = null

        super.onDestroyView()
    }
}
