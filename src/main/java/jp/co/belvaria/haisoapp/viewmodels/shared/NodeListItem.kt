package jp.co.belvaria.haisoapp.viewmodels.shared

import jp.co.belvaria.haisoapp.domain.Node

//
// 配送場所リストに表示する項目
//
class NodeListItem(
    val node: Node
)
