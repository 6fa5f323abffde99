/*
 * Finds files directly inside one folder whose name suffix matches one of three decoded strings,
 * and creates folders on demand. The companion-object helpers share no state.
 */
package app.image

import com.valmelor.android.ad_api.StringDecoder
import java.io.File
import java.util.Locale

class FileScanner {

    companion object {

        private fun isImageFile(fName: String): Boolean {
            // Takes the suffix after the first match of the decoded separator. With no match,
            // indexOf gives -1, so the whole name is compared.
            val fType =
                fName.substring(fName.indexOf(StringDecoder.decode("", "")) + 1, fName.length).lowercase(Locale.ROOT)
            return (fType == StringDecoder.decode(
                "",
                ""
            )
                    || fType == StringDecoder.decode(
                "",
                ""
            ) || fType == StringDecoder.decode("", ""))
        }

        fun listImageFiles(path: String): List<String> {
            val fileList: ArrayList<String> = ArrayList<String>()
            // Only top-level entries are checked, and a failed listing is swallowed, which leaves
            // the list empty.
            try {
                val files = File(path).listFiles()!!
                for (i in files.indices) {
                    if (this.isImageFile(files[i].name)) {
                        fileList.add(files[i].path)
                    }
                }
            } catch (e: Exception) {
            }
            return fileList
        }

        /**
         * Creates the folder if it is missing; returns false when it already exists.
         */
        fun ensureDirectory(strFolder: String): Boolean {
            val dir = File(strFolder)
            // mkdirs also returns false when creation fails, so false alone does not mean the
            // folder exists.
            return if (!dir.exists()) dir.mkdirs() else false
        }
    }
}
