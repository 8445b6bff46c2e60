/*
 * Data binding adapters and view helpers for images, initials avatars, filter lists, amount
 * colours, debounced clicks, input errors, visibility and wobble animations. The image adapters
 * reuse the view's current drawable as a Glide placeholder while a URL loads. When there is
 * nothing to show, loadImage hides the view, while loadImageWithInitials draws an initials bitmap
 * through TextAvatarRenderer. The nested interfaces are the listener types that the adapters and
 * other listeners accept; all but VoidAction declare no members.
 */
package app.ui.avatar

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.google.android.material.textfield.TextInputLayout
import com.taltarix.cashbook.R

import app.component.DebouncedClickListener as DebouncedOnClickListener
import app.passbook.filter2.FilterAdapter
import app.passbook.filter2.Filter
import androidx.core.graphics.drawable.DrawableCompat

import java.util.Locale

object ViewBindings {

    @JvmStatic
    fun setDrawable(imageView: ImageView, drawable: Drawable?) {
        imageView.setImageDrawable(drawable)
    }

    /**
     * All four attributes are optional; missing ones arrive as null, false or 0, and a colorFilter
     * of 0 means no tint.
     */
    @BindingAdapter(value = ["image-url", "placeholder", "is-circle", "color_filter"], requireAll = false)
    @JvmStatic
    fun loadImage(view: ImageView, url: String?, placeholder: Drawable?, isCircle: Boolean, colorFilter: Int) {
        var img: Drawable? = null

        // The current drawable is reused only when a URL is given, so an empty URL always leaves
        // img null and hides the view without starting a load.
        if (!TextUtils.isEmpty(url) && view.drawable != null) {
            img = view.drawable
        }

        img?.let {
            if (colorFilter != 0) {
                // Wrapping lets the tint apply through DrawableCompat, and SRC_ATOP paints the
                // colour only over the drawable's opaque pixels.
                img = DrawableCompat.wrap(it)
                img!!.setTint(colorFilter)
                img!!.setTintMode(PorterDuff.Mode.SRC_ATOP)
            }
            view.setImageDrawable(img)
            view.visibility = View.VISIBLE
        } ?: run {
            // The view stays hidden until Glide delivers a non-null bitmap, because setResource
            // makes it visible again.
            view.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(url)) {
            Glide.with(view.context)
                    .asBitmap()
                    .load(url)
                    .placeholder(img)
                    .into(object : BitmapImageViewTarget(view) {
                        // Overriding setResource replaces the target's default handling, so a null
                        // bitmap leaves the view unchanged and a loaded one is shown either round
                        // or tiled.
                        override fun setResource(resource: Bitmap?) {
                            if (resource != null) {
                                if (isCircle) {
                                    val context = view.context
                                    val res = context.getResources()
                                    // With isCircular set, the bitmap is clipped to a circle.
                                    var circularBitmapDrawable = RoundedBitmapDrawableFactory.create(res, resource)
                                    circularBitmapDrawable.isCircular = true
                                    view.setImageDrawable(circularBitmapDrawable)
                                    view.visibility = View.VISIBLE
                                } else {
                                    var drawable = BitmapDrawable(view.resources, resource)
                                    // REPEAT tiles the bitmap when the view is larger than the
                                    // image.
                                    drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
                                    view.setImageDrawable(drawable)
                                    view.visibility = View.VISIBLE
                                }
                            }
                        }
                    })
        }
    }

