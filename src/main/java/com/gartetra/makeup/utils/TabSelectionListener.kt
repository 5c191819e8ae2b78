package com.gartetra.makeup.utils

import com.google.android.material.tabs.TabLayout

class TabSelectionListener(private val onTabSelected: ((tab: TabLayout.Tab?) -> Unit)?) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Only a selection forwards to onTabSelected; unselect and reselect ignore their tab.
        onTabSelected?.invoke(tab)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }
}
