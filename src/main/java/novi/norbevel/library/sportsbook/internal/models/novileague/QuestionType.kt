/*
 * Maps each secondary question kind to its questionType string.
 */
package novi.norbevel.library.sportsbook.internal.models.novileague

/**
 * Kinds of secondary questions; value is the question type the server sends.
 */
enum class QuestionType(val value: String) {
    MatchScore("MatchScore"),
    FirstScorer("FirstScorer")
}
