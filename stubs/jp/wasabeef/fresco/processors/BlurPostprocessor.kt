/*
 * Replacement for jp.wasabeef.fresco.processors.BlurPostprocessor (not served). It hands the blur
 * on to Fresco's own BlurPostProcessor, through the box blur that Fresco runs in Java on a bitmap
 * in place, and copies the source with a Canvas; Fresco's RenderScript blur and native bitmap copy
 * are not used, so it also runs under Robolectric. Fresco blurs by at most 25 px a pass, so a
 * larger radius is blurred by 25 px with proportionally more passes.
 */
package jp.wasabeef.fresco.processors

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import com.facebook.cache.common.CacheKey
import com.facebook.cache.common.SimpleCacheKey
import com.facebook.imagepipeline.postprocessors.BlurPostProcessor
import com.facebook.imagepipeline.request.BasePostprocessor

class BlurPostprocessor(context: Context, private val radius: Int) : BasePostprocessor() {

    private val blur = BlurPostProcessor(
        minOf(radius, MAX_PASS_RADIUS),
        context,
        PASSES * ((radius + MAX_PASS_RADIUS - 1) / MAX_PASS_RADIUS)
    )

    override fun getName() = "BlurPostprocessor"

    override fun process(dest: Bitmap, source: Bitmap) {
        Canvas(dest).drawBitmap(source, 0f, 0f, null)
        process(dest)
    }

    override fun process(bitmap: Bitmap) = blur.process(bitmap)

    override fun getPostprocessorCacheKey(): CacheKey = SimpleCacheKey("BlurPostprocessor;$radius")

    companion object {
        private const val MAX_PASS_RADIUS = 25
        private const val PASSES = 3
    }
}
