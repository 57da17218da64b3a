/*
 * Three-wheel picker for day, hour and minute that lets the user pick a future moment within about
 * a year. Label arrays are built lazily and shown by the NumberPickers, and value changes only
 * store indexes. selectedDate turns the three indexes back into a Date by parsing the labels. When
 * a wheel stops, validate rebuilds that Date; if it is in the past, setDate moves the wheels back
 * to today and the earliest allowed time. setupPicker must run on every wheel before setDate,
 * because onValueChanged recognises a wheel only by its displayed values.
 */
package com.beldevia.strana_android.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.NumberPicker
import app.deeplink.AttributeIds
import app.service.selection.toDateInfo
import app.service.selection.toTimeInfo
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ViewDateTimePickerBinding
import logging.Logger2
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DateTimePickerView @JvmOverloads constructor(
    context: Context,
    private val attributeSet: AttributeSet? = null,
    private val defStyleAttr: Int = 0,
    private val defStyleRes: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    private val locale = Locale.getDefault()

    /**
     * Day labels carry no year, so selectedDate has to infer it.
     */
    private val dateFormat = SimpleDateFormat("EE, dd MMM", locale)
    private val hourFormat = SimpleDateFormat("HH", locale)
    private val minFormat = SimpleDateFormat("mm", locale)

    private val hourLabels by lazy { buildHourValues() }
    private val minuteLabels by lazy { buildMinValues() }
    private val dateLabels by lazy { buildDateValues(context) }

    private val binding = ViewDateTimePickerBinding.inflate(LayoutInflater.from(context), this)

    private val styledAttributes by lazy {
        context.obtainStyledAttributes(attributeSet, AttributeIds.dateTimePickerView, defStyleAttr, defStyleRes)
    }

    /**
     * These are indexes into minuteLabels, hourLabels and dateLabels, and stay 0 until a value is
     * stored.
     */
    private var selectedMinutePosition = 0
    private var selectedHourPosition = 0
    private var selectedDatePosition = 0

    init {
        setupPicker(binding.dateNumberPicker, dateLabels)
        setupPicker(binding.hoursNumberPicker, hourLabels)
        setupPicker(binding.minutesNumberPicker, minuteLabels)
        setDate()
        styledAttributes.recycle()
    }

    val selectedDate: Date
        get() {
            // One minute ahead of now. This value serves as the date for the today label and as
            // the fallback when any parse or lookup fails.
            val cal = Calendar.getInstance()
            cal.add(Calendar.MINUTE, 1)
            val now = cal.time
            return kotlin.runCatching {
                val today = context.getString(R.string.today)
                val selectedDateStr = dateLabels[selectedDatePosition]
                val selectedTimeStr = hourLabels[selectedHourPosition]
                val selectedMinuteStr = minuteLabels[selectedMinutePosition]
                // Label 0 is the today string, which dateFormat cannot parse, so the date comes
                // from now instead.
                val selectedDate = if (selectedDateStr != today) {
                    val date = dateFormat.parse(selectedDateStr)
                    date.toDateInfo()
                } else {
                    now.toDateInfo()
                }
                // Hour and minute indexes equal their values because the labels start at 00, so
                // index 14 is "14".
                val selectedTime = hourFormat.parse(selectedTimeStr).toTimeInfo()
                val selectedMinute = minFormat.parse(selectedMinuteStr).toTimeInfo()
                val calendar = Calendar.getInstance()
                // The year moves to the next one for a listed day that does not come after today.
                // Seconds and milliseconds stay at their current values.
                val thisMonth = calendar.get(Calendar.MONTH)
                if (selectedDateStr != today && (selectedDate.month < thisMonth ||
                        (selectedDate.month == thisMonth && selectedDate.day <= calendar.get(Calendar.DAY_OF_MONTH)))) {
                    calendar.add(Calendar.YEAR, 1)
                }
                // Example: on June 10, a label for 5 January has a smaller month, so the year
                // advances first and the result lands next January.
                calendar.set(Calendar.MONTH, selectedDate.month)
                calendar.set(Calendar.DAY_OF_MONTH, selectedDate.day)
                calendar.set(Calendar.HOUR_OF_DAY, selectedTime.hour)
                calendar.set(Calendar.MINUTE, selectedMinute.minute)
                calendar.time
            }.onFailure {
                Logger2.error(it)
            }.getOrDefault(now)
        }

    private fun attachScrollListener(picker: NumberPicker) {
        picker.setOnScrollListener { view, scrollState ->
            onScroll(picker, scrollState)
        }
    }

    private fun onScroll(picker: NumberPicker, scrollState: Int) {
        when (scrollState) {
            NumberPicker.OnScrollListener.SCROLL_STATE_FLING -> Unit
            NumberPicker.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL -> Unit
            // Only an idle wheel triggers a check, so a fling is validated once, when it stops.
            NumberPicker.OnScrollListener.SCROLL_STATE_IDLE -> validate()
        }
    }

    private fun validate() {
        // The Date is rebuilt from the three stored indexes, and a moment equal to now counts as
        // valid.
        if (!isSelectedTimeGreaterThanCurrentTime(selectedDate)) {
            setDate()
        } else {
            Logger2.log("Selected date is: $selectedDate")
        }
    }

    private fun buildDateValues(context: Context): Array<String> {
        val calendar = Calendar.getInstance()
        // The day-of-year maximum (366 in the Gregorian calendar) sets the number of entries,
        // starting from today.
        val daysQuantity = calendar.getMaximum(Calendar.DAY_OF_YEAR)
        val today = context.getString(R.string.today)
        val dateLabels = Array(daysQuantity) { "" }
        for (i in 0 until daysQuantity) {
            val date = if (i == 0) today else dateFormat.format(calendar.time)
            dateLabels[i] = date.replaceFirstChar { it.uppercaseChar() }
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }
        return dateLabels
    }

    private fun buildHourValues(): Array<String> {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        // Hours 0 to 23 give 24 labels, "00" to "23". Only the HH part is shown, so the minute
        // does not matter.
        val hoursCount = calendar.getMaximum(Calendar.HOUR_OF_DAY) + 1
        val hourLabels = Array(hoursCount) { "" }
        for (i in 0 until hoursCount) {
            val hour = calendar.time
            hourLabels[i] = hourFormat.format(hour)
            calendar.add(Calendar.HOUR, 1)
        }
        return hourLabels
    }

    private fun setupPicker(picker: NumberPicker, values: Array<String>) {
        attachValueChangedListener(picker)
        attachScrollListener(picker)
        configurePicker(picker, values)
    }

    private fun isSelectedTimeGreaterThanCurrentTime(selectedDate: Date): Boolean {
        val currentTime = Calendar.getInstance().time
        return selectedDate >= currentTime
    }

    private fun buildMinValues(): Array<String> {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.MINUTE, 0)
        // There are 60 labels, "00" to "59", so each index equals its minute value.
        val minutesCount = calendar.getMaximum(Calendar.MINUTE) + 1
        val possibleMins = Array(minutesCount) { "" }
        for (i in 0 until minutesCount) {
            val min = calendar.time
            possibleMins[i] = minFormat.format(min)
            calendar.add(Calendar.MINUTE, 1)
        }
        return possibleMins
    }

    private fun setPickerPosition(picker: NumberPicker, position: Int) {
        // Setting value from code does not fire the change listener, so the stored index is
        // updated explicitly.
        picker.value = position
        onValueChanged(picker, position)
    }

    private fun attachValueChangedListener(picker: NumberPicker) {
        picker.setOnValueChangedListener { picker, _, newVal ->
            onValueChanged(picker, newVal)
        }
    }

    private fun onValueChanged(picker: NumberPicker, newVal: Int) {
        // Kotlin == on arrays compares identity. This relies on displayedValues returning the same
        // array passed in configurePicker; a picker showing any other array is ignored.
        val values = picker.displayedValues
        when {
            values == dateLabels -> setSelectedDate(newVal)
            values == hourLabels -> setSelectedHours(newVal)
            values == minuteLabels -> setSelectedMinutes(newVal)
        }
    }

    private fun setSelectedDate(newVal: Int) {
        selectedDatePosition = newVal
    }

    private fun setSelectedHours(newVal: Int) {
        selectedHourPosition = newVal
    }

    private fun setSelectedMinutes(newVal: Int) {
        selectedMinutePosition = newVal
    }

    private fun setDate() {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MINUTE, 1)
        val nowTimeInfo = calendar.time.toTimeInfo()
        val selectedDateTimeInfo = selectedDate.toTimeInfo()
        val minHour = nowTimeInfo.hour
        val minMin = nowTimeInfo.minute
        // Each field is maxed separately. Example: now 14:30 becomes 14:31 with the added minute;
        // with a selection of 09:45, the wheels go to hour 14 and minute 45.
        val minimalHour = Math.max(minHour, selectedDateTimeInfo.hour)
        val minimalMinute = Math.max(minMin, selectedDateTimeInfo.minute)
        // The day is also reset to today, whatever day was chosen before.
        setPickerPosition(binding.dateNumberPicker, 0)
        setPickerPosition(binding.hoursNumberPicker, minimalHour)
        setPickerPosition(binding.minutesNumberPicker, minimalMinute)
    }

    private fun configurePicker(picker: NumberPicker, values: Array<String>) {
        // Positions run from 0 to lastIndex, one per label.
        picker.minValue = 0
        picker.maxValue = values.lastIndex
        picker.displayedValues = values
    }

    companion object
}
