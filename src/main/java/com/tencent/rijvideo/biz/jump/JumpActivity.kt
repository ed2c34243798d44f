/*
 * Acts as a short-lived trampoline for push notifications. It reads a push payload from the
 * launching intent, opens the matching screen, reports the click and finishes itself, all within
 * onCreate. The payload comes either as a Base64 "schema" extra, which is decoded into the
 * intent's data URI, or directly as that URI. Its "msg" query parameter holds a Base64 protobuf
 * that handlePush parses into a PushMessage and routes by type. Intents without "msg" go to
 * handleOngoingPush when from_type is 3, and several failure paths fall back to handleDefaultPush,
 * which opens the splash screen. The main-feeds, video and topic handlers check whether the app is
 * in the foreground; when it is not, they hand their data plus from_type to SplashActivity as
 * extras.
 */
package com.tencent.rijvideo.biz.jump

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import androidx.appcompat.app.AppCompatActivity
import com.tencent.rijvideo.R
import com.tencent.rijvideo.helper.report.ActionReport
import com.tencent.rijvideo.helper.video.VideoJumpHelper
import com.tencent.rijvideo.biz.main.MainActivity
import com.tencent.rijvideo.biz.messagecenter.helper.MessageCenterIntentFactory
import com.tencent.rijvideo.biz.push.PushMessage
import com.tencent.rijvideo.biz.search.SearchWebActivity
import com.tencent.rijvideo.biz.setting.SettingActivity
import com.tencent.rijvideo.biz.splash.SplashActivity
import com.tencent.rijvideo.biz.topic.TopicDetailActivity
import com.tencent.rijvideo.proto.UpdateTypes
import com.tencent.rijvideo.proto.push.Push
import com.tencent.rijvideo.common.VideoApplication
import com.tencent.rijvideo.common.log.Logger
import com.tencent.rijvideo.common.report.ReportTask
import com.tencent.rijvideo.common.push.PushManager
import com.tencent.rijvideo.common.push.PushSender
import com.tencent.rijvideo.common.push.PushVendor
import org.json.JSONObject

class JumpActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_jump)

        val intent = intent
        try {
            val extras = intent.extras
            // The schema extra, when present, replaces any data URI the intent already carried, so
            // the "msg" lookup below reads from the decoded schema.
            val schema = extras?.getString("schema")
            if (schema != null) {
                // schema被base64的方式传递进来
                intent.data = Uri.parse(String(Base64.decode(schema, Base64.DEFAULT)))
            }

            val uri = intent.data
            val msgBody = uri?.getQueryParameter("msg")
            // from_type defaults to 2 when absent. A value of 3 selects the ongoing-notification
            // path below, and 1 maps to the WNS vendor when the click is reported.
            val fromType = intent.getIntExtra("from_type", 2)

            Logger.i(TAG, "msgBody = $msgBody")
            if (msgBody != null) {
                handlePush(msgBody, fromType)
            } else {

                // 进行中消息样式
                if (fromType == 3) {
                    handleOngoingPush(intent)
                } else {
                    handleDefaultPush("后台数据异常，消息结构体为空")

                    Logger.e(TAG, "handlePush error msgBody is null")
                }
            }
        } catch (e: Exception) {
            // Any exception from decoding or from the handlers, such as bad Base64 or an
            // unparsable protobuf, ends here and sends the user to the splash screen instead. No
            // click is reported in that case, because handlePush never reached its report step.
            handleDefaultPush("后台数据异常，消息结构体为空")

            Logger.e(TAG, "handlePush error msgBody exception: $e")
            setIntent(null)
        }

        // Finishing unconditionally means this activity never stays on screen once the target
        // screen has been started, whichever branch ran.
        finish()
    }

    private fun handlePush(rawMsgBodyString: String, fromType: Int) {
        // The query value is Base64 text, so it is turned into bytes, decoded, parsed as
        // Push.PushMessage2 and then wrapped in PushMessage, whose getters the handlers below
        // read.
        val buffer = rawMsgBodyString.toByteArray()
        val pushMessage = Push.PushMessage2.parseFrom(Base64.decode(buffer, Base64.DEFAULT))
        val msgBody = PushMessage(pushMessage)

        Logger.i(TAG, "handlePush msgbody = $msgBody")
        // Types 1, 3, 2, 5 and 7 each go to one handler; any other value falls back to the splash
        // screen.
        when (msgBody.getType()) {
            1 -> {
                handleMainFeedsPush(msgBody, fromType)
            }
            3 -> {
                handleMsgBoxPush(msgBody, fromType)
            }
            2 -> {
                handleVideoInfoPush(msgBody, fromType)
            }
            5 -> {
                handleTopicDetailPush(msgBody.getTopicDetail()?.getTopicId(), fromType)
            }
            7 -> {
                handleSchemaPush(msgBody, fromType)
            }
            else -> {
                handleDefaultPush("后台数据异常，消息类型错误")

                Logger.e(TAG, "handlePush error, unknown push type")
            }
        }
        // The click is reported after dispatch, including for unknown types. The vendor is WNS_SDK
        // for from_type 1; otherwise it is looked up in PushSender's vendor map by the name of the
        // push manager's current vendor.
        val pushManager = VideoApplication.getInstance().getManager(PushManager::class.java)
        val vendor = when (fromType) {
            1 -> {
                PushVendor.WNS_SDK
            }
            else -> {
                PushSender.getVendorMap()[pushManager.getCurrentVendor()?.getName()]
            }
        }
        // When that lookup yields null, for example because there is no current vendor, no click
        // report is sent.
        vendor?.let {
            PushSender.reportClick(it, rawMsgBodyString)
        }
    }

    /**
     * Starts SplashActivity with no extras, so the splash screen receives nothing from the failed
     * push.
     */
    private fun handleDefaultPush(remark: String) {
        // 跳到Splash界面
        val i = Intent(this, SplashActivity::class.java)
        startActivity(i)
    }

    private fun handleMainFeedsPush(msgBody: PushMessage, fromType: Int) {
        val feedsid = msgBody.getMainFeeds()?.getFeedsId()
        val feedstype = msgBody.getMainFeeds()?.getFeedsType()
        Logger.i(TAG, "handlePush PushMessage.TYPE_MAIN_FEEDS feedsid=$feedsid, feedstype=$feedstype")
        // Both values must be present. The null check on feedstype also lets it be passed to
        // putInt as a non-null Int.
        if (TextUtils.isEmpty(feedsid) || feedstype == null) {
            handleDefaultPush("后台数据异常，主feeds消息结构体错误feedsid: $feedsid")
            Logger.e(TAG, "handlePush PushMessage.TYPE_MAIN_FEEDS feedsid is empty")
            return
        }
        // In the foreground the feed opens in MainActivity straight away. Otherwise the same
        // extras, plus from_type, are handed to SplashActivity instead.
        if (VideoApplication.getInstance().isForeground) {
            Logger.i(TAG, "handleMainFeedsPush jump to MainActivity directly since app is foreground. feedsid = $feedsid, feestype = $feedstype")
            val mainIntent = Intent(this, MainActivity::class.java)
            val bundle = Bundle()
            bundle.putString("mainfeedid", feedsid)
            bundle.putInt("mainfeedtype", feedstype)
            bundle.putString("source", "notification")
            mainIntent.putExtras(bundle)
            MainActivity.start(this, mainIntent)
        } else {
            Logger.i(TAG, "handleMainFeedsPush jump to SplashActivity since app is not foreground. feedsid = $feedsid, feestype = $feedstype")
            val splashIntent = Intent(this, SplashActivity::class.java)
            val bundle = Bundle()
            bundle.putString("mainfeedid", feedsid)
            bundle.putInt("mainfeedtype", feedstype)
            bundle.putString("source", "notification")
            bundle.putInt("from_type", fromType)
            splashIntent.putExtras(bundle)
            startActivity(splashIntent)
        }
    }

    private fun handleMsgBoxPush(msgBody: PushMessage, fromType: Int) {
        Logger.i(TAG, "handleMsgBoxPush")
        val msgBox = msgBody.getMsgBox()
        // A missing msgBox only logs and returns, so no screen is started before this activity
        // finishes.
        if (msgBox == null) {
            Logger.e(TAG, "handleMsgBoxPush no msgBoxPush")
            return
        }

        val intent = MessageCenterIntentFactory.createIntent()
        intent.putExtra("sub_type", msgBody.getSubType())
        intent.putExtra("subscribe_flag", msgBody.getSubscribeFlag())
        // msg_cid is added only when the box carries a cid.
        if (msgBox.getCid() != null) {
            intent.putExtra("msg_cid", msgBox.getCid())
        }
        intent.putExtra("from_type", fromType)
        val bundle = Bundle()
        bundle.putInt("from", 2)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    private fun handleVideoInfoPush(msgBody: PushMessage, fromType: Int) {
        val video = msgBody.getVideo()
        val topicInfo = msgBody.getTopicInfo()
        Logger.i(TAG, "handlePush video: $video")
        if (video == null) {
            handleDefaultPush("后台数据异常，video消息video结构体为空")

            Logger.e(TAG, "handlePush PushMessage.TYPE_VIDEO_INFO videoinfo is null")
            return
        }

        // topicInfo may be null here; it is passed along as is on both branches.
        if (VideoApplication.getInstance().isForeground) {
            Logger.i(TAG, "handleVideoInfoPush jump to videodetailactivity directly since app is foreground. video = $video, topicInfo=$topicInfo")
            VideoJumpHelper.jumpToVideoDetail(7, this, video, null, topicInfo)
        } else {
            Logger.i(TAG, "handleVideoInfoPush jump to SplashActivity since app is not foreground. video = $video, topicInfo=$topicInfo") // 跳到Splash界面
            val i = Intent(this, SplashActivity::class.java)
            val bundle = Bundle()
            // Video and topic info travel to the splash screen as Serializable extras, together
            // with from_type.
            bundle.putSerializable("videoinfo", video)
            bundle.putSerializable("topic_info", topicInfo)
            bundle.putInt("from_type", fromType)
            i.putExtras(bundle)
            startActivity(i)
        }
    }

    private fun handleSchemaPush(msgBody: PushMessage, fromType: Int) {
        val schema = msgBody.getSchemaInfo()?.getSchema()
        Logger.i(TAG, "handleOfflinePush PushMessage.TYPE_SCHEMA schema=$schema")
        try {
            // The schema string becomes a VIEW intent. If parsing or starting it throws, for
            // example because no activity handles it, the exception is only logged and no fallback
            // screen opens.
            val i = Intent(Intent.ACTION_VIEW, Uri.parse(schema))
            startActivity(i)
        } catch (e: Exception) {
            Logger.e(TAG, "handleSchemaPushException$e")
        }
    }

    private fun handleTopicDetailPush(topicid: Int?, fromType: Int) {
        Logger.i(TAG, "handlePush PushMessage.TYPE_TOPIC_DETAIL topicid=$topicid")
        // A missing topic id falls back to the splash screen; the check also smart-casts topicid
        // to Int for the calls below.
        if (topicid == null) {
            handleDefaultPush("后台数据异常，主题详情页消息结构体错误topicid: $topicid")

            Logger.e(TAG, "handlePush PushMessage.TYPE_TOPIC_DETAIL topicid is empty")
            return
        }
        if (VideoApplication.getInstance().isForeground) {
            Logger.i(TAG, "handleTopicDetailPush jump to MainActivity directly since app is foreground. topicid = $topicid")
            TopicDetailActivity.start(this, topicid, 9)
        } else {
            Logger.i(TAG, "handleTopicDetailPush jump to SplashActivity since app is not foreground. topicid = $topicid")

            // 跳到Splash界面
            val i = Intent(this, SplashActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("topicid", topicid)
            bundle.putInt("from_type", fromType)
            i.putExtras(bundle)
            startActivity(i)
        }
    }

    private fun handleOngoingPush(intent: Intent) {
        try {
            // push_jump_type values 5, 9 and 10 open a topic, the settings screen and search
            // respectively. Any other value, including the default 0, goes to the splash screen.
            val jumpType = intent.getIntExtra("push_jump_type", 0)
            var reportData = intent.getStringExtra("ongoing_report_data")
            // An absent report payload becomes the empty string, which JSONObject cannot parse.
            // The report step below then throws and is logged by the catch, after the target
            // screen has already been started.
            reportData = reportData ?: ""
            val mIntent: Intent
            var opType = ""
            val bundle = Bundle()
            bundle.putString("source", "ongoing-start")
            bundle.putInt("start_type", 4)
            when (jumpType) {
                5 -> {
                    opType = "KS000378"
                    // The id is read as a Long and narrowed with toInt, which keeps only the low
                    // 32 bits; a missing extra yields 0.
                    val topicId = intent.getLongExtra("ongoing_topic_id", 0).toInt()
                    TopicDetailActivity.start(this, topicId, 21, bundle)
                    ActionReport.reportUpdate(this, VideoApplication.getInstance().getAccountUidLong(), UpdateTypes.UpdateType.UpdateType_USER_CLICK)
                }
                9 -> {
                    opType = "KS000377"
                    mIntent = Intent(this, SettingActivity::class.java)
                    mIntent.putExtra("from_type", 3)
                    mIntent.putExtras(bundle)
                    startActivity(mIntent)
                }
                10 -> {
                    opType = "KS000376"
                    mIntent = Intent(this, SearchWebActivity::class.java)
                    bundle.putString("SearchWebActivity_from", "2")
                    mIntent.putExtra("keyword", "")
                    mIntent.putExtras(bundle)
                    startActivity(mIntent)
                }
                else -> handleDefaultPush("handleOngoingPush go default!! jumpType=" + jumpType)
            }
            // opType is still empty for the default branch, yet the report is sent with it.
            ongoingReport(opType, JSONObject(reportData))
            Logger.e(TAG, "handleOngoingPush,jumpType=$jumpType")
        } catch (e: Exception) {
            Logger.e(TAG, "handleOngoingPush,error=$e")
        }
    }

    private fun ongoingReport(opType: String, jsoninfo: JSONObject) {
        // Builds one report task carrying the operation code and the payload re-serialized as JSON
        // text, then sends it.
        val task = ReportTask.create()

        task.setOpType(opType)
        task.setExtraInfo(jsoninfo.toString())
        task.report()
    }

    companion object {

        const val TAG = "JumpActivity"
    }
}
