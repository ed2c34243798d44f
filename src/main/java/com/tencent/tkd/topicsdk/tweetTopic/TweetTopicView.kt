/*
 * On init the view inflates its layout, puts the bounce and hot topic lists in the home area, and
 * routes every way of choosing to onTopicSelected. showWithAnimation starts the model's load, and
 * the model's fetch listeners fill the two lists. Each edit of the search box swaps the home area
 * for the search list and queries; only the answer for the latest word is shown. A choice, cancel
 * or back closes the view through dismissWithAnimation, with an edit object or null.
 */
package com.tencent.tkd.topicsdk.tweetTopic

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import com.tencent.tkd.R
import com.tencent.tkd.topicsdk.TopicSDK
import com.tencent.tkd.topicsdk.bean.TweetTopicItem
import com.tencent.tkd.topicsdk.framework.BasePopupView
import com.tencent.tkd.topicsdk.framework.uiThread
import com.tencent.tkd.topicsdk.tweetTopic.bounceTopic.BounceTopicLayout
import com.tencent.tkd.topicsdk.tweetTopic.hotTopic.HotTopicListView
import com.tencent.tkd.topicsdk.tweetTopic.hotTopic.TweetTopicListModel
import com.tencent.tkd.topicsdk.tweetTopic.searchTopic.SearchTopicListAdapter
import com.tencent.tkd.weibo.bean.EditObject

/**
 * Picker of a topic for a post: bounce (activity) topics and hot topics, or the topics matching a
 * typed word, with "create" for a new one when allowed. The picked topic comes back as a topic
 * edit object; cancel gives nothing.
 */
@SuppressLint("ViewConstructor")
class TweetTopicView(parentView: ViewGroup, context: Context, attrs: AttributeSet?) :
    BasePopupView<EditObject>(parentView, context, attrs) {

    private val model = TweetTopicListModel()
    private val hotTopicListView = HotTopicListView(context)
    private val bounceTopicLayout = BounceTopicLayout(context)
    private val searchAdapter = SearchTopicListAdapter(context)
    private val searchListView: ListView
    private val homeView: View
    private var allowCreateNewTopic = false
    /**
     * This is the latest trimmed search text; answers for any older word are compared with it and
     * dropped.
     */
    private var searchWord = ""

    init {
        LayoutInflater.from(context).inflate(R.layout.tkdp_layout_tweet_topic, this, true)
        homeView = findViewById(R.id.sv_topic_home)
        findViewById<LinearLayout>(R.id.ll_topic_home).apply {
            addView(bounceTopicLayout)
            addView(hotTopicListView)
        }
        searchListView = findViewById(R.id.lv_topic_search)
        searchListView.adapter = searchAdapter
        searchListView.setOnItemClickListener { _, _, position, _ -> onTopicSelected(searchAdapter.getItem(position)) }
        hotTopicListView.setItemSelectCallback { onTopicSelected(it) }
        bounceTopicLayout.setItemSelectCallback { onTopicSelected(it) }
        // Results arrive through these listeners, not through the loadDataFromNetwork callback,
        // which showWithAnimation ignores.
        model.onNormalTopicListFetchListener = { hotTopicListView.submitDataList(it) }
        model.onBounceTopicListFetchListener = { bounceTopicLayout.submitDataList(it) }
        findViewById<View>(R.id.tv_topic_cancel).setOnClickListener { dismissWithAnimation(null) }
        findViewById<EditText>(R.id.et_topic_search).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The text is trimmed, so blank input shows the home view. Each edit starts a new
                // search.
                search(s?.toString()?.trim().orEmpty())
            }
        })
    }

    fun setNeedShowTopicCoverImg(show: Boolean) {
        hotTopicListView.needShowTopicCoverImg = show
        searchAdapter.showTopicCoverImage = show
    }

    fun setAllowCreateNewTopic(allow: Boolean) {
        allowCreateNewTopic = allow
        // allowCreateNewTopic is read only when a search answer arrives, so a change here takes
        // effect from the next answer.
        searchAdapter.showCreateOperation = allow
    }

    fun setNeedShowBounceTopic(show: Boolean) {
        model.needBounceTopic = show
        bounceTopicLayout.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showWithAnimation(bundle: Bundle?) {
        super.showWithAnimation(bundle)
        // A null cookie asks for the first load. The callback is empty because the data comes
        // through the listeners set in init.
        model.loadDataFromNetwork(null) { _, _, _, _, _, _, _ -> }
    }

    private fun search(word: String) {
        searchWord = word
        // An empty word shows the home view, hides the search list, and sends no request.
        homeView.visibility = if (word.isEmpty()) View.VISIBLE else View.GONE
        searchListView.visibility = if (word.isEmpty()) View.GONE else View.VISIBLE
        if (word.isEmpty()) return
        TopicSDK.instance().topicSDKConfig.dataTransfer.getTweetSearchTopicList(word, 1) { code, _, _, _, list ->
            uiThread {
                // Example: the user types "ab", then "abc". If the answer for "ab" arrives late,
                // searchWord is "abc", so that answer is dropped.
                if (word != searchWord) return@uiThread
                val found = if (code == 0) list.orEmpty() else emptyList()
                val name = "#$word"
                val rows = ArrayList<TweetTopicItem>()
                // The create row is added first, named "#word", only when creating is allowed and
                // no found name equals the word once a leading '#' is removed. Example: the word
                // "cat" with a found "#cat" adds no create row.
                if (allowCreateNewTopic && found.none { it.name.removePrefix("#") == word }) {
                    rows.add(TweetTopicItem().apply { this.name = name })
                }
                rows.addAll(found)
                searchAdapter.keyword = word
                searchAdapter.setList(rows)
            }
        }
    }

    private fun onTopicSelected(item: TweetTopicItem) {
        // The adapter's title and description rows carry these special rowkeys; tapping them does
        // nothing.
        if (item.rowkey == SearchTopicListAdapter.TITLE_KEY || item.rowkey == SearchTopicListAdapter.DESC_KEY) return
        // Type 2 becomes a bounce topic, and every other type becomes a normal topic.
        val type = if (item.type == 2) EditObject.EditObjectType.TYPE_BOUNCE_TOPIC else EditObject.EditObjectType.TYPE_NORMAL_TOPIC
        // This keeps exactly one leading '#': "cat" becomes "#cat", and "#cat" stays as it is.
        val name = if (item.name.startsWith("#")) item.name else "#" + item.name
        dismissWithAnimation(EditObject(name, type).apply {
            key = item.rowkey
            bounceId = item.bounceId
        })
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back closes the view with no result, and returning true consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismissWithAnimation(null)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
