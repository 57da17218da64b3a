/*
 * Share events posted by the news details view model: an image share awaiting a cache directory, a
 * text-only share, or text with a downloaded image.
 */
package com.beldevia.strana_android.screens.news.news_details

import com.beldevia.data.model.domain.SharingInfo
import java.io.File
import app.notification2.UiText

sealed class ShareAction {
    data class ProvideCache(val sharingInfo: SharingInfo) : ShareAction()
    data class ShareText(val title: UiText, val text: UiText) : ShareAction()
    data class ShareEventDetails(val title: UiText, val text: String, val image: File) : ShareAction()
}
