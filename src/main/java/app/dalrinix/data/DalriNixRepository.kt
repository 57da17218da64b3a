package app.dalrinix.data

/**
 * Data source of the plan screen; the screen shows the url and address it is opened with.
 */
interface DalriNixRepository

class DalriNixRepositoryImpl : DalriNixRepository
