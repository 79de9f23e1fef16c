package jp.co.belvaria.haisoapp.views.shared.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ObservableList
import androidx.lifecycle.LifecycleOwner
import jp.co.belvaria.haisoapp.databinding.ItemStringValuePairBinding
import jp.co.belvaria.haisoapp.viewmodels.shared.StringValuePairListItem

/**
 * StringValuePairListItem をリストにもつ RecyclerView のアダプター
 * ObservableList の変更を監視して、RecyclerViewを更新する
 *
 * @param lifecycleOwner ライフサイクルの管理先
 * @param items リストの要素の参照(変更を監視して、RecyclerViewを更新する)
 * @param onClickItem タップされた要素を受け取るコールバック
 * @see ObservableListAdapterBase
 */
class StringValuePairAdapter<TValue>(
    lifecycleOwner: LifecycleOwner, items: ObservableList<StringValuePairListItem<TValue>>,
    val onClickItem: ((item: StringValuePairListItem<TValue>) -> Unit)? = null) :
    ObservableListAdapterBase<StringValuePairListItem<TValue>, ItemStringValuePairBinding>(
        lifecycleOwner, items
    ) {

    /**
     * ViewHolder を作成時、バインディングも合わせて初期化する
     *
     * @param parent RecyclerViewの参照
     * @param viewType View の種別を表す整数値
     * @return ViewHolder 作成した ViewHolder
     */
    override fun onCreateViewHolder(
          parent: ViewGroup,
          viewType: Int
    ): ViewDataBindingHolder<ItemStringValuePairBinding> {

        // ViewBinding の取得
        val binding =
            ItemStringValuePairBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        // ViewHolder の作成
        val viewHolder = ViewDataBindingHolder(binding)

        // One holder type serves every TValue, because the binding takes the item as a whole.
        // viewType is therefore ignored, and all rows share the same layout. Values of any TValue
        // are shown through the same StringValuePairListItem binding, so no per-type holder or
        // layout is needed here.
        return viewHolder
    }

    /**
     * ViewHolder にデータアイテムをバインドする
     *
     * @param holder 更新対象の ViewHolder
     * @param position 更新対象の要素の indexとしての位置
     */
    override fun onBindViewHolder(holder: ViewDataBindingHolder<ItemStringValuePairBinding>, position: Int) {
        // データの一覧から指定した位置のデータアイテムを取得する
        items[position].let { item ->

            // ViewHolder のバインディングを更新する
            holder.binding.run {
                // データアイテムをバインディングに適用する
                this.item = item
                // タップされたデータアイテムを通知する
                this.root.setOnClickListener {
                    onClickItem?.invoke(item)
                }

                // 保留中のバインディングを即時に反映する
                executePendingBindings()
            }
        }
    }
}
