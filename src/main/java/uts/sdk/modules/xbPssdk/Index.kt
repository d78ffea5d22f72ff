/*
 * Wraps DramaverseNative in promise-returning functions. Each function forwards its arguments to
 * one native call. When the native callback reports success true, the promise resolves; otherwise
 * it rejects with a UTS object carrying success and the native error text. The list queries parse
 * the list JSON string from the native side into a UTSArray of UTSJSONObject and resolve a
 * ListResult that also carries the untouched ktList. playVideo merges caller options over its
 * defaults before playing and reports a detailFragment; pausePlay, startPlay and
 * setCurrentPlayTimeSeconds take a ShortPlayFragment.
 */
package uts.sdk.modules.xbPssdk

import com.bytedance.sdk.shortplay.api.ShortPlay
import com.bytedance.sdk.shortplay.api.ShortPlayFragment

import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts._uO
import io.dcloud.uts.compareTo
import io.dcloud.uts.resolveUTSValueIterator
import io.dcloud.uts.wrapUTSPromise

import uts.dramaverse.android.DramaverseNative

/**
 * Settles only when the native init callback fires. If there is no app context, it rejects at once
 * with success 0 and an empty errorInfo.
 */
fun PSSDK_init(opts : InitOptions): UTSPromise<Any> {
    return wrapUTSPromise(suspend w@{
        return@w UTSPromise<Any> { resolve, reject ->
            val context = UTSAndroid.getAppContext()
            if (context == null) {
                reject(object : UTSJSONObject() {
                    var success:Number = 0
                    var errorInfo:String = ""
                })
                // Returning here keeps initSDK from being called without a context; the promise is
                // already rejected.
                return@UTSPromise
            }
            // Each option is copied under a fixed string key, so the native side reads plain keys.
            // The map's value type is Any?, so options that are null are passed through as null.
            val map = Map<String, Any?>()
            map.set("appId", opts.appId)
            map.set("vodAppId", opts.vodAppId)
            map.set("securityKey", opts.securityKey)
            map.set("licenseAssertPath", opts.licenseAssertPath)
            map.set("userId", opts.userId)
            map.set("debug", opts.debug)
            DramaverseNative.initSDK(
                context,
                map
            ) { success, errorInfo ->
                if(success){
                     // The resolved object echoes both callback values, so callers read the same
                     // keys on success and failure.
                     resolve(_uO(
                        "success" to success,
                        "errorInfo" to errorInfo
                    ))
                }else{
                    reject(_uO(
                        "success" to success,
                        "errorInfo" to errorInfo
                    ))
                }
               
            }
        }
    })
}

/**
 * Uses the same settle pattern as PSSDK_init but takes no input and needs no context check.
 */
fun checkResult(): UTSPromise<Any> {
    return wrapUTSPromise(suspend w@{
        return@w UTSPromise<Any> { resolve, reject ->
            DramaverseNative.checkResult { success, errorInfo ->
                if (success) {
                    resolve(_uO(
                        "success" to success,
                        "errorInfo" to errorInfo
                    ))
                } else {
                    reject(_uO(
                        "success" to success,
                        "errorInfo" to errorInfo
                    ))
                }
            }
        }
    })
}

/**
 * Runs synchronously with no promise, handing the array to the native side as given.
 */
fun setContentLanguages(language: UTSArray<String>) {
    DramaverseNative.setContentLanguages(language)
}

 fun getCategoryList(lang: String): UTSPromise<ListResult>{
    return wrapUTSPromise(suspend w@{
        return@w UTSPromise<ListResult> { resolve, reject ->
            DramaverseNative.getCategoryList(lang ) { success, list, ktList, errorInfo ->
                if(success){
                    // The native side delivers the list as JSON text; parsing turns it into
                    // objects that callers can index. ktList goes into ListResult without change.
                    var _list = JSON.parse(list) as UTSArray<UTSJSONObject>;
                    resolve(ListResult(success, _list, ktList))
                }else{
                    // The rejection carries an empty list in place of the unparsed text, keeping
                    // the keys the same as in the success shape.
                    reject(_uO(
                        "success" to success,
                        "list" to UTSArray<Any>(),
                        "ktList" to ktList,
                        "errorInfo" to errorInfo
                    ))
                }
            }
        }
    })
}

/**
 * index and count reach the native call unchanged; this wrapper checks neither range.
 */
fun getNewList(index: Int, count: Int): UTSPromise<ListResult>{
    return wrapUTSPromise(suspend w@{
        return@w UTSPromise<ListResult> { resolve, reject ->
            DramaverseNative.getNewList(index, count) { success, list, ktList, errorInfo ->
                if(success){
                     var _list = JSON.parse(list) as UTSArray<UTSJSONObject>;
                    resolve(ListResult(success, _list, ktList))
                }else{
                    reject(_uO(
                        "success" to success,
                        "list" to UTSArray<Any>(),
                        "ktList" to ktList,
                        "errorInfo" to errorInfo
                    ))
                }
            }
        }
    })
}

