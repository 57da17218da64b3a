package services

/**
 * Where the key-issue cancel page goes (`app/navigation2/ServiceRouter.kt` implements it; no file
 * held the interface): the key-issue service's page by its id, or the tab pager's default page.
 */
interface ServiceNavigation {
    fun openService(serviceId: String)

    fun openDefaultScreen()
}
