/*
 * Hosts a search web page in a fragment, alongside a search edit box, a cancel text and a clear
 * icon, each wired to a listener object built with this activity. initViews builds the page URL
 * from a base URL plus a "from" value taken from the launching intent, then adds the fragment to
 * the layout. The soft keyboard is hidden whenever the activity pauses or finishes. Results that
 * return with REQUEST_CODE_SEARCH_RESULT are passed on to whatever handler the fragment currently
 * exposes.
 */
package com.tencent.rijvideo.biz.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.tencent.rijvideo.R
import com.tencent.rijvideo.app.url.UrlHelper
import com.tencent.rijvideo.common.ui.activity.BaseActivity

class SearchWebActivity : BaseActivity() {

    companion object {
        /**
         * Intent extra key; its string value becomes the "from" parameter of the page URL, and it
         * may be absent, giving null.
         */
        const val FROM = "SearchWebActivity_from"
        /**
         * Only results with this request code reach the fragment's handler; all other codes are
         * ignored here.
         */
        const val REQUEST_CODE_SEARCH_RESULT = 1001
    }

    private lateinit var mEditText: EditText
    private lateinit var mCancelText: TextView
    private lateinit var mClearImage: ImageView
    private lateinit var mWebViewFragment: SearchWebViewFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)
        setTitleBarVisible(false)
        initViews()
    }

    /**
     * Hides the keyboard through the edit box's window token, so initViews must already have set
     * mEditText.
     */
    override fun finish() {
        super.finish()
        val imm =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(mEditText.windowToken, 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_CODE_SEARCH_RESULT) {
            // Run the handler the web fragment left for this result, if any
            mWebViewFragment.getResultHandler()?.invoke()
        }
    }

    override fun onPause() {
        super.onPause()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(mEditText.windowToken, 0)
    }

    private fun initViews() {
        mEditText = findViewById(R.id.search_editText)
        mCancelText = findViewById(R.id.cancel_text)
        mClearImage = findViewById(R.id.search_clear_image)
        // The fragment reads its page address from the "key_url" argument, which must be set
        // before the fragment is added.
        mWebViewFragment = SearchWebViewFragment().also {
            it.arguments = Bundle().apply {
                putString(
                    "key_url",
                    UrlHelper.buildUrl(UrlHelper.getBaseUrl(2), "from", intent?.getStringExtra(FROM), "1")
                )
            }
        }

        // FragmentTransaction.commit is asynchronous, so the fragment's view does not exist yet
        // when the listeners below are attached.
        supportFragmentManager.beginTransaction().add(R.id.web_fragment_layout, mWebViewFragment).commit()

        mEditText.setOnEditorActionListener(SearchEditorActionListener(this))
        mEditText.addTextChangedListener(SearchTextWatcher(this))
        mCancelText.setOnClickListener(SearchCancelClickListener(this))
        mClearImage.setOnClickListener(SearchClearClickListener(this))
        (mEditText.postDelayed(SearchDelayedRunnable(this), 100))
    }
}
