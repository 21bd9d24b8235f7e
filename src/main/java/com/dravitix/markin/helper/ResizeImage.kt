/*
 * Shrinks a photo file, turns it upright using its EXIF orientation, and returns it as Base64 JPEG
 * text. The work runs in a coroutine, so the function returns at once, and onFinish later gets the
 * result on the main thread together with the caller's index, which lets several requests be
 * matched to their answers.
 */
package com.dravitix.markin.helper

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.util.Base64
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun String.toSmallBase64Image(
    targetW: Int,
    targetH: Int,
    index: Int,
    onFinish: (Int, String) -> Unit
) {
    var rotationAngle = 0

    // Resize and rotate the image in the background, then report on the main thread
    GlobalScope.launch {
        val bmOptions = BitmapFactory.Options()
        // This first decode fills outWidth and outHeight with the file's full size, which the
        // scale factor needs.
        BitmapFactory.decodeFile(this@toSmallBase64Image, bmOptions)
        val photoW = bmOptions.outWidth
        val photoH = bmOptions.outHeight

        // Determine how much to scale down the image
        val scaleFactor = if (targetW <= 0 || targetH <= 0) 1 else Math.min(
            photoW / targetW,
            photoH / targetH
        )

        bmOptions.inJustDecodeBounds = false
        bmOptions.inSampleSize = scaleFactor
        // A file that can't be decoded gives no result, and onFinish is not called.
        val bitmap = BitmapFactory.decodeFile(this@toSmallBase64Image, bmOptions) ?: return@launch
        val ei = ExifInterface(this@toSmallBase64Image)
        // A missing tag counts as normal, and mirrored or other orientations leave the angle at 0.
        val orientation =
            ei.getAttribute(ExifInterface.TAG_ORIENTATION)?.toInt() ?: ExifInterface.ORIENTATION_NORMAL

        if (orientation == ExifInterface.ORIENTATION_ROTATE_90) rotationAngle = 90
        if (orientation == ExifInterface.ORIENTATION_ROTATE_180) rotationAngle = 180
        if (orientation == ExifInterface.ORIENTATION_ROTATE_270) rotationAngle = 270

        val matrix = Matrix()
        // The rotation pivots on the bitmap's centre.
        matrix.setRotate(
            rotationAngle.toFloat(), (bitmap.width / 2).toFloat(),
            (bitmap.height / 2).toFloat()
        )
        // After the second decode, outWidth and outHeight hold the sampled size, so the whole
        // decoded bitmap is copied through the matrix.
        val rotatedBitmap = Bitmap.createBitmap(
            bitmap, 0, 0, bmOptions.outWidth, bmOptions.outHeight,
            matrix, true
        )

        val stream = ByteArrayOutputStream()
        rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        // DEFAULT flags wrap the Base64 output with line breaks.
        val base64 = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT)
        withContext(Dispatchers.Main) { onFinish(index, base64) }
    }

}
