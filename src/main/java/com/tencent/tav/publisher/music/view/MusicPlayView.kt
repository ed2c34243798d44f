/*
 * Inflates the music play layout into itself and exposes two hooks: a click callback for the close
 * button and the title text.
 */
package com.tencent.tav.publisher.music.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.tencent.tav.publisher.databinding.MusicPlayViewBinding
import com.tencent.tavcut.app.R

class MusicPlayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding: MusicPlayViewBinding

    init {
        // Inflation must run before bind, because bind looks up the child views that inflate
        // attaches to this layout.
        LayoutInflater.from(this.context).inflate(R.layout.music_play_view, this, true);
        binding = MusicPlayViewBinding.bind(this)
    }

    /**
     * 关闭按钮的回调
     */
    fun setCloseClickCallBack(callback: (View) -> Unit) {
        // Each call replaces the previous listener, and the clicked view is passed through to the
        // callback.
        binding.musicClose.setOnClickListener { callback(it) }
    }

    /**
     * 标题内容
     */
    fun setTitle(title: String) {
        binding.musicText.text = title
    }

}
