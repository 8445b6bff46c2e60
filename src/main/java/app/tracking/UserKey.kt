package app.tracking

/**
 * UserId carries the camel-case string "userId", unlike the snake_case values in the other key
 * enums.
 */
enum class UserKey(val value: String) {

    // User's id
    UserId("userId")
}
