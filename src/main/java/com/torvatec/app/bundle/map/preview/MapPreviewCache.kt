/*
 * Caches rendered map previews, each a bitmap plus its overlay list, both in a byte-sized
 * in-memory LRU and on disk as a PNG and a JSON file named by the key's MD5 hash. Reads check
 * memory first, then the no-backup storage directory, then the cache directory, and entries found
 * in the cache directory are rewritten into storage. Disk hits and writes refresh file timestamps,
 * and each put trims storage by evicting the oldest entries until it fits in 60 MiB. Access to the
 * in-memory cache is synchronized on the cache object itself.
 */
package com.torvatec.app.bundle.map.preview

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.LruCache
import com.torvatec.app.bundle.util.ContextHolder
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import java.security.MessageDigest

object MapPreviewCache {
    private const val MAX_MEMORY_BYTES = 20 * 1024 * 1024
    private const val MAX_DISK_BYTES = 60L * 1024L * 1024L

    /**
     * Sized in bytes, not entries: a 512x512 ARGB_8888 bitmap counts 1,048,576 bytes, so about 20
     * of them fill the 20 MiB limit before older ones are evicted.
     */
    private val memoryCache = object : LruCache<String, MapPreviewRenderResult>(MAX_MEMORY_BYTES) {
        override fun sizeOf(key: String, value: MapPreviewRenderResult): Int {
            return value.bitmap.byteCount
        }
    }

    /**
     * Creates the directory on every call if it is absent, so writes and trims can rely on it
     * existing.
     */
    private fun storageDir(): File {
        return File(ContextHolder.context.noBackupFilesDir, "map_preview").apply {
            if (!exists()) {
                mkdirs()
            }
        }
    }

    /**
     * Only read and cleaned up here, never created, so a missing directory just yields files that
     * don't exist.
     */
    private fun legacyCacheDir(): File {
        return File(ContextHolder.context.cacheDir, "map_preview")
    }

    fun getMemory(key: String): MapPreviewRenderResult? {
        synchronized(memoryCache) {
            return memoryCache.get(key)
        }
    }

    /**
     * Counts a disk entry only when its PNG and JSON both exist in the same directory; nothing is
     * decoded, so get can still return null for a key reported here.
     */
    fun exists(key: String): Boolean {
        if (getMemory(key) != null) return true
        return isEntryAvailable(imageFileFor(key), metadataFileFor(key)) ||
            isEntryAvailable(legacyImageFileFor(key), legacyMetadataFileFor(key))
    }

    fun get(key: String): MapPreviewRenderResult? {
        getMemory(key)?.let { return it }

        val stableImageFile = imageFileFor(key)
        val legacyImageFile = legacyImageFileFor(key)
        // Only the image file decides which directory is used; a missing or broken JSON is caught
        // later by readOverlays.
        val imageFile = when {
            stableImageFile.exists() -> stableImageFile
            legacyImageFile.exists() -> legacyImageFile
            else -> return null
        }
        val metadataFile = if (imageFile.absolutePath == legacyImageFile.absolutePath) {
            legacyMetadataFileFor(key)
        } else {
            metadataFileFor(key)
        }

        // An undecodable image or missing or invalid metadata counts as corrupt, and both files
        // are removed so the next call misses instead of failing again.
        val bitmap = BitmapFactory.decodeFile(imageFile.absolutePath) ?: run {
            imageFile.delete()
            metadataFile.delete()
            return null
        }
        val overlays = readOverlays(metadataFile) ?: run {
            imageFile.delete()
            metadataFile.delete()
            return null
        }

        val result = MapPreviewRenderResult(bitmap = bitmap, overlays = overlays)
        if (imageFile.absolutePath == legacyImageFile.absolutePath) {
            // Move entries from the legacy cache dir into the persistent storage dir
            put(key, result)
            imageFile.delete()
            metadataFile.delete()
        } else {
            // Refreshing timestamps on a hit makes trimDiskIfNeeded evict by least recent use
            // rather than by write time.
            imageFile.setLastModified(System.currentTimeMillis())
            metadataFile.setLastModified(System.currentTimeMillis())
        }
        synchronized(memoryCache) {
            memoryCache.put(key, result)
        }
        return result
    }

    fun put(key: String, result: MapPreviewRenderResult) {
        synchronized(memoryCache) {
            memoryCache.put(key, result)
        }

        val imageFile = imageFileFor(key)
        // The PNG encoder is lossless, so quality 100 has no effect; an earlier file for the same
        // key is overwritten.
        FileOutputStream(imageFile).use { outputStream ->
            result.bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
        }
        writeOverlays(metadataFileFor(key), result.overlays)
        imageFile.setLastModified(System.currentTimeMillis())
        metadataFileFor(key).setLastModified(System.currentTimeMillis())
        // Runs after the new files are stamped, so they are the newest and are evicted last.
        trimDiskIfNeeded()
    }

