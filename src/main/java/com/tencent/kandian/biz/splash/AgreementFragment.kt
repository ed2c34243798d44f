/*
 * Shows the startup agreement screen and acts on the user's choice. onCreateView inflates the
 * layout, hands it to initUI to wire the agree and disagree buttons and five clickable protocol
 * links, then reports an exposure event. Agreeing records consent through AgreementHelper, reports
 * click type 1 and asks SplashActivity to move on. Disagreeing records refusal, reports type 2 and
 * finishes the host activity. Each link calls openPrivacyProtocol through one of two
 * TriggerRunners, which opens SysBrowserActivity with that link's URL and title.
 */
package com.tencent.kandian.biz.splash

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tencent.kandian.R
import com.tencent.kandian.base.ktx.setClickSpan
import com.tencent.kandian.base.report.ReportTask
import com.tencent.kandian.base.util.TriggerRunner
import com.tencent.kandian.biz.browser.SysBrowserActivity
import com.tencent.kandian.biz.login.AgreementHelper

class AgreementFragment : BaseSplashFragment() {

    /**
     * Used only by the user-protocol link. The runner below is shared by the other four links, and
     * both runners take the same timeout constant.
     */
    val clickUserProtocolTriggerRunner =
        TriggerRunner(CLICK_TRIGGER_TIMEOUT_MILLS)
    val clickPrivacyProtocolTriggerRunner =
        TriggerRunner(CLICK_TRIGGER_TIMEOUT_MILLS)

    private fun initUI(contentView: View) {
        // Consent is stored and the click is reported before navigation is started, so both happen
        // while the activity is still running.
        contentView.findViewById<TextView>(R.id.agreeView).setOnClickListener {
            AgreementHelper.agreeFromStartUp()
            ReportTask("kd_click_privacy_window")
                .addParam("btn_click_type", 1)
                .report()
            SplashActivity.startNextActivityAndFinish(requireActivity())
        }
        // Refusal is stored and reported before the host activity is finished, so nothing else is
        // shown after the click.
        contentView.findViewById<TextView>(R.id.disAgreeView).setOnClickListener {
            AgreementHelper.unAgreeFromStartUp()
            ReportTask("kd_click_privacy_window")
                .addParam("btn_click_type", 2)
                .report()
            requireActivity().finish()
        }

        // The five keyword strings are formatted into the agreement text and are also passed to
        // setClickSpan below. Changing one resource therefore changes both the visible words and
        // that span's target.
        val contentTextView = contentView.findViewById<TextView>(R.id.contentView)
        contentTextView.run {
            val protocolKeyword = resources.getString(R.string.kd_login_user_protocol)
            val privacyProtocolSummaryKeyword =
                resources.getString(R.string.kd_login_privacy_protocol_summary)
            val privacyProtocolKeyword =
                resources.getString(R.string.kd_login_privacy_protocol)
            val childrenProtocolKeyword =
                resources.getString(R.string.children_protocol)
            val thirdAppProtocolKeyword =
                resources.getString(R.string.third_app_protocol)
            text = resources.getString(
                R.string.splash_agreement_content,
                protocolKeyword,
                privacyProtocolSummaryKeyword,
                privacyProtocolKeyword,
                childrenProtocolKeyword,
                thirdAppProtocolKeyword
            )
            // Every span uses the same colour resource. Each click only posts the open call
            // through a TriggerRunner, so the browser is never started from the span callback
            // itself.
            setClickSpan(protocolKeyword, resources.getColor(R.color.login_user_protocol_color)) {
                clickUserProtocolTriggerRunner.post {
                    openPrivacyProtocol(
                        USER_PROTOCOL_URL,
                        getString(R.string.service_protocol_title)
                    )
                }
            }
            // The summary, privacy, children and third-party links all post through the one shared
            // runner with their own URL and title.
            setClickSpan(privacyProtocolSummaryKeyword,
                resources.getColor(R.color.login_user_protocol_color)) {
                clickPrivacyProtocolTriggerRunner.post {
                    openPrivacyProtocol(
                        PRIVACY_PROTOCOL_SUMMARY_URL,
                        getString(R.string.privacy_protocol_summary_title)
                    )
                }
            }
            setClickSpan(privacyProtocolKeyword,
                resources.getColor(R.color.login_user_protocol_color)) {
                clickPrivacyProtocolTriggerRunner.post {
                    openPrivacyProtocol(
                        PRIVACY_PROTOCOL_URL,
                        getString(R.string.privacy_protocol_title)
                    )
                }
            }
            setClickSpan(childrenProtocolKeyword,
                resources.getColor(R.color.login_user_protocol_color)) {
                clickPrivacyProtocolTriggerRunner.post {
                    openPrivacyProtocol(
                        CHILDREN_PROTOCOL_URL,
                        getString(R.string.children_protocol_title)
                    )
                }
            }
            setClickSpan(thirdAppProtocolKeyword,
                resources.getColor(R.color.login_user_protocol_color)) {
                clickPrivacyProtocolTriggerRunner.post {
                    openPrivacyProtocol(
                        THIRD_APP_PRIVATE_INFO_PROTOCOL_URL,
                        getString(R.string.third_app_protocol_title)
                    )
                }
            }
        }
    }

    /**
     * Passes the URL and title as the "url" and "sys_browser_title" extras to SysBrowserActivity.
     * It runs inside posted callbacks and uses requireActivity(), which throws
     * IllegalStateException if the fragment is no longer attached when the callback runs.
     */
    private fun openPrivacyProtocol(protocolUrl: String, title: String) {
        requireActivity().run {
            val intent = Intent()
            intent.putExtra("url", protocolUrl)
            intent.putExtra("sys_browser_title", title)
            if (this !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.setClass(this, SysBrowserActivity::class.java)
            startActivity(intent)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated with attachToRoot false, because the fragment manager adds the
        // returned view to the container itself.
        val contentView =
            LayoutInflater.from(context)
                .inflate(
                    R.layout.layout_agreement_splash_activity,
                    container,
                    false
                )
        initUI(contentView)
        // The exposure event is reported on every view creation, so a recreated view reports it
        // again.
        ReportTask("kd_expo_privacy_window").report()
        return contentView
    }

    companion object {

        private const val USER_PROTOCOL_URL =
            "https://agreement.example/service-protocol.html"
        private const val PRIVACY_PROTOCOL_URL =
            "https://agreement.example/privacy-protocol"
        private const val PRIVACY_PROTOCOL_SUMMARY_URL =
            "https://agreement.example/privacy-protocol-summary"
        private const val CHILDREN_PROTOCOL_URL =
            "https://agreement.example/children-protocol"
        private const val THIRD_APP_PRIVATE_INFO_PROTOCOL_URL =
            "https://agreement.example/third-app-protocol"

        /**
         * Public and shared by both runners, so they use the same 1000 ms timeout.
         */
        const val CLICK_TRIGGER_TIMEOUT_MILLS = 1000L
    }

}
