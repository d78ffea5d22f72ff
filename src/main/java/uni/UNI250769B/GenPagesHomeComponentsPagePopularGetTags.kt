/*
 * Returns the name field of the first tag object, passed to the hot item builder.
 */
package uni.UNI250769B

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject

class GenPagesHomeComponentsPagePopularGetTags : Function1<UTSArray<UTSJSONObject>, String> {
    override fun invoke(tags: UTSArray<UTSJSONObject>): String {
        return tags.get(0).get("name") as String
    }
}
