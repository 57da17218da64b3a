/*
 * Private bounds split a 1–5 rating into negative (1 to 3), neutral (4) and positive (5), and a
 * 0–10 NPS score into 0–6, 7–8 and 9–10.
 */
@file:JvmName("CsiFeedbackResponseKt")

package com.beldevia.data.model.network.feedback

private const val RATING_NEGATIVE_START = 1

private const val RATING_NEGATIVE_END = 3

private const val RATING_NEUTRAL = 4

private const val RATING_POSITIVE = 5

private const val NPS_RATING_NEGATIVE_START = 0

private const val NPS_RATING_NEGATIVE_END = 6

private const val NPS_RATING_NEUTRAL_START = 7

private const val NPS_RATING_NEUTRAL_END = 8

private const val NPS_RATING_POSITIVE_START = 9

private const val NPS_RATING_POSITIVE_END = 10
