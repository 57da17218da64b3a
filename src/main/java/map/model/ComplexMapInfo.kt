package map.model

/**
 * Информация для построения комплесной карты
 */
data class ComplexMapInfo(
    val project: Project,
    val items: List<ComplexItemData>,
    val startFilter: Set<String>
)
