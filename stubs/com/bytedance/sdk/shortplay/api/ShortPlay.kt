// Replacement for the drama SDK's drama item (com.bytedance.sdk.shortplay.api.ShortPlay), written for
// this project from how it reads the item: plain data filled from the catalog file.
package com.bytedance.sdk.shortplay.api

class ShortPlay(
    val id: Long,
    val title: String,
    val desc: String,
    val coverImage: String,
    val total: Int,
    val categories: List<Category>,
    val tags: List<Tag>,
    var isCollected: Boolean,
    val language: String,
    val episodeSeconds: Int
) {
    class Category(val id: Long, val name: String) {
        override fun toString() = "Category($id, $name)"
    }

    class Tag(val name: String) {
        override fun toString() = "Tag($name)"
    }

    override fun toString() = "ShortPlay(id=$id, title=$title, total=$total)"
}
