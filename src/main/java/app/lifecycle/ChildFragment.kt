package app.lifecycle

/**
 * The child screens that a container fragment swaps in (the radar's ForFeatureContainerFragment)
 * are page fragments: the same base, under the name the container uses.
 */
typealias ChildFragment = PageFragment
