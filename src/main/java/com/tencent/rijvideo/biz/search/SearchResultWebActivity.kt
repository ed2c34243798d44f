/*
 * Runs a search results screen that shows a keyword in an edit box and loads results in a
 * SearchWebViewFragment. The keyword comes from the "keyword" extra. It is cut to 32 characters,
 * URL-encoded, appended to UrlList.getUrl(3) and passed to the fragment as the "key_url" argument.
 * Pressing the keyboard search action reloads the fragment with the trimmed text from the box. A
 * text watcher shows the clear icon only while the box has text. The soft keyboard is hidden on
 * search, on pause and on finish.
 */
package com.tencent.rijvideo.biz.search

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.tencent.rijvideo.R
import com.tencent.rijvideo.common.ui.activity.BaseActivity
import com.tencent.rijvideo.config.url.UrlList
import java.net.URLEncoder

class SearchResultWebActivity : BaseActivity() {
    private lateinit var mEditText: EditText
    private lateinit var mBackImage: ImageView
    private lateinit var mClearImage: ImageView

    private lateinit var mWebViewFragment: SearchWebViewFragment

    /**
     * Hides the keyboard after finishing, using the edit box's window token.
     */
    override fun finish() {
        super.finish()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(mEditText.windowToken, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_result)
        setTitleBarVisible(false)

        mEditText = findViewById(R.id.search_editText)
        mBackImage = findViewById(R.id.back_image)
        mClearImage = findViewById(R.id.search_clear_image)

        var keyword = intent.getStringExtra("keyword")
        mEditText.setText(keyword)
        // Puts the cursor at the end of the prefilled keyword.
        mEditText.setSelection(keyword.length)
        mClearImage.visibility = if (keyword == null || keyword!!.isEmpty()) View.GONE else View.VISIBLE


        // Only the first load is cut: a 40-character keyword shows in full in the box, but only
        // its first 32 characters go into the URL.
        if (keyword.length > 32)
            keyword = keyword.substring(0, 32)
        // URLEncoder uses form encoding, so a space becomes "+".
        val url = UrlList.getUrl(3) + URLEncoder.encode(keyword)

        mWebViewFragment = SearchWebViewFragment()
        val bundle = Bundle()
        bundle.putString("key_url", url)

        mWebViewFragment.arguments = bundle

        val ft = supportFragmentManager.beginTransaction()
        ft.a(R.id.web_fragment_layout, mWebViewFragment)
        ft.a()

        mEditText.setOnEditorActionListener(SearchEditorActionListener())
        mEditText.addTextChangedListener(SearchTextWatcher())
        mBackImage.setOnClickListener(BackClickListener())
        mClearImage.setOnClickListener(ClearClickListener())

    }

    private inner class SearchEditorActionListener internal constructor() : TextView.OnEditorActionListener {

        override fun onEditorAction(textView: TextView, actionId: Int, event: KeyEvent?): Boolean {
            val keyword = mEditText.text.toString().trim()
            // Returns false for other actions or blank input, so the default editor handling still
            // runs.
            return if (actionId == EditorInfo.IME_ACTION_SEARCH && !keyword.isEmpty()) {
                // A search from the box is not cut to 32 characters, unlike the first load.
                mWebViewFragment.reloadUrl(UrlList.getUrl(3) + URLEncoder.encode(keyword))
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(mEditText.windowToken, 0)
                true
            } else false

        }
    }

    private inner class SearchTextWatcher internal constructor() : TextWatcher {


        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

        }

        /**
         * Runs after every edit, including the clear button, so the icon follows the current text.
         */
        override fun afterTextChanged(editable: Editable?) {
            val str = editable!!.toString()
            if (str.isEmpty())
                mClearImage.visibility = View.GONE
            else
                mClearImage.visibility = View.VISIBLE
        }
    }

    private inner class ClearClickListener internal constructor() : View.OnClickListener {
        override fun onClick(view: View) {
            // Setting empty text fires afterTextChanged, which hides the clear icon.
            mEditText.setText("")
        }
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard whenever the screen leaves the foreground.
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(mEditText.windowToken, 0)
    }

    private inner class BackClickListener internal constructor() : View.OnClickListener {
        override fun onClick(v: View) {
            // Goes through finish(), so the keyboard is hidden there too.
            finish()
        }
    }
}