    @BindingAdapter(value = ["image-url", "phone-number"], requireAll = false)
    @JvmStatic
    fun loadImageWithInitials(view: ImageView, url: String?, phoneNumber: String?) {
        // img holds the current drawable only when a URL is given, so without a URL the initials
        // are always drawn if a phone number exists.
        var img: Drawable? = null
        if (!TextUtils.isEmpty(url)) {
            img = view.drawable
        }

        // Without a drawable, an initials bitmap is set as placeholder before the url is loaded
        if (img == null && !TextUtils.isEmpty(phoneNumber)) {
            // The number is trimmed of spaces and control characters and split on single spaces,
            // keeping the first character of the first and last parts; for example, "+49 170 555"
            // gives "+5", a single part gives one character, and a blank number gives an empty
            // list and no initials.
            val initials = phoneNumber?.trim { it <= ' ' }?.split(" ".toRegex())?.dropLastWhile { it.isEmpty() }?.run {
                var init = ""
                if (isNotEmpty() && !TextUtils.isEmpty(first())) {
                    init += first()[0].toString().uppercase(Locale.getDefault())
                    if (size > 1) {
                        init += last()[0].toString().uppercase(Locale.getDefault())
                    }
                }
                init
            } ?: ""

            val res = view.resources
            val context = view.context

            val textDrawer = TextDrawParams().apply {
                this.text = initials
                this.backgroundColor = ContextCompat.getColor(context, R.color.createBookBg)
                this.textColor = Color.WHITE
            }

            // The dimension gives the square bitmap's side in pixels, truncated to an integer.
            val size = context.resources.getDimension(R.dimen.size_40).toInt()
            val bitmap = TextAvatarRenderer.createTextBitmap(context, size, size, textDrawer)
            img = BitmapDrawable(res, bitmap)
            img.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
            view.setImageDrawable(img)
        }

        // With a URL, Glide replaces the drawable with a centre-cropped image, showing the
        // existing or initials drawable as its placeholder.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(view.context)
                    .load(url)
                    .placeholder(img)
                    .apply(RequestOptions.centerCropTransform())
                    .into(view)
        }
    }

    /**
     * isSelected switches both the background and text colours; null initials draw only the filled
     * circle, since empty text measures 0 and draws nothing.
     */
    @BindingAdapter(value = ["set-avatar-with-initials", "set-avatar-with-initials-text"], requireAll = false)
    @JvmStatic
    fun setInitialsAvatar(view: ImageView, isSelected: Boolean, initials: String?) {
        val drawParams = TextDrawParams().apply {
            this.backgroundColor = ContextCompat.getColor(view.context, if (isSelected) R.color.languageSelectedColor else R.color.languageBgDefault)
            this.textColor = ContextCompat.getColor(view.context, if (isSelected) R.color.languageTextSelected else R.color.languageTextDefault)
            this.text = initials ?: ""
        }

        val res = view.resources
        val size = res.getDimension(R.dimen.size_34).toInt()
        val bitmap = TextAvatarRenderer.createTextBitmap(view.context, size, size, drawParams)

        view.setImageDrawable(BitmapDrawable(view.context.resources, bitmap))
    }

    /**
     * Only a FilterAdapter is updated; a missing adapter or one of another type ignores the list,
     * and the cast does not check that the elements are Filter.
     */
    @Suppress("UNCHECKED_CAST")
    @BindingAdapter("submitFilterList")
    @JvmStatic
    fun RecyclerView.onFilterChange(list: List<Any>?) {
        this
                .adapter?.let {
                    if (it is FilterAdapter) {
                        it.submitList(list as List<Filter>?)
                        it.notifyDataSetChanged()
                    }
                }
    }

    @BindingAdapter("amount_text_color")
    @JvmStatic
    fun setAmountColor(view: TextView, amount: Double) {
        // Positive amounts use creditColor and negative ones use debitColor; exactly zero, and
        // also NaN because both comparisons fail, fall back to colorPrimary.
        view.setTextColor(ContextCompat.getColor(view.context, if (amount > 0) R.color.creditColor else if (amount < 0) R.color.debitColor else R.color.colorPrimary))
    }

    @BindingAdapter("debounced_clicked")
    @JvmStatic
    fun setDebouncedClickListener(view: View, onDebouncedClicked: DebouncedClickListener) {
        // The object combines the debounced click behaviour with ClickHandlerBinding and exposes
        // the bound listener as viewListener; each binding creates a new one that replaces the
        // view's previous click listener.
        val listener = object : DebouncedOnClickListener(), ClickHandlerBinding {
            override val viewListener = onDebouncedClicked
        }
        view.setOnClickListener { listener.onClick(view) }
    }

    interface DebouncedClickListener

    /**
     * When showError is true, the message is shown as given, and a null message clears the error.
     */
    @JvmStatic
    fun setInputError(view: TextInputLayout, error: String?, showError: Boolean) {
        if (showError) {
            view.error = error
        } else {
            // A non-empty message is replaced by a blank one
            view.error = if (error.isNullOrEmpty()) null else " "
        }
    }

    @JvmStatic
    fun setTextRes(textView: TextView, resId: Int?) {
        // A null resId leaves the current text unchanged.
        if (resId != null) {
            textView.text = textView.context.getString(resId)
        }
    }

    @JvmStatic
    fun View.setVisibleOrGone(visible: Boolean) {
        visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun setWobbleAnimation(view: View, upDown: Boolean) {
        // upDown chooses the vertical wobble animation; otherwise the sideways shake is used.
        val animShake = if (upDown) {
            AnimationUtils.loadAnimation(view.context, R.anim.up_down_wobble)
        } else {
            AnimationUtils.loadAnimation(view.context, R.anim.shake_wobble)
        }
        // With INFINITE repeats, the animation runs until the view's animation is cleared or
        // replaced by another startAnimation call.
        animShake.repeatCount = Animation.INFINITE
        view.startAnimation(animShake)
    }

    interface CountryChangeListener

    interface ChangeListener

    /**
     * A callback with no arguments and no result, for actions that need no data.
     */
    interface VoidAction {

        fun onAction()
    }
}
