/*
 * Pairs a view model with a state value, both of any type.
 */
package premise.state

data class SectionData<VM, S>(
    val viewModel: VM,
    val state: S,
)
