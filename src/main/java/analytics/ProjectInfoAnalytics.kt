/*
 * Implements ProjectInfoListener by sending one project-info event per callback. Swipes, back
 * actions and plain section clicks go through track with no data. Clicks on gallery images,
 * features, other projects, the 3D tour and object types go through sendEvent with one or two
 * string parameters. The class keeps only the sender, so every callback is independent of the
 * others.
 */
package analytics

import projectinfo.ProjectInfoListener

class ProjectInfoAnalytics(private val analyticsSender: AnalyticsSender) : ProjectInfoListener {
    /**
     * The URL is passed through unchanged under image url.
     */
    override fun onGalleryImageClick(url: String) {
        analyticsSender.sendEvent(
            AnalyticsEvent.BUYER_PROJECT_INFO_GALLERY_CLICK,
            mapOf(Pair("image url", url))
        )
    }

    override fun onOthersSwipe() {
        analyticsSender.track(AnalyticsEvent.BUYER_PROJECT_INFO_OTHERS_SWIPE)
    }

    override fun onProjectInfoBackClick() {
        analyticsSender.track(AnalyticsEvent.BUYER_PROJECT_INFO_BACK_CLICK)
    }

    override fun onProjectInfoSwipe() {
        analyticsSender.track(AnalyticsEvent.BUYER_PROJECT_INFO_SWIPE)
    }

    /**
     * Shares the project chip name key with onFeatureClick, so only the event constant tells the
     * two apart.
     */
    override fun onFeatureDetailsClick(name: String) {
        analyticsSender.sendEvent(
            AnalyticsEvent.BUYER_PROJECT_INFO_FEATURE_DETAILS_CLICK,
            mapOf(Pair("project chip name", name))
        )
    }

    /**
     * Sends only the project name, under project name, the same key that on3DTourClick uses.
     */
    override fun onOthersClick(projectName: String) {
        analyticsSender.sendEvent(
            AnalyticsEvent.BUYER_PROJECT_INFO_OTHERS_CLICK,
            mapOf(Pair("project name", projectName))
        )
    }

    override fun onOfficesClick() {
        analyticsSender.track(AnalyticsEvent.BUYER_PROJECT_INFO_OFFICES_CLICK)
    }

    /**
     * Sends both the slug and the name, in that order, unlike onOthersClick, which sends only the
     * name.
     */
    override fun on3DTourClick(slug: String, name: String) {
        analyticsSender.sendEvent(
            AnalyticsEvent.BUYER_PROJECT_INFO_3D_TOUR_CLICK,
            mapOf(
                Pair("project slug", slug),
                Pair("project name", name)
            )
        )
    }

    override fun onFeatureClick(name: String) {
        analyticsSender.sendEvent(
            AnalyticsEvent.BUYER_PROJECT_INFO_FEATURE_CLICK,
            mapOf(Pair("project chip name", name))
        )
    }

    override fun onProgressClick() {
        analyticsSender.track(AnalyticsEvent.BUYER_PROJECT_INFO_PROGRESS_CLICK)
    }

    override fun onProjectInfoSystemBack() {
        analyticsSender.track(AnalyticsEvent.BUYER_PROJECT_INFO_SYSTEM_BACK)
    }

    override fun onProjectInfoGallerySwipe() {
        analyticsSender.track(AnalyticsEvent.BUYER_PROJECT_INFO_GALLERY_SWIPE)
    }

    override fun onProjectInfoContactClick() {
        analyticsSender.track(AnalyticsEvent.BUYER_PROJECT_INFO_CONTACT_CLICK)
    }

    /**
     * Uses the premise type key, the same key the catalog, consultation and reservation events
     * use.
     */
    override fun onObjectsClick(type: String) {
        analyticsSender.sendEvent(
            AnalyticsEvent.BUYER_PROJECT_INFO_OBJECTS_CLICK,
            mapOf(Pair("premise type", type))
        )
    }

    override fun onInfrastructureClick() {
        analyticsSender.track(AnalyticsEvent.BUYER_PROJECT_INFO_INFRASTRUCTURE_CLICK)
    }
}
