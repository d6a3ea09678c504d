/*
 * Only the view type is compared, so two loading rows of the same type always match.
 */
package norbevel.novi.sportsbook.models

/**
 * A placeholder row shown while data loads; the weight tells which loading layout to use.
 */
class Loading(type: Type) : LocalModel(type) {

    override fun compareContent(other: Any?): Boolean = other is Loading && weight == other.weight
}
