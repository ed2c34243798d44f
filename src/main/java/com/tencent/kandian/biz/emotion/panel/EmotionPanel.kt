/*
 * Hosts an emotion picker made of a ViewPager2 with one page per group, a TabLayout whose tab
 * icons come from the data provider, and a delete button. Construction inflates the layout and
 * registers the page callback. The pager and tabs are built only once setDataProvider supplies a
 * provider, and each later call rebuilds them. Page selections and delete clicks are forwarded to
 * the provider's event listener.
 */
package com.tencent.kandian.biz.emotion.panel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.tencent.kandian.R
import com.tencent.kandian.biz.emotion.panel.adapter.EmotionViewPagerAdapter
import com.tencent.kandian.biz.emotion.panel.inter.EmotionPanelGroupDataProvider

class EmotionPanel @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Set only through setDataProvider, and reading it earlier throws, so setupView checks
     * isInitialized before touching it.
     */
    private lateinit var groupDataProvider: EmotionPanelGroupDataProvider

    /**
     * Registered once in init, so it survives adapter swaps and reports page changes for whichever
     * provider is current.
     */
    private val pageChangeCallback = PageChangeCallback()

    private var tabLayoutMediator: TabLayoutMediator? = null

    private val viewPager2: ViewPager2
    private val deleteView: View
    private val tabLayout: TabLayout

    init {
        LayoutInflater.from(context).inflate(R.layout.emotion_panel, this, true)
        viewPager2 = findViewById(R.id.pager)
        deleteView = findViewById(R.id.delete)
        tabLayout = findViewById(R.id.tab_layout)

        viewPager2.registerOnPageChangeCallback(pageChangeCallback)
        setupView()
    }

    private fun setupView() {
        // Nothing to show until a data provider has been set
        if (!this::groupDataProvider.isInitialized) {
            return
        }

        // Detaches the mediator built for an earlier provider so it stops syncing tabs with the
        // old adapter.
        tabLayoutMediator?.detach()
        viewPager2.adapter = EmotionViewPagerAdapter(context, groupDataProvider)
        deleteView.setOnClickListener(this)

        // With autoRefresh true, the tabs are regenerated when the adapter's data changes, and tab
        // i takes the provider's drawable for group i.
        tabLayoutMediator = TabLayoutMediator(tabLayout, viewPager2, true, true) { tab, i ->
            tab.setIcon(groupDataProvider.getTabDrawable(i))
        }.also { it.attach() }
    }

    override fun onClick(v: View) {
        when (v) {
            deleteView -> groupDataProvider.eventListener.onEmotionDelete()
        }
    }

    fun setDataProvider(groupDataProvider: EmotionPanelGroupDataProvider) {
        this.groupDataProvider = groupDataProvider
        setupView()
    }

    inner class PageChangeCallback : ViewPager2.OnPageChangeCallback() {

        override fun onPageSelected(position: Int) {
            groupDataProvider.eventListener.onTabChanged(position)
        }
    }
}
