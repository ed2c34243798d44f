/*
 * Keeps user records keyed by uin in one in-memory map held by a LiveData, and fills it from a
 * local DAO or from an oidb 0xb81 SSO request. Reads check the map first, then load from the
 * database on the IO dispatcher, then fall back to the server. requestForUserInfo is the only
 * method that parses server replies and inserts into the DAO, and it republishes the map on the
 * main thread. Observers from observeUserInfoChange are recomputed on every republish, so a server
 * answer reaches them without any further call.
 */
package com.tencent.kandian.biz.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.base.app.ssoRequest
import com.tencent.kandian.base.report.ReportTask
import com.tencent.kandian.biz.account.db.UserInfo
import com.tencent.kandian.biz.account.db.UserInfoDao
import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.proto.cmd0xb81.oidb_cmd0xb81
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserInfoRepository : IUserInfoRepository {
    companion object {
        private const val TAG = "UserInfoRepository"
    }

    /**
     * Lazy, so the database is first touched on the first DAO use rather than at construction.
     */
    private val userDao: UserInfoDao by lazy {
        KanDianApplication.getRuntime().db.userInfoDao()
    }

    /**
     * The held map is mutated in place and then assigned back to value. That reassignment is what
     * makes the LiveData notify its observers.
     */
    private val userInfoListCache = MutableLiveData<HashMap<Long, UserInfo>>(HashMap())

    override fun observeUserInfoChange(uin: Long): LiveData<UserInfo> {
        // Runs on each cache emission. On a miss, a placeholder UserInfo(uin) is put straight into
        // the map without reassigning value, so no extra emission occurs and later emissions do
        // not refetch. The server fetch then republishes the map, this lambda runs again, and it
        // returns the parsed record.
        return Transformations.map(userInfoListCache){ uinMap ->
            if (uinMap.containsKey(uin)) {
                uinMap[uin]
            } else {
                UserInfo(uin).apply {
                    uinMap[uin] = this
                    //拿到后去服务端Load更新
                    MainScope().launch {
                        queryServerUserInfo(uin)
                    }
                }
            }
        }
    }

    /**
     * 优先从缓存里查
     */
    override fun queryCacheUserInfo(uin: Long): UserInfo? {
        // Returns null on a miss and only starts a database load. The caller gets the record later
        // by calling again or by observing the LiveData.
        return if (userInfoListCache.value?.containsKey(uin) == true) {
            //当前内存中有 则直接返回
            QLog.i(TAG, "query user info from cache")
            userInfoListCache.value?.get(uin)
        } else {
            //当前内存中不存在，则异步从本地数据库加载
            MainScope().launch {
                queryNativeUserInfo(uin)
            }
            null
        }
    }

    /**
     * A plain map lookup: a miss triggers no database or server load.
     */
    override fun queryCacheUserInfoWithOutChange(uin: Long): UserInfo? {
        return userInfoListCache.value?.get(uin)
    }

    override suspend fun queryNativeUserInfo(uin: Long): UserInfo? {
        // The block's value is discarded, and the result is read from the map afterwards. An empty
        // database result falls through to the server, and requestForUserInfo switches itself to
        // Main for the network exchange.
        withContext(Dispatchers.IO) {
            val list = userDao.loadByUins(listOf(uin))
            if (list.isEmpty()) {
                // 本地没有 则从服务端请求
                queryServerUserInfo(uin)
            } else {
                QLog.i(TAG, "query user info from DB")
                withContext(Dispatchers.Main) {
                    val map = userInfoListCache.value ?: hashMapOf()
                    map[uin] = list[0]
                    userInfoListCache.value = map
                }
            }
        }
        // This is null when neither the database nor the server reply supplied the uin.
        return userInfoListCache.value?.get(uin)
    }

    override suspend fun queryNativeUserInfoList(uins: List<Long>): List<UserInfo>? {
        return withContext(Dispatchers.IO) {
            try {
                val list = userDao.loadByUins(uins)
                var userInfoList: List<UserInfo>? = null
                // Asks the server for the whole list whenever the database returned fewer rows
                // than were requested. For example, 3 uins with 2 stored rows sends one request
                // for all 3.
                if (list.size < uins.size) {
                    userInfoList = queryServerUserInfoList(uins)
                }
                // An empty server result, such as from a non-zero response code, falls back to the
                // partial database list.
                if (userInfoList.isNullOrEmpty()) {
                    userInfoList = list
                }
                QLog.i(TAG, "query user info from DB in List")
                userInfoList
            } catch (e: RuntimeException) {
                QLog.eWithReport(
                    TAG,
                    "uins size is over limit, uins.size = ${uins.size}"
                )
                ReportTask("kd_load_user_info_fail")
                    .addParam("uin_size", uins.size)
                    .report()
                listOf()
            }

        }
    }

    override suspend fun queryServerUserInfo(uin: Long): UserInfo? {
        requestForUserInfo(listOf(uin), false)
        // Both branches return a non-null UserInfo. If an observer's placeholder is already in the
        // map, containsKey is true even when the server had no record, so the placeholder itself
        // is returned.
        return if (userInfoListCache.value?.containsKey(uin) == false) {
            // 服务端没有该用户信息
            QLog.eWithReport(
                TAG, "the uin: $uin do not has userInfo in server"
            )
            UserInfo()
        } else {
            QLog.i(TAG, "query user info from server")
            userInfoListCache.value?.get(uin) ?: UserInfo()
        }
    }

    /**
     * Returns the records parsed from this reply only, which is an empty list when the response
     * code is non-zero.
     */
    override suspend fun queryServerUserInfoList(uins: List<Long>): List<UserInfo>? {
        val userInfoList = requestForUserInfo(uins, false)
        if (userInfoList.isEmpty()){
            QLog.eWithReport(
                TAG, "the uins do not has userInfo in server: $uins"
            )
        }
        QLog.i(TAG, "query user info from server in List")
        return userInfoList
    }

    /**
     * Same flow as queryServerUserInfo, except that the request sets uint32_disable_cache.
     */
    override suspend fun queryServerUserInfoWithNoCache(uin: Long): UserInfo? {
        requestForUserInfo(listOf(uin), true)
        return if (userInfoListCache.value?.containsKey(uin) == false) {
            // 服务端没有该用户信息
            QLog.eWithReport(
                TAG, "the uin: $uin do not has userInfo in server"
            )
            UserInfo()
        } else {
            QLog.i(TAG, "queryServerUserInfoWithNoCache uin = $uin")
            userInfoListCache.value?.get(uin) ?: UserInfo()
        }
    }

    private suspend fun requestForUserInfo(
        uinList: List<Long>,
        disableCache: Boolean
    ): ArrayList<UserInfo> {
        val reqBody =
            oidb_cmd0xb81.ReqBody().apply {
                // Each option set to 1 requests that field in the reply. The cache-disable flag is
                // added only when the caller asks for it.
                uint32_client_type.set(1)
                msg_get_user_info_req.set(oidb_cmd0xb81.GetUserInfoReq().apply {
                    msg_user_option.set(oidb_cmd0xb81.UserInfoOption().apply {
                        uint32_nick.set(1)
                        uint32_head_url.set(1)
                        uint32_enable_liked.set(1)
                        uint32_enable_favorites.set(1)
                        app_young_mode.set(1)
                        uint32_activity_level.set(1)
                        uint32_head_decoration.set(1)
                        if(disableCache){
                            uint32_disable_cache.set(1)
                        }
                    })
                    msg_account_info.set(ArrayList<oidb_cmd0xb81.AccountInfo>().apply {
                        // An empty uin list still sends a request, just with no accounts in it.
                        if (uinList.isNotEmpty()) {
                            uinList.forEach {
                                add(oidb_cmd0xb81.AccountInfo().apply {
                                    uint64_uin.set(it)
                                    uint64_friend_status.set(0)
                                })
                            }
                        }
                    })
                })
            }
        val userList = ArrayList<UserInfo>()
        // The whole exchange runs on Main, and sendCmdRequestAsync suspends instead of blocking.
        return withContext(Dispatchers.Main) {
            val response = ssoRequest.sendCmdRequestAsync(
                "oidbv2://0xb81/79",
                reqBody.toByteArray()
            )
            val data = response.data

            // A non-zero code leaves the cache and the database untouched and returns the empty
            // list.
            if (response.code == 0) {
                val result =
                    oidb_cmd0xb81.RspBody()
                result.mergeFrom(data)
                val userInfoList = result.msg_get_user_info_rsp.rpt_msg_user_info.get()
                val map = userInfoListCache.value ?: hashMapOf()
                userInfoList.forEach {
                    val uin = it.msg_account_info.uint64_uin.get()
                    val faceFlag =
                        it.msg_head_info.get().uint32_face_flag.get()
                    val nick = it.bytes_nick.get().toStringUtf8()
                    val headUrl =
                        it.msg_head_info.get().str_url.get()
                    val ccLevelIcon =
                        it.account_level_info.account_cc_level_icon_s.get()
                    val userInfo = UserInfo(
                        uin, faceFlag, nick, headUrl, ccLevelIcon
                    ).apply {
                        activeLevel = it.activity_level.level.get()
                        activeLevelIcon = it.activity_level.icon.get()
                        enableLiked = it.uint32_enable_liked.get() == 1
                        enableCollection = it.uint32_enable_favorites.get() == 1
                        youngMode = it.app_young_mode.enable.get() == 1
                        // A missing head decoration is stored as an empty string.
                        headDecorationIconUrl = it.head_decoration?.icon?.get() ?: ""
                    }
                    userList.add(userInfo)
                    // Entries are keyed by uin, so a later duplicate in the reply overwrites an
                    // earlier one.
                    map[it.msg_account_info.uint64_uin.get()] = userInfo
                    // Each record is written to the DAO on IO before the next one is parsed.
                    // Observers see nothing until the single map assignment after the loop.
                    withContext(Dispatchers.IO) {
                        userDao.insert(userInfo)
                    }
                }
                userInfoListCache.value = map
            }
            userList
        }
    }

    override suspend fun updateNativeUserInfoList() {
        //从本地数据库取出全部用户，再从服务端拉取更新
        val allUserInfoList = withContext(Dispatchers.IO) {
            userDao.getAll()
        }
        val uins = ArrayList<Long>()
        allUserInfoList.forEach {
            uins.add(it.uin)
        }
        //再调用一次网络请求即可
        requestForUserInfo(uins, false)
        QLog.i(TAG, "update user info from server to DB")
    }
}
