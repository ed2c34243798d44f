/*
 * Shows the logged-in account's profile and lets the user edit nickname, avatar, sex,
 * constellation, city and summary. Each edit writes into mCurrentAccount, updates the matching
 * row's subtitle and records its kind through addModifyType, so mTypes always lists what differs
 * since the last save. Saving hands the account and mTypes to ProfileUpdater, and leaving with
 * pending edits asks first. The avatar path goes camera or gallery, then a copy in the upload
 * directory, then a crop through FilePathResolver.startCrop, then onActivityResult, then a 640x640
 * rescale, then ImageUploader under a progress dialog. Helper callback classes receive this
 * activity and call back into its internal members.
 */
package com.tencent.rijvideo.biz.profile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.FileProvider
import com.tencent.rijvideo.R
import com.tencent.rijvideo.biz.login.LoginManager
import com.tencent.rijvideo.biz.login.UserAccount
import com.tencent.rijvideo.biz.profile.data.Constellation
import com.tencent.rijvideo.biz.data.User.ModifyType
import com.tencent.rijvideo.common.VideoApplication
import com.tencent.rijvideo.common.event.EventBus
import com.tencent.rijvideo.common.upload.ImageUploader
import com.tencent.rijvideo.common.log.Logger
import com.tencent.rijvideo.common.thread.ThreadUtils
import com.tencent.rijvideo.common.ui.dialog.CommonAlertDialog
import com.tencent.rijvideo.common.ui.dialog.CommonInputDialog
import com.tencent.rijvideo.common.ui.dialog.CommonProgressDialog
import com.tencent.rijvideo.common.ui.fragment.ListPickerFragment
import com.tencent.rijvideo.common.util.BitmapSaver
import com.tencent.rijvideo.common.util.FilePathResolver
import com.tencent.rijvideo.common.util.ImageCacheCleaner
import com.tencent.rijvideo.common.util.ToastUtil
import com.tencent.rijvideo.common.util.image.AvatarTransform
import com.tencent.rijvideo.common.ui.activity.BaseActivity
import com.tencent.rijvideo.library.picloader.PicLoader
import com.tencent.rijvideo.widget.MenuItem
import com.tencent.rijvideo.widget.TitleBar
import java.io.File

/**
 * 编辑个人资料页面
 */
class EditProfileActivity : BaseActivity(), View.OnClickListener {

    companion object {

        const val TAG = "EditProfileActivity"

        /**
         * “拍照”请求码
         */
        const val REQUEST_CODE_IMAGE_CAPTURE = 10003

        /**
         * 选择星座请求码
         */
        const val REQUEST_CODE_SELECT_CONSTELLATION = 10002

        /**
         * 从相册中选择照片
         */
        const val REQUEST_CODE_IMAGE_GET = 10005

        /**
         * 权限请求码
         */
        const val REQUEST_CODE_PERMISSION = 10001

        /**
         * 小图裁剪的请求码
         */
        const val REQUEST_CODE_SMALL_IMAGE_CUTTING = 10004

        /**
         * 上传图片的保存路径
         */
        const val UPLOAD_IMAGE_PATH = "/examplecorp/RijVideo/upload_image/"

        /**
         * Root of external storage; joined with UPLOAD_IMAGE_PATH, it gives the directory that
         * imageCapture and onSelectPic write into and onDestroy clears.
         */
        val UPLOAD_IMAGE_PARENT: File = Environment.getExternalStorageDirectory()
    }

    /**
     * 头像
     */
    private lateinit var mAvatarImage: ImageView

    /**
     * 昵称
     */
    private lateinit var mNicknameItem: MenuItem

    /**
     * 头像
     */
    private lateinit var mAvatarItem: MenuItem

    /**
     * 性别
     */
    private lateinit var mSexItem: MenuItem

    /**
     * 星座
     */
    private lateinit var mConstellationItem: MenuItem

