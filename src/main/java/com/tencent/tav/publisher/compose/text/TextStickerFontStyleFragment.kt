/*
 * Hosts a tabbed pager of text style categories. Its pages and tab titles both come from
 * textFontStyleMenuList, indexed by position. Each page is created from the item's fragment class
 * and given that item's arguments bundle. Swiping is turned off, so pages change only through the
 * tabs. The companion holds the bundle key and the category ids used in those arguments.
 */
package com.tencent.tav.publisher.compose.text

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.tencent.tav.publisher.databinding.FragmentTextStickerFontStyleBinding
import com.tencent.tavcut.app.R

class TextStickerFontStyleFragment : Fragment(R.layout.fragment_text_sticker_font_style) {

    private lateinit var binding: FragmentTextStickerFontStyleBinding

    private fun initView() {
        binding.fontStyleViewpager.adapter = object : FragmentStateAdapter(this) {

            override fun createFragment(position: Int): Fragment {
                // Class.newInstance needs the fragment class to have a public no-argument
                // constructor.
                return textFontStyleMenuList[position].fragment.newInstance().apply {
                    arguments = textFontStyleMenuList[position].arguments
                }
            }

            override fun getItemCount(): Int {
                return textFontStyleMenuList.size
            }
        }
        // Turns off swiping so only tab clicks change the page.
        binding.fontStyleViewpager.isUserInputEnabled = false
        TabLayoutMediator(
            binding.fontStyleTab,
            binding.fontStyleViewpager
        ) { tab: TabLayout.Tab, position: Int ->
            tab.text = resources.getString(textFontStyleMenuList[position].defaultNameResId)
        }.attach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentTextStickerFontStyleBinding.bind(view)
        initView()
    }

    companion object {
        const val CATEGORY_ID_BUNDLE_KEY = "CategoryId"

        const val CATEGORY_ID_TEXT_COLOR = 0
        const val CATEGORY_ID_STOKE = 1
        const val CATEGORY_ID_BACKGROUND_COLOR = 2
        const val CATEGORY_ID_FONT = 3
    }
}
