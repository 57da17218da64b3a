package com.beldevia.data.model.network

/**
 * An image file as the server sends it: the same shape as [ImageNt].
 */
typealias ImageFileNt = ImageNt