    /**
     * 城市
     */
    private lateinit var mCityItem: MenuItem

    /**
     * 简介
     */
    private lateinit var mSummaryMenu: MenuItem

    /**
     * 当前的用户信息
     */
    internal var mCurrentAccount: UserAccount? = null

    /**
     * 原来的昵称
     */
    internal var mOldNickname: String? = null

    /**
     * Kept so handleCheckNicknameResult can close the nickname dialog or stop its loading state
     * after the check returns.
     */
    private var mInputDialog: CommonInputDialog? = null

    /**
     * 图片的路径
     */
    private var mPicUri: Uri? = null

    /**
     * 裁剪后图片的路径
     */
    private var mCropPicFile: File? = null

    /**
     * 进度对话框
     */
    internal var mProgressDialog: CommonProgressDialog? = null

    /**
     * The title bar's save text; its context is also used to build the discard prompt in
     * onLeftClick.
     */
    internal var mRightText: TextView? = null

    /**
     * 用户信息修改项
     */
    internal val mTypes = ArrayList<ModifyType>()

    /**
     * Registered in onCreate and unregistered in onDestroy, so it only receives login events while
     * the page exists.
     */
    private val mLogoutObserver = LogoutObserver(this)

    /**
     * Replaced by a new UploadCallback on every upload and set to null in onDestroy.
     */
    private var mUploadImageCallback: ((content: String?) -> Unit)? = UploadImageCallback(this)

//region ================================================ 生命周期 ====================================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the findViewById calls below, or they find no views.
        setContentView(R.layout.activity_profile)
        mAvatarImage = findViewById<ImageView>(R.id.avatar_image)
        mNicknameItem = findViewById<MenuItem>(R.id.nickname_menu)
        mAvatarItem = findViewById<MenuItem>(R.id.avatar_menu)
        mSexItem = findViewById<MenuItem>(R.id.sex_menu)
        mConstellationItem = findViewById<MenuItem>(R.id.constellation_menu)
        mCityItem = findViewById<MenuItem>(R.id.area_menu)
        mSummaryMenu = findViewById<MenuItem>(R.id.summery_menu)
        mAvatarItem.setOnClickListener(this)
        mSexItem.setOnClickListener(this)
        mConstellationItem.setOnClickListener(this)
        mCityItem.setOnClickListener(this)
        mSummaryMenu.setOnClickListener(this)
        mNicknameItem.setOnClickListener(this)

        EventBus.getInstance().register(mLogoutObserver, LoginManager.UserLoginEvent::class.java)

