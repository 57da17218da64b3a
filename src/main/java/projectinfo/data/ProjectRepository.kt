package projectinfo.data

import app.project.model.Project

/** A project's info by its slug (the projects map's project card); [ProjectRepositoryImpl]. */
interface ProjectRepository {
    suspend fun fetchProject(slug: String): Project
}
