package documentinfo

/**
 * The kinds of document the sign-up documents step asks for; a required kind needs at least one
 * file before the step can be submitted (its title gets an asterisk).
 */
enum class DocumentType(val required: Boolean) {
    STATEMENT(true),
    PASSPORT(true),
    CERTIFICATE(false)
}
