// Stand-in for Firebase Realtime Database (the served data): not the real library.
package databasecore

import java.io.File
import org.json.JSONObject

/**
 * The data file: the class-path resource /firebase-database.json, or the file named by the system property
 * firebase.database.file. Holds "options" (the app's options) and "data" (the database tree).
 */
object DataFile {
    const val PROPERTY = "firebase.database.file"
    const val RESOURCE = "/firebase-database.json"

    @JvmStatic
    fun read(): JSONObject {
        val path = System.getProperty(PROPERTY)
        val text = if (path != null) {
            File(path).readText()
        } else {
            val stream = DataFile::class.java.getResourceAsStream(RESOURCE)
                ?: throw IllegalStateException("$RESOURCE is not on the class path")
            stream.use { it.readBytes().toString(Charsets.UTF_8) }
        }
        return JSONObject(text)
    }
}
