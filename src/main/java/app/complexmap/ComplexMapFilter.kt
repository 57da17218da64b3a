package app.complexmap

/**
 * A filter of the complex map: the id of an infrastructure category shown on it (the map starts from
 * the repository's default categories, the complex filter screen hands back the ids picked).
 */
typealias ComplexMapFilter = String
