// Stand-in for the part of ViewBindingPropertyDelegate "full" (by.kirich1409.viewbindingdelegate, artifact
// viewbindingpropertydelegate-full, not served by any registry here): the CreateMethod enum. The no-reflection
// and core jars of the same library (1.5.9) are real dependencies.
package by.kirich1409.viewbindingdelegate

/** How a reflective [viewBinding] delegate makes its binding: `bind(View)` on the existing view, or `inflate(...)`. */
enum class CreateMethod {
    BIND,
    INFLATE,
}