    private fun trimDiskIfNeeded() {
        // Pairs files by their name before the last dot, which is the hash, and sorts them oldest
        // first; an entry with only one file still counts. Example: with 70 MiB stored, the oldest
        // entries are dropped until at most 60 MiB remains.
        val entries = storageDir().listFiles()
            .orEmpty()
            .filter { it.isFile }
            .groupBy { it.name.substringBeforeLast('.', it.name) }
            .map { (key, files) ->
                CacheEntryFiles(key = key, imageFile = files.firstOrNull { it.extension == "png" }, metadataFile = files.firstOrNull { it.extension == "json" })
            }
            .sortedBy { it.lastModified }
        var totalBytes = entries.sumOf { it.totalBytes }
        if (totalBytes <= MAX_DISK_BYTES) {
            return
        }

        // Evict least recently used entries until under the disk limit
        for (entry in entries) {
            if (totalBytes <= MAX_DISK_BYTES) {
                return
            }
            val deleted = entry.delete()
            // Only bytes that were actually deleted are subtracted, so after a failed delete the
            // loop moves on to the next entry.
            totalBytes -= deleted
        }
    }

    private fun imageFileFor(key: String): File {
        return File(storageDir(), "${md5(key)}.png")
    }

    private fun metadataFileFor(key: String): File {
        return File(storageDir(), "${md5(key)}.json")
    }

    private fun isEntryAvailable(imageFile: File, metadataFile: File): Boolean {
        return imageFile.exists() && metadataFile.exists()
    }

    private fun legacyImageFileFor(key: String): File {
        return File(legacyCacheDir(), "${md5(key)}.png")
    }

    private fun legacyMetadataFileFor(key: String): File {
        return File(legacyCacheDir(), "${md5(key)}.json")
    }

    private fun writeOverlays(file: File, overlays: List<MapPreviewOverlay>) {
        val root = JSONObject()
        val array = JSONArray()
        overlays.forEach { overlay ->
            array.put(
                JSONObject().apply {
                    put("iconRes", overlay.iconRes)
                    put("centerXRatio", overlay.centerXRatio)
                    put("centerYRatio", overlay.centerYRatio)
                    put("widthPx", overlay.widthPx)
                    put("heightPx", overlay.heightPx)
                    put("anchorX", overlay.anchorX)
                    put("anchorY", overlay.anchorY)
                }
            )
        }
        root.put("overlays", array)
        file.writeText(root.toString())
    }

    /**
     * Returns null for a missing file, and for an unparsable one, which it also deletes. A missing
     * array gives an empty list, and non-object items are skipped. Absent integers become 0, and
     * absent ratios and anchors take the defaults shown.
     */
    private fun readOverlays(file: File): List<MapPreviewOverlay>? {
        if (!file.exists()) return null
        return runCatching {
            val root = JSONObject(file.readText())
            val array = root.optJSONArray("overlays") ?: JSONArray()
            buildList {
                for (index in 0 until array.length()) {
                    val item = array.optJSONObject(index) ?: continue
                    add(
                        MapPreviewOverlay(
                            iconRes = item.optInt("iconRes"),
                            centerXRatio = item.optDouble("centerXRatio", 0.5).toFloat(),
                            centerYRatio = item.optDouble("centerYRatio", 0.5).toFloat(),
                            widthPx = item.optInt("widthPx"),
                            heightPx = item.optInt("heightPx"),
                            anchorX = item.optDouble("anchorX", 0.5).toFloat(),
                            anchorY = item.optDouble("anchorY", 1.0).toFloat()
                        )
                    )
                }
            }
        }.getOrNull().also {
            if (it == null) file.delete()
        }
    }

    /**
     * Yields 32 lowercase hex characters; %02x prints each signed byte as two digits, so -1
     * becomes ff.
     */
    private fun md5(value: String): String {
        val bytes = MessageDigest.getInstance("MD5").digest(value.toByteArray(Charsets.UTF_8))
        return bytes.joinToString("") { byte -> "%02x".format(byte) }
    }

    private data class CacheEntryFiles(
        val key: String,
        val imageFile: File?,
        val metadataFile: File?
    ) {
        /**
         * Both values are read once at construction, so sorting uses a snapshot, and a missing
         * file contributes 0.
         */
        val lastModified: Long = maxOf(
            imageFile?.lastModified() ?: 0L,
            metadataFile?.lastModified() ?: 0L
        )

        val totalBytes: Long = (imageFile?.length() ?: 0L) + (metadataFile?.length() ?: 0L)

        /**
         * Each length is read before deleting, since a deleted file reports 0. The total freed
         * bytes are returned.
         */
        fun delete(): Long {
            var deleted = 0L
            imageFile?.let { file ->
                val length = file.length()
                if (file.exists() && file.delete()) {
                    deleted += length
                }
            }
            metadataFile?.let { file ->
                val length = file.length()
                if (file.exists() && file.delete()) {
                    deleted += length
                }
            }
            return deleted
        }
    }
}