fun getHotList(index: Int, count: Int): UTSPromise<ListResult>{
    return wrapUTSPromise(suspend w@{
        return@w UTSPromise<ListResult> { resolve, reject ->
            DramaverseNative.getHotList(index, count) { success, list, ktList, errorInfo ->
                if(success){
                     var _list = JSON.parse(list) as UTSArray<UTSJSONObject>;
                    resolve(ListResult(success, _list, ktList))
                }else{
                    reject(_uO(
                        "success" to success,
                        "list" to UTSArray<Any>(),
                        "ktList" to ktList,
                        "errorInfo" to errorInfo
                    ))
                }
            }
        }
    })
}

/**
 * tagId is forwarded together with the same index and count paging pair used by getNewList and
 * getHotList.
 */
fun getCollectList(tagId: Long, index: Int, count: Int): UTSPromise<ListResult>{
    return wrapUTSPromise(suspend w@{
        return@w UTSPromise<ListResult> { resolve, reject ->
            DramaverseNative.getCollectList(tagId, index, count) { success, list, ktList, errorInfo ->
                if(success){
                     var _list = JSON.parse(list) as UTSArray<UTSJSONObject>;
                    resolve(ListResult(success, _list, ktList))
                }else{
                    reject(_uO(
                        "success" to success,
                        "list" to UTSArray<Any>(),
                        "ktList" to ktList,
                        "errorInfo" to errorInfo
                    ))
                }
            }
        }
    })
}

fun getListByType(categoryIds: UTSArray<Long>, shortPlayIds: UTSArray<Long>, index: Int, count: Int): UTSPromise<ListResult>{
    return wrapUTSPromise(suspend w@{
        return@w UTSPromise<ListResult> { resolve, reject ->
            val cates = categoryIds.toKotlinList()
            val ids = shortPlayIds.toKotlinList()
            DramaverseNative.getListByType(cates, ids, index, count) { success, list, ktList, errorInfo ->
                if (success) {
                    val _list = JSON.parse(list) as UTSArray<UTSJSONObject>
                    resolve(ListResult(success, _list, ktList))
                } else {
                    reject(_uO(
                        "success" to success,
                        "list" to UTSArray<Any>(),
                        "ktList" to ktList,
                        "errorInfo" to errorInfo
                    ))
                }
            }
        }
    })
}

/**
 * options defaults to an empty object, so a call without options plays with the defaults below.
 */
fun playVideo(shortPlay: ShortPlay, options: UTSJSONObject = UTSJSONObject()): UTSPromise<PlayVideoResult>{
    return wrapUTSPromise(suspend w@{
        // Defaults are startPlayIndex 1 and hideLeftTopCloseAndTitle true, and are used for any
        // key the caller leaves out.
        var opt = object : UTSJSONObject() {
                     var  startPlayIndex:Number = 1
                     var hideLeftTopCloseAndTitle:Boolean = true
    
        }
        
        // caller options override the defaults above
        var keys = UTSJSONObject.keys(options)
        if (keys.length > 0) {
            // Each caller key overwrites the matching default. For example, options
            // {startPlayIndex: 3} yields startPlayIndex 3 with hideLeftTopCloseAndTitle still
            // true.
            for (key in resolveUTSValueIterator(keys)) {
                opt[key!!] = options[key]
            }
        }
        // The merge finishes before this promise is built, so toMap inside the executor sees the
        // merged values.
        return@w UTSPromise<PlayVideoResult> { resolve, reject ->
            DramaverseNative.playVideo(shortPlay,opt.toMap() ) { success, detailFragment, errorInfo ->

                if (success) {
                    resolve(PlayVideoResult(success, detailFragment, errorInfo))
                } else {
                    // The rejection still includes whatever detailFragment the native callback
                    // reported.
                    reject(_uO(
                        "success" to success,
                        "detailFragment" to detailFragment,
                        "errorInfo" to errorInfo
                    ))
                } 
            }
        }
    })
}

/**
 * Wraps a synchronous native call; the promise completes after pausePlay returns and carries no
 * value.
 */
fun pausePlay(detailFragment: ShortPlayFragment): UTSPromise<Unit>{
    return wrapUTSPromise(suspend {
         DramaverseNative.pausePlay(detailFragment)
    })
}

/**
 * This mirrors pausePlay, and both act on the detailFragment a caller passes in.
 */
fun startPlay(detailFragment: ShortPlayFragment): UTSPromise<Unit>{
    return wrapUTSPromise(suspend {
      DramaverseNative.startPlay(detailFragment)
    })
}


/**
 * Resolves a StatusResult holding only success. The rejection object names its error key errInfo,
 * not errorInfo.
 */
fun setCollectedNative(id: Number, status: Boolean): UTSPromise<StatusResult> {
    return wrapUTSPromise(suspend w@{
        return@w UTSPromise<StatusResult> { resolve, reject ->
            DramaverseNative.setCollected(id, status) { success, errInfo ->
                if(success) {
                    resolve(StatusResult(success))
                } else {
                    reject(_uO(
                        "success" to success,
                        "errInfo" to errInfo
                    ))
                }
            }
        }
    })
}

fun setCurrentPlayTimeSeconds(detailFragment: ShortPlayFragment, second: Number): UTSPromise<Unit>{
    return wrapUTSPromise(suspend {
        // toInt drops any fractional part before the native call, so 12.7 seconds becomes 12.
        DramaverseNative.setCurrentPlayTimeSeconds(detailFragment, second.toInt())
    })
}
