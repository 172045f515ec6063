package app.platform

/**
 * Fallback for Android below API 19, where Throwable.addSuppressed may be absent: the method is
 * looked up by reflection and the call is skipped when it isn't there.
 */
abstract class BaseSuppressionHandler {
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        try {
            Throwable::class.java.getMethod("addSuppressed", Throwable::class.java)
                .invoke(cause, exception)
        } catch (_: NoSuchMethodException) {
        }
    }
}
