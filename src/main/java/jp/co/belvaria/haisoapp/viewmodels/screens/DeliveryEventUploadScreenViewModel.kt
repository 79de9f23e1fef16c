/*
 * Runs the delivery-event upload screen. On view creation it counts events whose last send status
 * is not Success and enables the upload button only when that count is positive. upload runs
 * DataSync.uploadDeliveryEvents behind a loading dialog with hardware events disabled. On success
 * it reloads the current list page, recounts and reports the result counts.
 */
package jp.co.belvaria.haisoapp.viewmodels.screens

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import jp.co.belvaria.haisoapp.DataSync
import jp.co.belvaria.haisoapp.app
import jp.co.belvaria.haisoapp.domain.DeliveryEventDao
import jp.co.belvaria.haisoapp.domain.DeliveryEventFilter
import jp.co.belvaria.haisoapp.domain.DeliveryEventSendStatus
import jp.co.belvaria.haisoapp.domain.Op
import jp.co.belvaria.haisoapp.viewmodels.LoadingTask
import jp.co.belvaria.haisoapp.viewmodels.Navi
import jp.co.belvaria.haisoapp.viewmodels.shared.DeliveryEventListItemsLoader

class DeliveryEventUploadScreenViewModel(navi: Navi) : AbstractScreenViewModel(navi) {

  val itemsLoader = DeliveryEventListItemsLoader()

  /**
   * アップロードボタンが有効かどうか
   */
  val isUploadButtonEnabled = MutableLiveData(false)

  /**
   * アップロードボタンの透明度
   */
  val uploadButtonAlpha = Transformations.map(isUploadButtonEnabled) { isUploadButtonEnabled ->
    if (isUploadButtonEnabled) {
      1.0f
    } else {
      // A disabled button is dimmed to 70% opacity rather than hidden.
      0.7f
    }
  }

  /**
   * 画面表示時の処理
   */
  fun onViewCreated() {
    run {
      val db = app.dbOpenHelper.readableDatabase
      val filter = DeliveryEventFilter()
      filter.addLastSendStatusFilter(Op.NotEqual, DeliveryEventSendStatus.Success)
      // A null count from the DAO is treated as zero, which leaves the button disabled.
      val count = DeliveryEventDao.getCount(db, filter) ?: 0
      isUploadButtonEnabled.value = 0 < count
    }
  }

  /**
   * アップロードボタンが押されたときの処理　
   */
  fun upload() {
    navi.disableHardwareEvents {
      val task = LoadingTask {
        DataSync.uploadDeliveryEvents()
      }
      val syncSuccess = navi.showLoadingDialog(task)
      // If the loading dialog reports failure, the list, button state and message are all left
      // untouched.
      if (!syncSuccess) {
        return@disableHardwareEvents
      }

      itemsLoader.forceReloadPage(navi, itemsLoader.currentPageIndex)

      run {
        val db = app.dbOpenHelper.readableDatabase
        val filter = DeliveryEventFilter()
        filter.addLastSendStatusFilter(Op.NotEqual, DeliveryEventSendStatus.Success)
        val count = DeliveryEventDao.getCount(db, filter) ?: 0
        isUploadButtonEnabled.value = 0 < count
      }

      // The first value of task.result is reported as succeeded and the second as failed; a null
      // result prints "null" in both places.
      val message = ("送信しました。\n送信成功：${task.result?.first}件\n送信失敗：${task.result?.second}件")
      navi.showMessageDialog(message)
    }
  }
}
