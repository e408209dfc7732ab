package xy.rn.core

import android.app.Application
import com.library.common.utils.AndroidUtils

/**
 * RN 模块共用的 Application：由 Application.onCreate 调用 init 传入，RN 的原生模块从这里取
 * SharedPreferences 和版本号。
 */
object RNSingleManager {

    private lateinit var application: Application

    fun init(application: Application) {
        this.application = application
    }

    fun getApplication(): Application = application

    /**
     * App 的 versionName（清单里的）；读不到时为 ""
     */
    fun getVersionName(): String = AndroidUtils.getVersionName(application)
}
