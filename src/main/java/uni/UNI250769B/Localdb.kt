/*
 * Keeps the app's per-device state in memory and mirrors each change to synchronous key-value
 * storage: language, a first-launch flag, a generated user id, collected ids, viewing history and
 * per-id playback positions. The constructor reads these keys once and falls back to defaults when
 * a value is missing or empty. Each setter then writes its whole field back to storage. The
 * collection is stored as the array itself, while history and playback records are stored as JSON
 * strings and rebuilt into typed objects on load.
 */
package uni.UNI250769B

import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.extapi.getSystemInfoSync
import io.dcloud.uniapp.extapi.setStorageSync
import io.dcloud.uts.Date
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.compareTo
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.times
import io.dcloud.uts.toString

open class Localdb{
    lateinit var language: String// current language code
    var firstEnterApp: Number = 1// 1 if the app is entered for the first time, otherwise 0
    lateinit var userId: String// local unique id
    var collect: UTSArray<Number> = UTSArray()// collection
    var history: UTSArray<HistoryType> = UTSArray()// watch record
    var playbackRecord: UTSArray<PlaybackRecordType> = UTSArray()// playback record
    /**
     * Set to true by setCollect and when a playback record changes anthology. Only
     * collectIfModifyInit clears it and stores it, and the constructor never reads it back.
     */
    var collectIfModify: Boolean = false // Has there been any change to the collection?
    /**
     * While this is true, setPlaybackRecord returns at once. It is reset to false only after a
     * save finishes.
     */
    var setPlaybackRecordStatus: Boolean = false // true while a playback record is being saved
    init{
        val systemInfo = getSystemInfoSync()
        // language
        val tempLanguage = getStorageSync("language")
        // With no stored language, the app language is tried, then the OS language, then "en". The
        // result is normalized but not stored here; only updateLanguage stores a language.
        if(tempLanguage == "" || tempLanguage == null){
            @Suppress("SENSELESS_COMPARISON")
            var appLanguage: String = if (systemInfo.appLanguage === null || systemInfo.appLanguage === "") {
                systemInfo.osLanguage ?: "en"
            } else {
                systemInfo.appLanguage
            }
            language = normalizeLangCode(appLanguage);
        }else{
            language = tempLanguage as String
        }
        // Pushes the chosen code into the global locale before the remaining keys are loaded.
        default10.global.locale.value = language
        // first enter app
        getStorageSync("firstEenterApp")?.let {
            if(UTSAndroid.`typeof`(it) == "number"){
                firstEnterApp = it as Number
            }
        }
        // userId
        getStorageSync("userId").let {
            // With no stored id, one is built from the device id, "-" and the current milliseconds
            // in base 10. The id is written back on every start, even when unchanged.
            userId = (if(it == null || it == "") systemInfo.deviceId + "-" + Date.now().toString(10) else it) as String
            setStorageSync("userId", userId)
        }
        // collect
        getStorageSync("collect").let {
            if(it !== null && it != ""){
                collect =  it as UTSArray<Number>
            }
        }
        // history
        getStorageSync("history").let {
            if(it != "" && it != null){
                // Each stored entry must hold numeric id and anthology fields, or the casts throw
                // during construction.
                history = (JSON.parse(it as String) as UTSArray<UTSJSONObject>).map(fun(item): HistoryType { return HistoryType(id=item["id"] as Number, anthology=item["anthology"] as Number) })
            }
        }
        // playbackRecord
        getStorageSync("playbackRecord").let {
            if(it != "" && it != null){
                playbackRecord = (JSON.parse(it as String) as UTSArray<UTSJSONObject>).map(fun(item): PlaybackRecordType { return PlaybackRecordType(id=item["id"] as Number, anthology=item["anthology"] as Number, currentPlayTimeInSeconds=item["currentPlayTimeInSeconds"] as Number) })
            }
        }
    }
    // Update language
    fun updateLanguage(label: String){
        language = label
        setStorageSync("language", language)
    }
    // Mark the app as no longer entered for the first time
    fun setFirstEnterAppStatus(){
        firstEnterApp = 0
        setStorageSync("firstEenterApp", firstEnterApp)
    }
    fun collectIfModifyInit(){
        collectIfModify = false
        setStorageSync("collectIfModify", collectIfModify)
    }
    // Collection operation
	fun setCollect(id: Number){
		// Toggles membership. For example, with collect [3,5], setCollect(5) gives [3], and
		// setCollect(7) then gives [3,7].
		val index = collect.indexOf(id)
		if(index == -1){
			collect.push(id)
		}else{
			collect.splice(index, 1)
		}
        setStorageSync("collect", collect)
        collectIfModify = true
    }
    // Does the collection exist
    fun checkCollectIfExist(id: Number): Boolean {
		if (collect.includes(id)){
            return true
        }else{
            return false
        }
    }
    // get collection
    fun getCollect(pageIndex: Number = 1, pageSize: Number = 10): UTSArray<Number>{
        // Reverses a copy so the newest ids come first. For example, with 25 ids, page 3 of size
        // 10 gives start 20 and end 30, returning 5 ids. Page 4 gives start 30, which is at least
        // 25, so the result is empty; a page index or size below 1 also gives an empty result.
        var container = collect.slice()
        container.reverse()
        if(pageIndex >= 1 && pageSize >= 1){
            val start = (pageIndex - 1) * pageSize
            val end = start + pageSize
            if(start >= container.length){
                return UTSArray()
            }else{
                return container.slice(start, end)
            }
        }else{
            return UTSArray()
        }
    }
    // set viewing history
	fun setHistory(id: Number, anthology: Number, type: String = "add"){
		// "add" moves an existing id to the end with its new anthology, so each id appears once
		// and the end is the most recent. "del" removes the id. Any other type changes nothing but
		// still rewrites storage.
		val index = history.findIndex(fun(i: HistoryType): Boolean {
			return numberEquals(i.id, id)
		})
		if(type == "add"){
			if(index != -1){
				history.splice(index, 1)
			}
			history.push(HistoryType(id=id, anthology=anthology))
		}else if(type == "del"){
			if(index != -1){
				history.splice(index, 1)
			}
		}
        setStorageSync("history", JSON.stringify(history))
    }
    // get viewing history
    fun getHistory(pageIndex: Number = 1, pageSize: Number = 10): UTSArray<HistoryType> {
        // Uses the same newest-first paging as getCollect.
        val container = history.slice()
        container.reverse()
        if(pageIndex >= 1 && pageSize >= 1){
            val start = (pageIndex - 1) * pageSize
            val end = start + pageSize
            if(start >= container.length){
                return UTSArray()
            }else{
                return container.slice(start, end)
            }
        }else{
            return UTSArray()
        }
    }
    //Set playback record
	fun setPlaybackRecord(id: Number, anthology: Number, currentPlayTimeInSeconds: Number){
		if(setPlaybackRecordStatus){
			return
		}
		setPlaybackRecordStatus = true
        val index = playbackRecord.findIndex(fun(i: PlaybackRecordType): Boolean {
            return numberEquals(i.id, id)
        })
		// An existing record is updated in place and keeps its position. New ids are appended.
		if(index != -1){
			if(!numberEquals(playbackRecord[index].anthology, anthology)){
                collectIfModify = true
				playbackRecord[index].anthology = anthology
			}
			playbackRecord[index].currentPlayTimeInSeconds = currentPlayTimeInSeconds
		}else{
            playbackRecord.push(PlaybackRecordType(id, anthology, currentPlayTimeInSeconds))
		}
        setStorageSync("playbackRecord", JSON.stringify(playbackRecord))
		setPlaybackRecordStatus = false
    }
    // get playback record
    fun getPlaybackRecord(id: Number): PlaybackRecordType? {
        // Returns the first record with a matching id, or null when none exists.
        return playbackRecord.find(fun(r: PlaybackRecordType): Boolean {
            return numberEquals(r.id, id)
        })
    }
}
