package app.state2

data class OtherProjectsSectionState(
    val data: List<OtherProject> = listOf(),
    val loading: Boolean = true,
)
