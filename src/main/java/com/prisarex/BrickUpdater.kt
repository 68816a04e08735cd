/*
 * Keeps an in-memory map of Brick by id, loaded from a JSON file in app storage and refreshed in
 * the background with bricks changed since the newest known updateTime. Changed bricks overwrite
 * cached entries by id, then the whole cache is written back to the same file. init must run first
 * because it sets the context that saveBricks uses.
 */
package com.prisarex

import android.content.Context
import android.util.Log
import com.torvatec.app.bundle.model.net.AppApi
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object BrickUpdater {
    private const val BRICKS_FILE = "bricks.json"

    lateinit var context: Context
    val brickCache = HashMap<Long, Brick>()

    fun init(context: Context){
        this.context = context
        getLocalBricks(context).forEach {
            brickCache[it.id] = it
        }

        // The network refresh runs on GlobalScope so init returns right after the local load;
        // failures are only logged and leave the cache as loaded.
        GlobalScope.launch {
            runCatching { updateBricks() }.onFailure { Log.e("BrickUpdater", "updateBricks failed", it) }
        }

    }

    suspend fun updateBricks() {
        withContext(Dispatchers.IO) {
            // The newest cached updateTime is the diff cursor, e.g. times 5 and 9 give 9; an empty
            // cache sends 0L.
            val timestamp = brickCache.values.map { it.updateTime }.maxOrNull()?:0L
            val diffBricks = fetchDiffBricks(timestamp)
            if (diffBricks.isNotEmpty()) {
                applyDiff(diffBricks)
                saveBricks()
            }
        }
    }

    fun getLocalBricks(context: Context): List<Brick> {
        val file = File(context.filesDir, BRICKS_FILE)

        val brickList:List<Brick>
        val json: String
        // On first run the bundled asset is copied into filesDir, so later reads and saves use the
        // writable copy.
        if (!file.exists()) {
            json = context.assets.open(BRICKS_FILE).bufferedReader().use { it.readText() }
            file.writeText(json)
        }else{
            json = file.readText()
        }

        // The anonymous TypeToken subclass keeps the generic List<Brick> type for Gson.
        val type = object : TypeToken<List<Brick>>() {}.type


        brickList =  Gson().fromJson(json, type)

        return brickList
    }
    private suspend fun fetchDiffBricks(time: Long): List<Brick> {

        val response = AppApi.service.widgetDiff(time)

        // A null data field counts as no changes, so updateBricks saves nothing.
        return response.data ?: emptyList()
    }

    private fun applyDiff(diffBricks: List<Brick>) {
          diffBricks.forEach {
            brickCache[it.id] = it
        }
    }

    private fun saveBricks(){
        val file = File(context.filesDir, BRICKS_FILE)
        // All cached bricks are written, not just the diff, so the file stays a full snapshot that
        // getLocalBricks can read back.
        val json = Gson().toJson(brickCache.values)
        file.writeText(json)
    }
}
