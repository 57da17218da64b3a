package com.beldevia.data.model.domain.news

data class ScaleAnswer(val id: Int, val number: Int)
