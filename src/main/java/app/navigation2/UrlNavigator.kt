/*
 * Implements DalriNixRouter by opening an ImageViewerScreen for the given URL through the
 * RootNavigator's setScreen.
 */
package app.navigation2

import imageviewer2.ImageViewerScreen
import navigation4.RootNavigator
import browser.fragment.DalriNixRouter

internal class UrlNavigator(
   private val navigator: RootNavigator,
) : DalriNixRouter {

   override fun openImageViewer(url: String) {
      navigator.setScreen(
         ImageViewerScreen(url)
      )
   }
}
