package com.norvelio.metalweightcalculator.activities

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment

import app.premium.BaseActivity

import com.norvelio.metalweightcalculator.R
import com.norvelio.metalweightcalculator.ads.AdBanner
import com.norvelio.metalweightcalculator.ads.AdInterstitial

import adapters.DrawerAdapter

import adinit.AdInitializer

import databinding.ActivityMainBinding

import extensions.hide
import extensions.show

import feedback.FeedbackUtils

import app.jaldedex.SheetFragment
import app.jaldedex.SquareSolidFragment
import app.jaldedex.SquareTubeFragment
import app.jaldedex.RoundSolidFragment
import app.jaldedex.RoundTubeFragment
import app.jaldedex.HexagonFragment
import app.jaldedex.JaldedexFragment
import app.jaldedex.MetalWeightFragment
import app.jaldedex.MetalProfileFragment

import premium.PremiumChecker

import prefs.PrefsManager

import app.rater.RateManager
import app.rater.RaterView

class ActivityMain : BaseActivity(), AdapterView.OnItemClickListener {

    private lateinit var drawerToggle: ActionBarDrawerToggle
    private lateinit var binding: ActivityMainBinding
    
    
    private var profiles: MutableList<String> = mutableListOf()
    /**
     * The interstitial is built on first use only, not when the activity is created.
     */
    private val interstitialAd by lazy { AdInterstitial(this, this) }

    /**
     * Runs when the premium screen returns. isPremium() is read again here, so a purchase made
     * there can suppress the ad.
     */
    private val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        interstitialAd.show(isPremium())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PremiumChecker.refreshPurchases(this)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        profiles.addAll(resources.getStringArray(R.array.profiles_array))
        setSupportActionBar(binding.toolbar)
        // ActionBarDrawerToggle ties together the the proper interactions between
        // the sliding drawer and the action bar app icon
        drawerToggle = object : ActionBarDrawerToggle(
                this, /* host Activity */
                binding.drawerLayout, /* DrawerLayout object */
                binding.toolbar,
                /* ActionBar app icon to follow the drawer */
                R.string.app_name, /* "open drawer" description for accessibility */
                R.string.app_name
                /* "close drawer" description for accessibility */
        ) {
            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
                hideKeyboard()
            }
        }
        binding.drawerLayout.setDrawerListener(drawerToggle)
        binding.drawerList.adapter = DrawerAdapter(this)
        binding.drawerList.onItemClickListener = this
        // Specify the initial fragment, which also sets the title accordingly
        if (savedInstanceState == null || supportFragmentManager.findFragmentById(R.id.content_frame) == null) {
            // On a fresh start, or when recreation came before the first screen was shown. Else
            // the fragment manager restores the fragment, and selecting again would replace it.
            val lastOpenedFragment = PrefsManager.getLastPosition()
            // Passing false means the restored screen never shows an interstitial at launch.
            selectItem(lastOpenedFragment, false)
        } else {
            // The restored fragment keeps its subtitle, but the title must be set again.
            title = profiles[PrefsManager.getLastPosition()]
        }

        // Counts app launches for the rater once per fresh start, not on every rotation.
        if (savedInstanceState == null) {
            RateManager.getInstance(this).onAppLaunched()
        }
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        setupRater()

        // banner ad
        loadBannerAd()

        // Apply system bar insets to prevent content from going behind navigation bar
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            applyInsetsPadding(view, insets)
        }
    }

    private fun hideKeyboard() {
        val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        val focusedView = currentFocus
        if (focusedView != null) {
            inputMethodManager.hideSoftInputFromWindow(focusedView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * Apply the bottom system bar inset as padding to prevent content from going behind system bars
     */
    private fun applyInsetsPadding(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Only the bottom inset is applied, and any existing padding is overwritten with 0. The
        // insets are returned, so child views still receive them.
        view.setPadding(
            0,
            0,
            0,
            insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
        )
        return insets
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /* The click listener for ListView in the navigation drawer */
    override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        selectItem(position)
    }

    private fun selectItem(position: Int, showInterstitial: Boolean = true) {
        // update the main content by replacing fragments
        binding.drawerLayout.closeDrawer(binding.drawerList)

        // The 200 ms delay lets the drawer start closing before the fragment swap and its slide
        // animation run. By then the state may be saved or the activity gone: see showFragment.
        Handler().postDelayed({ showFragment(position) }, 200)

        // update selected item and title
        binding.drawerList.setItemChecked(position, true)
        // Positions must match both profiles_array and the cases in showFragment. A position
        // outside 0..8 leaves the fragment null, and the later !! throws.
        title = profiles[position]
        // Saved so the next fresh launch reopens this screen.
        PrefsManager.setLastPosition(position)
        if (showInterstitial) {
            interstitialAd.show(isPremium())
        }

    }


    private fun loadBannerAd() {
        // The banner and interstitial load only after ad initialization completes.
        AdInitializer.initialize(this) {
            interstitialAd.load(isPremium())
            val bannerAd = AdBanner(this, "ca-app-pub-0000000000000000/0000000000", this)
            bannerAd.load(binding.adContainer, isPremium())
        }
    }

    private fun setupRater() {
        val raterInstance = RateManager.getInstance(this)
        // When the rater is not due, the container is left exactly as laid out.
        if (!raterInstance.shouldShowRater()) return
        val raterView = RaterView(this)
        raterView.setCallbacks(
            sendToRateCallback = {
                binding.raterContainer.hide()
                FeedbackUtils.rateApp(this)
            },
            sendFeedbackCallback = {
                binding.raterContainer.hide()
                FeedbackUtils.sendFeedback(this, getString(R.string.app_name))
            },
            removeRaterCardCallback = {
                binding.raterContainer.hide()
            }
        )
        // Clears any earlier rater view so it is never added twice.
        binding.raterContainer.removeAllViews()
        binding.raterContainer.addView(raterView)
        binding.raterContainer.show()
    }

    // fragments changing
    private fun showFragment(position: Int) {
        var fragment: Fragment? = null
        when (position) {
            0 -> fragment = SquareSolidFragment()
            1 -> fragment = SquareTubeFragment()
            2 -> fragment = RoundSolidFragment()
            3 -> fragment = RoundTubeFragment()
            4 -> fragment = SheetFragment()
            5 -> fragment = HexagonFragment()
            6 -> fragment = JaldedexFragment()
            7 -> fragment = MetalProfileFragment()
            8 -> fragment = MetalWeightFragment()
        }
        supportFragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left)
                .replace(R.id.content_frame, fragment!!)
                // Dropped once the activity is destroyed; a recreated one with no screen selects again.
                .commitAllowingStateLoss()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_remove_ads) {
            activityLauncher.launch(Intent(this, ActivityPremium::class.java))
        }
        if (item.itemId == R.id.action_feedback) {
            FeedbackUtils.sendFeedback(this, getString(R.string.app_name))
        }
        if (item.itemId == R.id.action_privacy_policy) {
            startActivity(Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://www.appmaker.example/privacy_policy_steel_weight_calc.html")
            ))
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Called after state restoration, so the toggle icon matches whether the drawer is open or
        // closed.
        drawerToggle.syncState()
    }

    // Pass any configuration change to the drawer toggle
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        drawerToggle.onConfigurationChanged(newConfig)
    }

    fun setSubtitle(subtitle: String?) {
        binding.subtitle.text = subtitle
    }
}
