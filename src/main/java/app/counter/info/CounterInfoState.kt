/*
 * Display data for one counter's info screen: UiText labels, a reading form that may be null, the
 * past values list and whether the verification date has passed.
 */
package app.counter.info

import app.notification2.UiText
import com.beldevia.data.model.domain.counters.CounterTypeCode

data class CounterInfoState(
    val id: Int,
    val title: UiText,
    val unit: String,
    val type: CounterTypeCode,
    val typeName: UiText,
    val name: UiText,
    val verificationDate: UiText?,
    val needSend: Boolean,
    val readingForm: CounterReadingFormState?,
    val valuesTitle: UiText,
    val valuesHeader: CounterValueHeaderState?,
    val values: List<CounterValueState>,
    val message: String?,
    val verificationGone: Boolean,
    )
