package categories

import app.filter2.ComplexFilterItem

/** The infrastructure categories of a project, for the complex map's filter ([CategoryRepository]). */
interface CategoryDataSource {
    suspend fun fetchCategories(input: String): List<ComplexFilterItem>
}
