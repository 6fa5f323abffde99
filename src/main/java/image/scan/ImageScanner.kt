package image.scan

import java.io.File
import java.util.Locale

class ImageScanner {

    companion object {

        private fun isImageFile(fName: String): Boolean {
            // Extension after the last dot, so dots in folder names are skipped
            val fType = fName.substring(fName.lastIndexOf(".") + 1, fName.length).lowercase(Locale.ROOT)
            return (fType == "jpg" || fType == "png" || fType == "jpeg")
        }

        fun listImageFiles(path: String): List<String> {
            val fileList = ArrayList<String>()
            try {
                val files = File(path).listFiles()!!
                for (i in files.indices) {
                    if (this.isImageFile(files[i].path)) {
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
            return if (!dir.exists()) dir.mkdirs() else false
        }
    }
}
