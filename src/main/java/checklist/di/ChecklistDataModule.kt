package checklist.di

import app.checklist.ChecklistActions
import app.checklist.submit.ChecklistAcceptanceRepository
import app.checklist.submit.ChecklistAcceptanceSource
import app.events.SystemTimeChangeMonitor
import attachments.AttachmentCache
import checklist.flow.ChecklistRepository
import checklist.flow.ChecklistRepositoryImpl
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import source.AttachmentSource

/**
 * The premise's acceptance checklists (cached from the server with the user's answers) and the
 * sending of the filled checklist, with the photos it carries; a category's page's side of them
 * (app.checklist.ChecklistRepositoryImpl).
 */
val checklistDataModule = module {
    single { SystemTimeChangeMonitor(androidContext()) }
    single<AttachmentSource> { AttachmentCache(androidContext()) }
    single<ChecklistRepository> { ChecklistRepositoryImpl(get(), get(), get(), get(), get(), get(), get()) }
    single<ChecklistActions> { app.checklist.ChecklistRepositoryImpl(get(), get()) }
    single<ChecklistAcceptanceSource> { ChecklistAcceptanceRepository(get(), get(), get(), get(), get()) }
}
