/*
 * Shows a message and an mm:ss countdown. On construction it reads the message, starting duration
 * and tick interval from styled attributes, then starts a CountDownTimer straight away.
 * startCountDown replaces that timer with a TimerCountDown, which also runs a finish callback. On
 * every tick the remaining milliseconds are formatted into secondText.
 */
package com.beldevia.strana_android.views

import android.content.Context
import android.content.res.TypedArray
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.StringRes
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ViewTimerBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class TimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: ViewTimerBinding =
        ViewTimerBinding.inflate(LayoutInflater.from(context), this, true)

    private val styleAttributes: TypedArray by lazy {
        obtainTypedAttributes(context, attrs, defStyleAttr, defStyleRes)
    }

    private var countDownTimer: CountDownTimer

    /**
     * The three lazy readers use styleAttributes, so they must first be read before init recycles
     * it.
     */
    private val initialTime: Long by lazy { readInitialAttr() }
    private val tickInterval: Long by lazy { readTickAttr() }
    private val messageText: String? by lazy { readMessageAttr() }

    /**
     * The timer constructor and setMessage force initialTime, tickInterval and messageText to load
     * here, which has to happen before recycle() below.
     */
    init {
        countDownTimer = object : CountDownTimer(initialTime, tickInterval) {
            override fun onFinish() = Unit
            override fun onTick(millisUntilFinished: Long) = updateTimeText(millisUntilFinished)
        }
        setMessage(messageText)

        styleAttributes.recycle()
        countDownTimer.start()
    }

    fun setMessage(@StringRes stringRes: Int) {
        val message = context.getString(stringRes)
        binding.firstText.text = message
    }

    fun setMessage(message: String?) {
        // A null message leaves the current text unchanged.
        message ?: return
        binding.firstText.text = message
    }

    /**
     * Reads the styleable entry at index 1, and the next two readers use indices 2 and 3.
     */
    private fun readMessageAttr() = styleAttributes.getString(1)

    private fun readTickAttr() =
        styleAttributes.getInteger(2, DEFAULT_TICK_MS.toInt()).toLong()

    private fun readInitialAttr() =
        styleAttributes.getInteger(3, DEFAULT_TIME_MS.toInt()).toLong()

    private fun updateTimeText(millis: Long) {
        val dateMillis = Date(millis)

        val format = SimpleDateFormat(DEFAULT_TIME_FORMAT, Locale.getDefault())
        // Using UTC formats the millisecond count as a plain duration with no zone offset, so
        // 125000 ms shows as 02:05.
        format.timeZone = TimeZone.getTimeZone("UTC")
        binding.secondText.text = format.format(dateMillis)
    }

    fun startCountDown(time: Long, step: Long = DEFAULT_TICK_MS, doOnFinish: () -> Unit = {}) {
        // The running timer is cancelled first so that only one timer writes to secondText.
        countDownTimer.cancel()
        countDownTimer = TimerCountDown(
            time = time,
            step = step,
            view = this,
            doOnFinish = doOnFinish
        )
        countDownTimer.start()
    }

    private fun obtainTypedAttributes(
        context: Context,
        set: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int,
    ): TypedArray {
        return context.obtainStyledAttributes(
            set,
            R.styleable.TimerView,
            defStyleAttr,
            defStyleRes,
        )
    }

    /**
     * Unlike the timer created in init, this one passes onFinish on to the caller's callback.
     */
    private class TimerCountDown(
        time: Long,
        step: Long,
        private val view: TimerView,
        private val doOnFinish: () -> Unit
    ) : CountDownTimer(time, step) {
        override fun onFinish() {
            doOnFinish.invoke()
        }

        override fun onTick(millisUntilFinished: Long) = view.updateTimeText(millisUntilFinished)
    }

    companion object {
        private val DEFAULT_TIME_MS = TimeUnit.MINUTES.toMillis(0)
        private val DEFAULT_TICK_MS = TimeUnit.SECONDS.toMillis(1)
        private const val DEFAULT_TIME_FORMAT = "mm:ss"
    }
}
