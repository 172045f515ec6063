/*
 * Base for activities that wrap their context with ViewPump, draw edge to edge, clear the light
 * status and navigation bar appearance so bar icons draw light, and rebuild themselves whenever a
 * PremiumStatusChangedEvent is posted. Each instance registers with the default EventBus in
 * onCreate and unregisters in onDestroy, so the subscriber only runs between those two calls, and
 * it runs on the main thread.
 */
package app.premium

import android.os.Build
import android.os.Bundle
import android.content.Context
import android.view.View
import android.view.WindowInsetsController
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus

abstract class BaseActivity : AppCompatActivity() {

    init {
        // Sets a process-wide AppCompat flag on every construction, before any view of the
        // activity is inflated.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    fun isPremium(): Boolean {
        return PremiumStatus.checkPremium()
    }

    override fun attachBaseContext(base: Context) {
        // Wrapping the base context lets ViewPump take part in view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On API 30 and up, appearance 0 with a mask holding both light flags clears exactly
            // those two flags.
            window.insetsController?.setSystemBarsAppearance(
                0,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
            )
        } else {
            @Suppress("DEPRECATION")
            run {
                // On older APIs, ANDing with the inverted pair clears only the two light bits and
                // keeps all other visibility flags.
                window.decorView.systemUiVisibility = window.decorView.systemUiVisibility.and(
                    (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR).inv()
                )
            }
        }
    }

    public override fun onDestroy() {
        // Pairs with the register call in onCreate; without it the bus would keep delivering to a
        // destroyed activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPremiumStatusChanged(event: PremiumStatusChangedEvent) {
        // Rebuilding the activity makes its UI query isPremium again.
        recreate()
    }
}
