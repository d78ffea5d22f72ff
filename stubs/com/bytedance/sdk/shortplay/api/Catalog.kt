// Replacement for the drama SDK's content server, written for this project: reads the catalog JSON
// file named by the system property "dramaverse.catalog" (format: see src/test/resources/catalog.json,
// its "about" field).
package com.bytedance.sdk.shortplay.api

import org.json.JSONArray
import org.json.JSONObject
import java.io.File

/**
 * Reads the JSON file named by the system property into categories and dramas; an unset property,
 * an unreadable file or invalid content each becomes a CatalogException with PSSDK.ERROR_CATALOG.
 * Optional drama fields take defaults, such as 10 seconds an episode, and languages are
 * normalized, so "zh-CN" becomes "zh_cn".
 */
internal class CatalogException(val code: Int, message: String) : Exception(message)

internal class CatalogCategory(val id: Long, val names: Map<String, String>) {
    fun name(lang: String): String = names[lang] ?: names["en"] ?: names.values.firstOrNull() ?: ""
}

internal class CatalogDrama(
    val id: Long, val title: String, val desc: String, val coverImage: String, val total: Int,
    val episodeSeconds: Int, val categoryIds: List<Long>, val tags: List<String>, val language: String,
    val hotness: Double, val release: Long, val collectionIds: List<Long>, val collected: Boolean
)

internal class Catalog(val categories: List<CatalogCategory>, val dramas: List<CatalogDrama>) {
    fun category(id: Long) = categories.firstOrNull { it.id == id }

    companion object {
        const val PROPERTY = "dramaverse.catalog"

        fun load(): Catalog {
            val path = System.getProperty(PROPERTY)
                ?: throw CatalogException(PSSDK.ERROR_CATALOG, "no catalog: system property $PROPERTY is not set")
            val text = try {
                File(path).readText()
            } catch (e: Exception) {
                throw CatalogException(PSSDK.ERROR_CATALOG, "catalog $path cannot be read: ${e.message}")
            }
            try {
                val root = JSONObject(text)
                val cats = root.getJSONArray("categories")
                val categories = (0 until cats.length()).map { i ->
                    val c = cats.getJSONObject(i)
                    val n = c.getJSONObject("name")
                    CatalogCategory(c.getLong("id"), n.keys().asSequence().associateWith { n.getString(it) })
                }
                val list = root.getJSONArray("dramas")
                val dramas = (0 until list.length()).map { i ->
                    val d = list.getJSONObject(i)
                    CatalogDrama(
                        d.getLong("id"), d.getString("title"), d.optString("desc", ""),
                        d.optString("coverImage", ""), d.getInt("total"), d.optInt("episodeSeconds", 10),
                        longs(d.optJSONArray("categories")),
                        d.optJSONArray("tags")?.let { t -> (0 until t.length()).map { t.getString(it) } } ?: emptyList(),
                        normalizeLanguage(d.optString("language", "en")), d.optDouble("hotness", 0.0),
                        d.optLong("release", 0), longs(d.optJSONArray("collections")), d.optBoolean("collected", false)
                    )
                }
                return Catalog(categories, dramas)
            } catch (e: Exception) {
                throw CatalogException(PSSDK.ERROR_CATALOG, "catalog $path is not valid: ${e.message}")
            }
        }

        private fun longs(a: JSONArray?): List<Long> =
            if (a == null) emptyList() else (0 until a.length()).map { a.getLong(it) }

        fun normalizeLanguage(lang: String) = lang.trim().lowercase().replace('-', '_')
    }
}
