package projectinfo

/**
 * What the screen reports to analytics (implemented by analytics.ProjectInfoAnalytics).
 */
interface ProjectInfoListener {
    fun onGalleryImageClick(url: String)
    fun onOthersSwipe()
    fun onProjectInfoBackClick()
    fun onProjectInfoSwipe()
    fun onFeatureDetailsClick(name: String)
    fun onOthersClick(projectName: String)
    fun onOfficesClick()
    fun on3DTourClick(slug: String, name: String)
    fun onFeatureClick(name: String)
    fun onProgressClick()
    fun onProjectInfoSystemBack()
    fun onProjectInfoGallerySwipe()
    fun onProjectInfoContactClick()
    fun onObjectsClick(type: String)
    fun onInfrastructureClick()
}
