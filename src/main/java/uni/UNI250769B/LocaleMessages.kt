/*
 * Groups translation objects under one field per language key, each starting from its own
 * package-level value, so all ten languages are filled once constructed.
 */
package uni.UNI250769B

import io.dcloud.uts.UTSJSONObject

/*统一的多语言翻译对象*/
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
class LocaleMessages: UTSJSONObject() {
  var zh_hans: UTSJSONObject = default
  var zh_hant: UTSJSONObject = default1
  var en: UTSJSONObject = default2
  var vi: UTSJSONObject = default3
  var `in`: UTSJSONObject = default4
  var th: UTSJSONObject = default5
  var ja: UTSJSONObject = default6
  var ko: UTSJSONObject = default7
  var pt: UTSJSONObject = default8
  var es: UTSJSONObject = default9
}
