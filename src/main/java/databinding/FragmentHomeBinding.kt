package databinding

import android.widget.FrameLayout
import android.widget.ImageView
import androidx.compose.ui.platform.ComposeView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout

/** View binding for layout fragment_home: the collapsing header with search bar and tab bar, the tab pager and the search overlay. */
class FragmentHomeBinding(
    val root: FrameLayout,
    val header: AppBarLayout,
    val searchBar: ComposeView,
    val searchControllerView: ComposeView,
    val tabBar: TabLayout,
    val tabSettingsIcon: ImageView,
    val tabViewPager: ViewPager2,
)
