/*
 * Data-binding adapters that XML layouts call to turn domain values into display text, status
 * icons, alpha and spacing. The two shared formatters give an unpadded month-day date and a
 * 24-hour time. Null text inputs clear the view to an empty string. Dp values are converted to
 * pixels by adding 0.5 before truncating against the screen density.
 */
package jp.co.belvaria.haisoapp.views.shared.bindings

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.databinding.BindingAdapter

import java.time.DayOfWeek
import java.time.format.DateTimeFormatter
import java.util.Locale

import jp.co.belvaria.haisoapp.R
import jp.co.belvaria.haisoapp.domain.Box
import jp.co.belvaria.haisoapp.domain.DeliveryEventSendStatus

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.toJavaLocalDate
import kotlinx.datetime.toJavaLocalDateTime

/**
 * No zero padding, so month 3 and day 5 give 3月5日.
 */
val dateFormatter = DateTimeFormatter.ofPattern("M月d日")

val timeFormatter = DateTimeFormatter.ofPattern("HH:mm")

@BindingAdapter(value = ["errorMessage"])
fun setErrorMessage(editText: EditText, errorMessage: String?) {
    // Both null and an empty string clear the error indicator.
    if (errorMessage.isNullOrEmpty()) {
        editText.error = null
    } else {
        editText.error = errorMessage
    }
}

@BindingAdapter(value = ["localDateWithDayOfWeek"])
fun TextView.setLocalDateWithDayOfWeek(value: LocalDate?) {
    if (value == null) {
        text = ""
    } else {
        val formattedDate = value.toJavaLocalDate().format(dateFormatter)
        val dayOfWeekText = when (value.dayOfWeek) {
            DayOfWeek.SUNDAY -> "日"
            DayOfWeek.MONDAY -> "月"
            DayOfWeek.TUESDAY -> "火"
            DayOfWeek.WEDNESDAY -> "水"
            DayOfWeek.THURSDAY -> "木"
            DayOfWeek.FRIDAY -> "金"
            DayOfWeek.SATURDAY -> "土"
        }
        // Month 3, day 5 on a Tuesday gives 3月5日（火）, with full-width parentheses unlike the list
        // variant below.
        text = "${formattedDate}（${dayOfWeekText}）"
    }
}

@BindingAdapter(value = ["localDatesWithDayOfWeek"])
fun TextView.setLocalDatesWithDayOfWeek(values: List<LocalDate?>?) {
    if (values == null) {
        text = ""
    } else {
        // Null entries are skipped and the rest are joined with a wave dash, so two dates read as
        // a range such as 3月5日(火)〜3月7日(木). A single date prints alone, and an empty list gives
        // empty text.
        val formattedDate = values.mapNotNull { value ->
            value?.let { date ->
                val formattedDate = date.toJavaLocalDate().format(dateFormatter)
                val dayOfWeekText = when (date.dayOfWeek) {
                    DayOfWeek.SUNDAY -> "日"
                    DayOfWeek.MONDAY -> "月"
                    DayOfWeek.TUESDAY -> "火"
                    DayOfWeek.WEDNESDAY -> "水"
                    DayOfWeek.THURSDAY -> "木"
                    DayOfWeek.FRIDAY -> "金"
                    DayOfWeek.SATURDAY -> "土"
                }
                "${formattedDate}(${dayOfWeekText})"
            }
        }.joinToString("\u301c")
        text = formattedDate
    }
}

@BindingAdapter(value = ["localDateTimeTime"])
fun TextView.setLocalDateTimeTime(value: LocalDateTime?) {
    // Only hour and minute are shown; the date part is dropped.
    text = value?.toJavaLocalDateTime()?.format(timeFormatter) ?: ""
}

@BindingAdapter(value = ["itemTypeName"])
fun TextView.setItemTypeName(box: Box) {
    // Item types are checked in order from 1 to 7, and the first with a count above zero wins.
    // Null counts as zero, and a box with none gives empty text.
    text = when {
        (box.itemType1 ?: 0) > 0 -> "医薬品"
        (box.itemType2 ?: 0) > 0 -> "メジテック"
        (box.itemType3 ?: 0) > 0 -> "物質"
        (box.itemType4 ?: 0) > 0 -> "治験品"
        (box.itemType5 ?: 0) > 0 -> "インビトロ"
        (box.itemType6 ?: 0) > 0 -> "キット"
        (box.itemType7 ?: 0) > 0 -> "一般貨物"
        else -> ""
    }
}

@BindingAdapter(value = ["distanceInKm"])
fun TextView.setDistanceInKm(
    distanceInKm: Double
) {
    // Below 1 km the value is shown as whole metres, truncated, so 0.4567 gives 456m. From 1 km
    // upward it gets one decimal, so 12.34 gives 12.3km, and the fixed locale keeps a period as
    // the decimal mark.
    if (distanceInKm < 1.0) {
        text = "${(distanceInKm * 1000).toInt()}m"
    } else {
        text = String.format(Locale.JAPAN, "%.1fkm", distanceInKm)
    }
}

@BindingAdapter("paddingTop")
fun View.setPaddingTop(paddingTopInDp: Int) {
    // At density 2.625, 8 dp is 21.0; adding 0.5 gives 21.5, which truncates to 21 px.
    val paddingTopInPx =
        (paddingTopInDp * resources.displayMetrics.density + 0.5f).toInt()
    setPadding(paddingLeft, paddingTopInPx, paddingRight, paddingBottom)
}

@BindingAdapter("marginBottom")
fun View.setMarginBottom(marginBottomInDp: Int) {
    val marginBottomInPx =
        (marginBottomInDp * resources.displayMetrics.density + 0.5f).toInt()
    val layoutParam = layoutParams
    // Views whose layout params carry no margins are left unchanged. The params are edited in
    // place, so requestLayout is needed to apply the new margin.
    if (layoutParam is ViewGroup.MarginLayoutParams) {
        layoutParam.setMargins(
            layoutParam.leftMargin, layoutParam.topMargin,
            layoutParam.rightMargin, marginBottomInPx
        )
        this.requestLayout();
    }
}

@BindingAdapter("alphaByEnabled")
fun View.setAlphaByEnabled(isEnabled: Boolean) {
    alpha = if (isEnabled) {
        1.0f
    } else {
        0.3f
    }
}

@BindingAdapter("deliveryEventStatusIcon")
fun TextView.setDeliveryEventStatusIcon(status: DeliveryEventSendStatus) {
    // NotSend and Error share the exclamation icon, so only Success looks different. The icon goes
    // on the left, and the top, right and bottom drawables are cleared.
    setCompoundDrawablesWithIntrinsicBounds(
        when (status) {
            DeliveryEventSendStatus.NotSend -> R.drawable.circle_exclamation
            DeliveryEventSendStatus.Success -> R.drawable.circle_check
            DeliveryEventSendStatus.Error -> R.drawable.circle_exclamation
        },
        0,
        0,
        0,
    )
}
