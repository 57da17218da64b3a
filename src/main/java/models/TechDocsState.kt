package models

import com.beldevia.data.model.domain.tech_docs.TechDoc

/** The technical documents screen: its title, the documents, and whether they are loading. */
data class TechDocsState(
    val title: String,
    val isLoading: Boolean = false,
    val docs: List<TechDoc> = emptyList(),
)
