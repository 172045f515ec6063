/*
 * Inflates activity_main with no parent and finds each child view once, as the binding is built,
 * so every property refers to a view of that one tree; drawerLayout is the same object as root.
 */
package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import com.norvelio.metalweightcalculator.R

/**
 * View binding of layout activity_main, written by hand.
 */
class ActivityMainBinding private constructor(val root: DrawerLayout) {
    val drawerLayout: DrawerLayout = root
    val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    val subtitle: TextView = root.findViewById(R.id.subtitle)
    val drawerList: ListView = root.findViewById(R.id.drawer_list)
    val adContainer: ViewGroup = root.findViewById(R.id.ad_container)
    val raterContainer: ViewGroup = root.findViewById(R.id.rater_container)

    companion object {
        // With no parent and attachToRoot false, inflate returns the layout's own root view, and
        // the cast throws if that root is not a DrawerLayout.
        fun inflate(inflater: LayoutInflater) =
            ActivityMainBinding(inflater.inflate(R.layout.activity_main, null, false) as DrawerLayout)
    }
}
