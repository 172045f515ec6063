package app.compat

import app.platform.BaseSuppressionHandler

/**
 * Android-aware suppression handling: uses the native addSuppressed on API 19 and above
 * (or when the API level is unknown), otherwise falls back to the base implementation.
 */
abstract class SuppressionHandler : BaseSuppressionHandler() {
    private fun isSdkAtLeast(sdkInt: Int): Boolean {

        val sdk = SdkVersion.sdkInt
        // An unknown level (not Android, or a value of zero or below) counts as new enough, so
        // plain JVMs use the native addSuppressed.
        return sdk == null || sdk >= sdkInt
    }

    @Suppress("NewApi")
    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (isSdkAtLeast(19)) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    private object SdkVersion {
        /**
         * The current API level (android.os.Build.VERSION.SDK_INT)
         * null if it's not an Android device.
         */
        @JvmField
        val sdkInt: Int? = try {
            // Reflection lets this load where android.os.Build is absent, and any failure gives
            // null.
            val buildClass = Class.forName("android.os.Build${'$'}VERSION")
            val sdkIntField = buildClass.getField("SDK_INT")
            sdkIntField.get(null) as? Int
        } catch (_: Throwable) {
            null
        }?.takeIf { it > 0 }
    }
}
