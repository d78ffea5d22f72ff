/*
 * Holds a count for translation calls, copied into both count and n.
 */
package uni.UNI250769B

import io.dcloud.uts.UTSJSONObject

/*tc 使用的计数参数对象*/
class CountObject: UTSJSONObject {
  constructor(count: Number?) : super() {
    this.count = count
    this.n = count
  }
  var count: Number?
  var n: Number?
}
