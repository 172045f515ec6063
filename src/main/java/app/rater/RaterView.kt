/*
 * Shows a rating card that asks whether the user enjoys the app, then offers either rating or
 * feedback. Each first-step click restyles the card and then replaces both buttons' listeners with
 * second-step handlers, so the same buttons mean different things after one tap. Answers are
 * recorded in the shared RateManager, each tap is logged as an analytics event, and the host
 * reacts through the three callbacks given to setCallbacks.
 */
package app.rater

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.norvelio.metalweightcalculator.R
import com.google.android.material.button.MaterialButton
import com.google.firebase.analytics.FirebaseAnalytics

class RaterView(context: Context) : LinearLayout(context) {

    private lateinit var btnPositive: MaterialButton
    private lateinit var btnNegative: MaterialButton
    private lateinit var tvTitle: TextView
    private lateinit var ivImageTitle: AppCompatImageView

    private lateinit var rateManager: RateManager

    /**
     * Called with ?., so a tap before setCallbacks only logs the event and updates RateManager.
     */
    private var sendToRateCallback: (() -> Unit)? = null
    private var sendFeedbackCallback: (() -> Unit)? = null
    private var removeRaterCardCallback: (() -> Unit)? = null

    init {
        initViews()
    }

    private fun initViews() {
        LayoutInflater.from(context).inflate(R.layout.view_rater, this)
        rateManager = RateManager.getInstance(context)
        btnPositive = findViewById(R.id.btnPositive)
        btnNegative = findViewById(R.id.btnNegative)
        tvTitle = findViewById(R.id.tvTitle)
        ivImageTitle = findViewById(R.id.ivImageTitle)

        bindPositiveButton()
        bindNegativeButton()
    }

    private fun clearButtonIcons() {
        btnPositive.icon = null
        btnNegative.icon = null
    }

    private fun bindNegativeButton() {
        btnNegative.setOnClickListener {
            sendEvent("rater_enjoy_no")

            // UI changes
            stylePositiveButton()
            applyTitleStyle()
            // Icons are cleared so the second-step buttons show text only.
            clearButtonIcons()
            tvTitle.text = context.getText(R.string.rater_title_send_feedback)
            ivImageTitle.setImageResource(R.drawable.ic_art_rater_title_feedback)
            btnPositive.text = context.getText(R.string.rater_button_send_feedback)
            btnNegative.text = context.getText(R.string.rater_button_rate_no)

            // Logic
            rateManager.neverShowAgain()
            // Replaces the listener from bindNegativeButton's caller, so a later tap sends
            // feedback instead of re-running this step.
            btnPositive.setOnClickListener {
                sendEvent("rater_feedback_yes")
                sendFeedbackCallback?.invoke()
            }
            btnNegative.setOnClickListener {
                sendEvent("rater_feedback_no")
                // Dismissing feedback only removes the card; the never-show flag was already set
                // above.
                removeRaterCardCallback?.invoke()
            }
        }
    }

    private fun bindPositiveButton() {
        btnPositive.setOnClickListener {
            sendEvent("rater_enjoy_yes")

            // UI changes
            stylePositiveButton()
            applyTitleStyle()
            clearButtonIcons()
            tvTitle.text = context.getText(R.string.rater_title_rate_app)
            ivImageTitle.setImageResource(R.drawable.ic_art_rater_title_raiting)
            btnPositive.text = context.getText(R.string.rater_button_rate_yes)
            // remindMeLater is set only by snoozeRating, so a user who snoozed once is offered
            // "no" instead of a second "later".
            btnNegative.text = if (rateManager.remindMeLater) context.getText(R.string.rater_button_rate_no)
                               else context.getText(R.string.rater_button_rate_later)

            // Logic
            btnPositive.setOnClickListener {
                sendEvent("rater_rate_yes")
                rateManager.onRatedApp()
                sendToRateCallback?.invoke()
            }
            btnNegative.setOnClickListener {
                // Matches the label chosen above: a second decline is final, a first one snoozes.
                if (rateManager.remindMeLater) {
                    rateManager.neverShowAgain()
                    sendEvent("rater_rate_no")
                } else {
                    // snoozeRating restarts the first-launch time and sets the launch count to -3
                    // before the card is removed.
                    rateManager.snoozeRating()
                    sendEvent("rater_rate_later")
                }
                // The card is removed in both branches; only the stored state differs.
                removeRaterCardCallback?.invoke()
            }
        }
    }

    private fun stylePositiveButton() {
        // Called by both first-step handlers, so the restyled positive button looks the same on
        // either path.
        btnPositive.backgroundTintList = ContextCompat.getColorStateList(context, R.color.app_color_red)
        btnPositive.setTextColor(ContextCompat.getColor(context, R.color.app_color_white))
        btnPositive.strokeWidth = 0
    }

    private fun applyTitleStyle() {
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
    }

    fun setCallbacks(
        sendToRateCallback: () -> Unit,
        sendFeedbackCallback: () -> Unit,
        removeRaterCardCallback: () -> Unit
    ) {
        this.sendToRateCallback = sendToRateCallback
        this.sendFeedbackCallback = sendFeedbackCallback
        this.removeRaterCardCallback = removeRaterCardCallback
    }

    private fun sendEvent(event: String) {
        // Events carry no parameters, only the event name.
        FirebaseAnalytics.getInstance(context).logEvent(event, null)
    }
}
