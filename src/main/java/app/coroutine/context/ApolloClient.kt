package app.coroutine.context

/**
 * The GraphQL client the repositories and Koin modules take under this name: Apollo Kotlin 3's
 * [com.apollographql.apollo3.ApolloClient].
 */
typealias ApolloClient = com.apollographql.apollo3.ApolloClient
