package adapters

import android.content.Context
import android.widget.ArrayAdapter
import com.norvelio.metalweightcalculator.R

/**
 * One row per screen of profiles_array, in the order of ActivityMain.showFragment.
 */
class DrawerAdapter(context: Context) : ArrayAdapter<String>(
    context,
    R.layout.drawer_list_item,
    context.resources.getStringArray(R.array.profiles_array)
)
