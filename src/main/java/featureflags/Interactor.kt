package featureflags

/**
 * The two flags the service search (docs.res.labels.ServiceSearchViewModel) sends with a search, as
 * the services tab sends them with its categories; app.featuretoggle.WebBonusFlags answers them.
 */
interface Interactor {
    fun featuresEnabled(): Boolean

    fun blackListEnabled(): Boolean
}
