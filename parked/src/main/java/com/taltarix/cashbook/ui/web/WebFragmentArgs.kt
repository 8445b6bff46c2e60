/*
 * Navigation arguments for the web screen: a title string resource and a URL. toBundle and
 * fromBundle must use the same keys, "titleResource" and "url". fromBundle throws
 * IllegalArgumentException when either key is absent or url is null, so both values are required.
 */
package com.taltarix.cashbook.ui.web

import android.os.Bundle
import androidx.navigation.NavArgs

data class WebFragmentArgs(
    val titleResource: Int,
    val url: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("titleResource", this.titleResource)
        result.putString("url", this.url)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebFragmentArgs {
            // The loader is set so the Bundle can unparcel its contents with this app's classes.
            bundle.setClassLoader(WebFragmentArgs::class.java.classLoader)
            val __titleResource : Int
            if (bundle.containsKey("titleResource")) {
                    // getInt would return 0 for an absent key, so the containsKey check is what
                    // makes the title required.
                    __titleResource = bundle.getInt("titleResource")
            } else {
                throw IllegalArgumentException("Required argument \"titleResource\" is missing and does not have an android:defaultValue")
            }
            val __url : String?
            if (bundle.containsKey("url")) {
                    __url = bundle.getString("url")
                    if (__url == null) {
                        throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
                    }
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            return WebFragmentArgs(__titleResource, __url)
        }
    }
}
