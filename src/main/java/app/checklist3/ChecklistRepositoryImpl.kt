/*
 * Adapts the checklist repository to the interactor: clear and delete pass straight through, while
 * observation wraps the repository's PremiseChecklists flow so each emission is converted into a
 * list of checklists. Nothing is mapped until the returned flow is collected, and each collection
 * collects upstream once, sending every value through ChecklistMapper before it reaches the
 * downstream collector.
 */
package app.checklist3

import app.flow.ChecklistFlow
import app.flow.ChecklistFlowCollector
import app.checklist.mapper.ChecklistMapper
import app.repository.ChecklistRepository
import com.beldevia.data.model.domain.checklist.Checklist
import com.beldevia.data.model.domain.checklist.PremiseChecklists

class ChecklistRepositoryImpl(
    private val checklistRepository: ChecklistRepository
) : ChecklistInteractor {

    // Maps every emitted PremiseChecklists value of the upstream flow to a list of checklists.
    class ChecklistFlowMapper(
        private val upstream: ChecklistFlow<PremiseChecklists>
    ) : ChecklistFlow<List<Checklist>> {
        override suspend fun collect(collector: ChecklistFlowCollector<List<Checklist>>) {
            upstream.collect(ChecklistListCollector(collector))
        }
        private class ChecklistListCollector(
            private val downstream: ChecklistFlowCollector<List<Checklist>>
        ) : ChecklistFlowCollector<PremiseChecklists> {
            override suspend fun emit(value: PremiseChecklists) {
                // Mapping runs inline, so downstream receives each converted value within the same
                // upstream emit call.
                downstream.emit(ChecklistMapper.toChecklists(value))
            }
        }
    }

    override suspend fun clear() {
        return checklistRepository.clear()
    }

    override suspend fun deleteChecklist(checklistId: String) {
        return checklistRepository.deleteChecklist(checklistId)
    }

    override fun observeChecklists(): ChecklistFlow<List<Checklist>> {
        return ChecklistFlowMapper(checklistRepository.observeChecklists())
    }
}
