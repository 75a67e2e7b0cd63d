// Stand-in for Firebase Realtime Database (DataSnapshot): not the real library.
package com.google.firebase.database

import org.json.JSONArray
import org.json.JSONObject

/**
 * The data at one path. value gives it as Firebase does: an object as a HashMap, a list as an ArrayList, a whole
 * number as Long, other numbers as Double, strings and booleans as they are, nothing as null.
 */
class DataSnapshot(val key: String?, private val json: Any?) {
    val value: Any? get() = convert(json)

    private fun convert(node: Any?): Any? = when (node) {
        null, JSONObject.NULL -> null
        is JSONObject -> HashMap<String, Any?>().also { map -> node.keys().forEach { map[it] = convert(node.opt(it)) } }
        is JSONArray -> ArrayList<Any?>().also { list -> for (i in 0 until node.length()) list.add(convert(node.opt(i))) }
        is Int -> node.toLong()
        is Long -> node
        is Number -> node.toDouble().let { if (it == Math.rint(it) && !it.isInfinite()) it.toLong() else it }
        else -> node
    }
}
