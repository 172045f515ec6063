package feedback

import android.app.Activity
import android.content.Intent
import android.net.Uri

object FeedbackUtils {

    // Opens the app's page in the store app.
    fun rateApp(activity: Activity) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
    }

    // Opens an e-mail app with the app name in the subject.
    fun sendFeedback(activity: Activity, appName: String) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback: $appName")
        activity.startActivity(intent)
    }
}
