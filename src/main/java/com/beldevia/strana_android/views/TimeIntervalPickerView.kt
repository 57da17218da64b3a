/*
 * Lets the user choose a span of 1 to 24 hours or 1 to 31 days using three NumberPickers. A unit
 * picker switches which of the hour and day pickers is visible and resets both to their first
 * entry. Every value-change listener ends in applyPickerSelection, which tells pickers apart by
 * their displayedValues array and writes either selectedTime or selectedUnit. intervalEndDate then
 * adds that selection to the current time.
 */
package com.beldevia.strana_android.views

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.NumberPicker
import androidx.annotation.StringRes
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ViewTimeIntervalPickerBinding
import logging.Logger2
import java.util.Calendar
import java.util.Date
import kotlin.time.DurationUnit

class TimeIntervalPickerView @JvmOverloads constructor(
    context: Context,
    private val attributeSet: AttributeSet? = null,
    private val defStyleAttr: Int = 0,
    private val defStyleRes: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    private val binding: ViewTimeIntervalPickerBinding = ViewTimeIntervalPickerBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    private val styledAttributes: TypedArray by lazy { obtainAttributes(context) }

    private val timeUnitOptions = listOf(
        TimeUnitOption.HoursOption,
        TimeUnitOption.DaysOption
    )
    /**
     * Built in the same order as timeUnitOptions, so a unit picker index is also an index into
     * timeUnitOptions.
     */
    private val unitLabels = timeUnitOptions.map { context.getString(it.labelResId) }.toTypedArray()
    /**
     * Index i displays i + 1, so picker index 0 means 1 hour, and applyPickerSelection adds 1
     * back.
     */
    private val hourOptions = Array(24) { (it + 1).toString() }
    private val dayOptions = Array(31) { (it + 1).toString() }

    private var selectedUnit: TimeUnitOption = timeUnitOptions.first()

    var selectedTime = 1
        private set

    val selectedTimeUnit: DurationUnit
        get() = selectedUnit.durationUnit

    val intervalEndDate: Date?
        get() {
            val time = Calendar.getInstance()

            // For example, with DAYS and selectedTime 3, three days are added to the current
            // moment, and Calendar carries any overflow into the month.
            val calendarField = when (selectedTimeUnit) {
                DurationUnit.HOURS -> Calendar.HOUR
                DurationUnit.DAYS -> Calendar.DAY_OF_MONTH
                else -> null
            }
            if (calendarField != null) {
                time.add(calendarField, selectedTime)
                return time.time
            }

            Logger2.logMessage("Unexpectable time unit is selected: $selectedTimeUnit")
            return null
        }

    private fun obtainAttributes(context: Context): TypedArray {
        return context.obtainStyledAttributes(
            attributeSet, R.styleable.TimeIntervalPickerView, defStyleAttr, defStyleRes
        )
    }

    init {
        // Starts on the hours picker so the visible picker matches the default selectedUnit,
        // HoursOption.
        updateVisibility(timeUnitOptions.first().selectionMode)
        setupPicker(binding.hoursNumberPicker, hourOptions) { picker, value -> selectValue(picker, value) }
        setupPicker(binding.daysNumberPicker, dayOptions) { picker, value -> selectValue(picker, value) }
        setupPicker(binding.unitsNumberPicker, unitLabels) { picker, value -> onUnitIndexChanged(picker, value) }

        styledAttributes.recycle()
    }

    private fun selectValue(picker: NumberPicker, itemIndex: Int) {
        picker.applyPickerSelection(itemIndex)
    }

    private fun onUnitIndexChanged(picker: NumberPicker, itemIndex: Int) {
        // updateVisibility moves the hour and day pickers back to index 0, so selectedTime
        // returns to the value that index 0 shows.
        updateVisibility(selectionMode = timeUnitOptions[itemIndex].selectionMode)
        selectedTime = 1
        picker.applyPickerSelection(itemIndex)
    }

    private fun NumberPicker.applyPickerSelection(pickerPosition: Int) {
        // Kotlin compares arrays here by identity, so a match requires displayedValues to return
        // the same array instances that bindOptions assigned. The hour and day arrays share one
        // branch because both map index i to i + 1.
        when (displayedValues) {
            hourOptions, dayOptions -> {
                selectedTime = pickerPosition + 1
            }
            unitLabels -> {
                selectedUnit = timeUnitOptions[pickerPosition]
            }
            else -> {
                // do nothing
            }
        }
    }

    private fun setupPicker(
        picker: NumberPicker,
        options: Array<String>,
        doOnValueChanged: (picker: NumberPicker, newValue: Int) -> Unit
    ) {
        // The old value is dropped, and only the new index goes to the handler.
        picker.setOnValueChangedListener { pickerView, _, value ->
            doOnValueChanged(pickerView, value)
        }
        bindOptions(picker, options)
    }

    private fun bindOptions(picker: NumberPicker, options: Array<String>) {
        with(picker) {
            // With a range of 0 to lastIndex, the picker's value is always a valid index into
            // options.
            minValue = 0
            maxValue = options.lastIndex
            displayedValues = options
        }
    }

    private fun resetPickers(vararg pickers: NumberPicker) {
        // Moves each picker to index 0, which the hour and day pickers show as 1.
        pickers.toList().forEach { it.value = it.minValue }
    }

    private fun updateVisibility(selectionMode: SelectionMode) {
        // Both pickers are reset, including the one about to be shown, so a newly shown picker
        // always starts at 1.
        resetPickers(binding.hoursNumberPicker, binding.daysNumberPicker)

        binding.hoursNumberPicker.visibility = if (selectionMode == SelectionMode.HOURS)
            VISIBLE
        else
            GONE

        binding.daysNumberPicker.visibility = if (selectionMode == SelectionMode.DAYS)
            VISIBLE
        else
            GONE
    }

    /**
     * Each option pairs a DurationUnit with its label and with the value picker it shows.
     */
    private sealed class TimeUnitOption(
        val durationUnit: DurationUnit,
        @StringRes val labelResId: Int,
        val selectionMode: SelectionMode
    ) {
        object HoursOption : TimeUnitOption(
            DurationUnit.HOURS, R.string.hours, SelectionMode.HOURS
        )

        object DaysOption : TimeUnitOption(
            DurationUnit.DAYS, R.string.days, SelectionMode.DAYS
        )
    }

    private enum class SelectionMode { HOURS, DAYS }
}