        initData()
    }

    private fun initData() {
        val appContext = VideoApplication.getInstance()
        // With no account the method returns early and mCurrentAccount stays null, so the ?.
        // writes in later edits change nothing and onRightClick never saves.
        val account = appContext.account ?: return

        // Edits go to this UserAccount built from the app account; mOldNickname keeps the nickname
        // as it was on entry.
        mCurrentAccount = UserAccount(account)
        mOldNickname = mCurrentAccount?.nickname
        if (!TextUtils.isEmpty(account.avatarURL)) {
            val request = PicLoader.get(this).load(account.avatarURL)
            request.autoRelease()
            // 加载64x64的“头像”图片
            request.size(64, 64)
            // “头像”图片处理方式
            request.transform(AvatarTransform)
            request.into(mAvatarImage)
        }
        mNicknameItem.setSubtitle(account.nickname ?: "")
        // Sex code 1 shows 男, 2 shows 女, and any other value shows an empty subtitle.
        mSexItem.setSubtitle(if (account.sex == 1) "男" else if (account.sex == 2) "女" else "")
        mConstellationItem.setSubtitle(account.constellation ?: "")
        // The city row is filled only when a province exists; province "广东" with a null city shows
        // "广东 ".
        if (account.province != null) {
            mCityItem.setSubtitle(account.province + " " + (account.city ?: ""))
        }
        mSummaryMenu.setSubtitle(account.introduction ?: "")
    }

    override fun onCreateTitleBar(titleBar: TitleBar) {
        super.onCreateTitleBar(titleBar)
        setTitleText("编辑资料")
        titleBar.setLeftButton(R.drawable.icon_back, "")
        val textView = titleBar.addRightText(0, "保存")
        // The save text starts in the disabled colour.
        textView.setTextColor(resources.getColor(R.color.disable_txt_cancel_button_grid_action_sheet))
        mRightText = textView
    }

    /**
     * 关闭页面
     */
    override fun onLeftClick() {
        // Any unsaved edit brings up a save-or-discard prompt; with none the page closes at once.
        if (mTypes.size > 0) {
            val ctx = mRightText?.context
            // If the title bar was never created, ctx is null and the back press does nothing.
            if (ctx != null) {
                val dialog = CommonAlertDialog(ctx)
                dialog.setMessage("是否保存本次编辑结果？")
                dialog.setMessageGravity(Gravity.CENTER)
                dialog.setNegativeButton("不保存", DiscardListener(this, ctx))
                dialog.setPositiveButton("保存", SaveListener(this, ctx))
                dialog.setPositiveButtonColor(Color.parseColor("#FFFE3B30"))
                dialog.create().show()
            }
        } else {
            finish()
        }
    }

    override fun onRightClick() {
        // Clearing mTypes after handing it over means a later back press closes without a prompt
        // unless new edits are made.
        if (mTypes.size > 0 && mCurrentAccount != null) {
            ProfileUpdater.updateProfile(mCurrentAccount!!, mTypes)
            mTypes.clear()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getInstance().unregister(mLogoutObserver, LoginManager.UserLoginEvent::class.java)
        val file: File = File(UPLOAD_IMAGE_PARENT, UPLOAD_IMAGE_PATH)
        if (file.exists()) {
            ImageCacheCleaner.clearImagesInDirectory(file.absolutePath)
        }
        mUploadImageCallback = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, and mPicUri and mCropPicFile keep their earlier
        // values.
        if (resultCode == Activity.RESULT_OK) {
            when(requestCode) {
                REQUEST_CODE_SELECT_CONSTELLATION -> {
                    // The picker returns a Constellation under the key "constellation"; its name
                    // is shown and its code is kept for the next call to onConstellationItem.
                    val constellation = data?.getParcelableExtra<Constellation>("constellation")
                    val account = mCurrentAccount

                    if (constellation != null && account != null) {
                        account.constellation = constellation.name
                        account.constellationCode = constellation.code
                        mConstellationItem.setSubtitle(constellation.name)
                        addModifyType(ModifyType.Xingzuo)
                    }
                }
                REQUEST_CODE_IMAGE_GET -> {
                    onSelectPic(data)
                }
                REQUEST_CODE_IMAGE_CAPTURE -> {
                    onCapturePic()
                }
                REQUEST_CODE_SMALL_IMAGE_CUTTING -> {
                    onCropPic()
                }
            }
        }

    }

//endregion =========================================== 生命周期 ====================================

    override fun onClick(v: View?) {
        // Views are matched by identity against the stored menu rows; clicks from other views are
        // ignored.
        if (v == mNicknameItem) {
            onNicknameItemClick()
        } else if (v == mAvatarItem) {
            onAvatarItemClick()
        } else if (v == mSexItem) {
            onSexItemClick()
        } else if (v == mConstellationItem) {
            onConstellationItem()
        } else if (v == mCityItem) {
            onCityItemClick()
        } else if (v == mSummaryMenu) {
            onSummaryMenuItemClick()
        }
    }

    private fun onNicknameItemClick() {
        val dialog = CommonInputDialog(this, true, NicknameInputCallback(this))
        dialog.setTitleText("昵称")
        dialog.setMaxLength(12)
        dialog.setShowLoading(true)
        // Auto dismiss is off, so the dialog stays open in its loading state until
        // handleCheckNicknameResult decides.
        dialog.setAutoDismiss(false)
        dialog.setContent(mCurrentAccount?.nickname ?: "")
        dialog.setSelection(dialog.getContent().length)
        dialog.show()
        mInputDialog = dialog
    }

    /**
     * An empty errorMsg means the nickname passed the check. Otherwise the error is toasted and
     * the dialog stays open with loading off so the user can retry.
     */
    fun handleCheckNicknameResult(errorMsg: String, nickname: String) {
        Logger.i(TAG, "onNicknameItemClick errorMsg: $errorMsg")
        if (errorMsg.isEmpty()) {
            setNickname(nickname)
            mInputDialog?.dismiss()
        } else {
            ToastUtil.showText(errorMsg)
            mInputDialog?.setLoading(false)
        }
    }

    private fun setNickname(nickname: String) {
        mCurrentAccount?.nickname = nickname
        mNicknameItem.setSubtitle(nickname)
        addModifyType(ModifyType.Nickname)
    }


    private fun onAvatarItemClick() {
        // Position 0 is the camera option and position 1 is the gallery option; AvatarPickCallback
        // receives the chosen position.
        val items = ArrayList<String>(2).apply {
            addAll(arrayOf("拍照", "从手机相册选择"))
        }
        val fragment = ListPickerFragment(items)
        fragment.setOnItemClickListener(AvatarPickCallback(this))
        startFragment(fragment)
    }

    internal fun imageCapture() {
        // Creates the upload directory on first use so the camera has somewhere to write.
        val file: File = File(UPLOAD_IMAGE_PARENT, UPLOAD_IMAGE_PATH)
        if (!file.exists()) {
            file.mkdirs()
        }

        // 指定拍照保存路径
        val fileImage = File(file, "Image_${System.currentTimeMillis()}.jpg")

        // 调用系统的拍照功能
        val intentCapture: Intent
        val uri: Uri
        if (Build.VERSION.SDK_INT >= 24) {
            intentCapture = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // 添加这一句表示对目标应用临时授权该Uri所代表的文件
            intentCapture.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            uri = FileProvider.getUriForFile(this, "com.tencent.rijvideo.fileprovider", fileImage)
        } else {
            intentCapture = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            uri = Uri.fromFile(fileImage)
        }

        intentCapture.putExtra(MediaStore.EXTRA_OUTPUT, uri)
        Logger.d(TAG, "before take photo$uri")
        // Stored so that onCapturePic can send the photo to cropping once the camera returns.
        mPicUri = uri
        startActivityForResult(intentCapture, REQUEST_CODE_IMAGE_CAPTURE)
    }

    /**
     * 从相册中选择头像
     */
    internal fun imageSelection() {
        val intent = Intent(Intent.ACTION_PICK)
        // 设置文件类型
        intent.type = "image/*"
        // Without a gallery app to handle ACTION_PICK, the user gets a toast and no activity is
        // started.
        if (intent.resolveActivity(packageManager) != null) {
            startActivityForResult(intent, REQUEST_CODE_IMAGE_GET)
        } else {
            ToastUtil.showToast(this, "未找到图片查看器", 0)
        }
    }

    private fun onSelectPic(data: Intent?) {
        if (data == null) {
            return
        }
        data.let {
            // If the picked image cannot be resolved to a file path, nothing happens.
            val path = FilePathResolver.getPath(this, data) ?: return
            val file = File(UPLOAD_IMAGE_PARENT, UPLOAD_IMAGE_PATH)
            if (!file.exists()) {
                file.mkdirs()
            }
            val fileImage = "Image_" + System.currentTimeMillis() + ".jpg"
            val fileNew = File(file, fileImage)
            // copyTo does not overwrite and throws if the target exists; the millisecond timestamp
            // in the name makes each target new.
            File(path).copyTo(fileNew)
            // 获得图片的uri
            val uri: Uri
            if (Build.VERSION.SDK_INT >= 24) {
                uri = FileProvider.getUriForFile(this, "com.tencent.rijvideo.fileprovider", fileNew)
            } else {
                uri = Uri.fromFile(fileNew)
            }
            mPicUri = uri

            // 到裁剪图片的页面裁剪
            val path2 = FilePathResolver.startCrop(this, uri, REQUEST_CODE_SMALL_IMAGE_CUTTING)
            mCropPicFile = File(path2)
        }
    }

    private fun onCapturePic() {
        mPicUri?.let {
            // Inside let, mPicUri is already non-null, so the ?: return branch is not reached.
            val path = FilePathResolver.startCrop(this, mPicUri ?: return, REQUEST_CODE_SMALL_IMAGE_CUTTING)
            mCropPicFile = File(path)
        }
    }

    /**
     * The crop output is scaled, saved in place and uploaded; a missing or undecodable file ends
     * the flow silently.
     */
    private fun onCropPic() {

        mCropPicFile?.let { file ->
            if (!file.exists()) {
                return
            }
            val path = file.absolutePath
            // 裁剪结果无法解码时不保存也不上传
            val bmp = BitmapFactory.decodeFile(path) ?: return
            // The image is forced to 640x640 whatever its shape, so a 500x300 crop is stretched to
            // 640x640; the saver then overwrites the same path.
            val resultBmp = Bitmap.createScaledBitmap(bmp, 640, 640, false)
            BitmapSaver.save(resultBmp, path)
            uploadPic(file)
        }
    }

    private fun uploadPic(picFile: File) {
        val callback = UploadCallback(this)
        mUploadImageCallback = callback
        ImageUploader.upload(picFile.absolutePath, callback)
        showProgress()
    }

    private fun showProgress() {
        // A single progress dialog is created on the first upload and reused after that.
        var dialog = mProgressDialog
        if (dialog == null) {
            dialog = CommonProgressDialog(this)
        }
        if (mProgressDialog != dialog) {
            mProgressDialog = dialog
        }
        dialog.setMessageText("上传中...")
        // Cancelable lets the back key close the dialog; nothing here stops the upload when that
        // happens.
        dialog.setCancelable(true)
        dialog.show()
    }


    private fun onSexItemClick() {
        val items = ArrayList<String>(2).apply {
            addAll(arrayOf("男", "女"))
        }
        val fragment = ListPickerFragment(items)
        fragment.setOnItemClickListener(SexPickCallback(this, items))
        startFragment(fragment)
    }

    /**
     * Each kind is stored once, so editing the nickname twice still leaves one Nickname entry. A
     * ModifyTypeRunnable is posted after every edit, repeats included.
     */
    internal fun addModifyType(type: ModifyType) {
        if (!mTypes.contains(type)) {
            mTypes.add(type)
        }
        ThreadUtils.post(ModifyTypeRunnable(this))
    }

    private fun onConstellationItem() {
        val intent = Intent(this, ConstellationSelectActivity::class.java)
        // The picker receives code minus one: code 3 sends index 2, and an account with no code
        // sends -1.
        val index = mCurrentAccount?.constellationCode ?: 0
        intent.putExtra("index", index - 1)
        startActivityForResult(intent, REQUEST_CODE_SELECT_CONSTELLATION)
    }

    private fun onCityItemClick() {
        val fragment = CityPickerFragment(CityPickCallback(this))
        startFragment(fragment)
    }

    private fun onSummaryMenuItemClick() {
        // The summary dialog allows up to 28 characters; the nickname dialog allows up to 12.
        val dialog = CommonInputDialog(this, callback = SummaryInputCallback(this))
        dialog.setTitleText("输入简介")
        dialog.setContent(mCurrentAccount?.introduction ?: "")
        dialog.setSelection(dialog.getContent().length)
        dialog.setMaxLength(28)
        dialog.show()
    }


}
