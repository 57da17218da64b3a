package app.advantages

import advantage.Advantage
import advantage.AdvantageList
import app.graphql.queries.ProjectAdvantageQuery

/**
 * The project's advantages; the query gives them no id, so the title stands for it. Slides
 * without an image are dropped.
 */
fun ProjectAdvantageQuery.Project.toAdvantageList(): AdvantageList = AdvantageList(
    title = name,
    advantages = advantages.map { advantage ->
        Advantage(
            id = advantage.title,
            title = advantage.title,
            subtitle = advantage.subtitle,
            text = advantage.text,
            images = advantage.advantageSlides.mapNotNull { it.imageDisplay },
        )
    },
)
