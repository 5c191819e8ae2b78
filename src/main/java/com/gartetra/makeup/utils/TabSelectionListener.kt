package com.gartetra.makeup.utils

import com.google.android.material.tabs.TabLayout

class TabSelectionListener(private val onTabSelected: ((tab: TabLayout.f?) -> Unit)?) : TabLayout.d {
    override fun l(tab: TabLayout.f?) {
        // Only l forwards to onTabSelected; q and t ignore their tab.
        onTabSelected?.invoke(tab)
    }

    override fun q(tab: TabLayout.f?) {

    }

    override fun t(tab: TabLayout.f?) {

    }
}
