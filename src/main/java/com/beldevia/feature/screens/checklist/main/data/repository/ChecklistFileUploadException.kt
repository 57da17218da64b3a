package com.beldevia.feature.screens.checklist.main.data.repository

/** A photo of the checklist could not be read or the server gave no number for it. */
class ChecklistFileUploadException(message: String) : Exception(message)
