package app.image

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

/** Glide options for the ad icons: centre-cropped with rounded corners. */
class GlideTransforms : RequestOptions() {

    /** Without the cross-fade, the icon appears at once instead of fading in. */
    fun withCrossFade(crossFade: Boolean): RequestOptions = if (crossFade) this else dontAnimate()

    companion object {
        private const val CORNER_RADIUS = 25

        @JvmStatic
        fun getOptions(): GlideTransforms = GlideTransforms().also { it.transform(CenterCrop(), RoundedCorners(CORNER_RADIUS)) }

        @JvmStatic
        fun requestOptions(): RequestOptions = getOptions()
    }
}
