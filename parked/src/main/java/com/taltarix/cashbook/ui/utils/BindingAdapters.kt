/*
 * Connects layout data-binding attributes to view setup. Generated binding code calls each
 * @JvmStatic adapter whenever its attribute expression changes. Overloads that share an attribute
 * name, such as android:src or errorMessage, are chosen by the type of the bound value. The image
 * adapters first put a drawable on the ImageView right away, whether reused, tinted or drawn from
 * text. Glide then loads the URL in the background, with that drawable as its placeholder. The
 * text adapters compare before they write so that the two-way text pair cannot loop, and no state
 * is kept between calls.
 */
package com.taltarix.cashbook.ui.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.TimePicker

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputLayout
import com.hbb20.CountryCodePicker
import com.taltarix.cashbook.BuildConfig
import com.taltarix.cashbook.R
import com.taltarix.cashbook.common.ui.CashbookToolbar
import com.taltarix.cashbook.ui.maintabs.passbook.entries.TransactionEntry
import com.taltarix.cashbook.ui.maintabs.passbook.entries.TransactionEntryAdapter
import com.taltarix.cashbook.ui.maintabs.passbook.filter.Filter
import com.taltarix.cashbook.ui.maintabs.passbook.filter.FilterAdapter

object BindingAdapters {

    /**
     * Callback that onSwitchChange feeds with the switch's new checked state on every toggle.
     */
    interface OnSwitchChange {
        fun onSwitchChange(isChecked: Boolean)
    }

    /**
     * Receives the picker's selected country name code and its dialing code with a leading plus,
     * each time the selection changes.
     */
    interface OnCountryChange {
        fun countryChanged(nameCode: String, codeWithPlus: String)
    }

    interface NetworkConnection {
        fun onRetry()
    }

    @JvmStatic
    @BindingAdapter("startShimmer")
    fun startShimmer(view: ShimmerFrameLayout, start: Boolean?) {
        // A null value takes the else branch, so an unset binding stops the shimmer and hides its
        // overlay.
        when (start) {
            true -> {
                view.startShimmer()
                view.showShimmer(true)
            }
            else -> {
                view.stopShimmer()
                view.hideShimmer()
            }
        }
    }

    /**
     * [addedEntries] and [isAddToCashbook] are not read; binding them makes the adapter
     * refresh whenever either of them changes.
     */
    @JvmStatic
    @BindingAdapter(value = ["addedCashbooks", BindingAdapterRef.IS_ADD_TO_CASHBOOK], requireAll = true)
    fun refreshData(recyclerView: RecyclerView, addedEntries: List<String>?, isAddToCashbook: Boolean?) {
        // With no adapter this does nothing. Otherwise every row is rebound, because no range of
        // changes is known.
        recyclerView.adapter?.notifyDataSetChanged()
    }

    @JvmStatic
    @BindingAdapter(value = ["commonDataList"], requireAll = true)
    fun onListChange(view: RecyclerView, list: List<TransactionEntry>?) {
        // The safe cast means a RecyclerView that has any other adapter, or none yet, ignores the
        // list.
        val adapter = view.adapter as? TransactionEntryAdapter
        adapter?.submitList(list)
    }

    @JvmStatic
    @BindingAdapter(value = ["commonFilterList", "bankFilterList"], requireAll = false)
    fun onFilterChange(view: RecyclerView, filterlist: List<Filter>?, bankFilterList: ArrayList<Filter.BankFilter>?) {
        val adapter = view.adapter as? FilterAdapter
        // Calling notifyDataSetChanged after handing over the list forces every row to rebind,
        // even rows whose items compare equal.
        adapter?.apply {
            submitList(filterlist)
            notifyDataSetChanged()
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["amount", "isAddOut"], requireAll = true)
    fun setAddTransactionTitle(customToolbar: CashbookToolbar, bookName: String?, isAdd: Boolean) {
        // isAdd true picks out_entry_of and false picks in_entry_of, with a null bookName
        // formatted as an empty string. The title view is looked up by id inside the toolbar.
        customToolbar.findViewById<TextView>(R.id.tvTitle).text =
            customToolbar.context.getString(if (isAdd) R.string.out_entry_of else R.string.in_entry_of, bookName.orEmpty())
    }

    @JvmStatic
    @BindingAdapter(value = ["capital", "name"], requireAll = false)
    fun loadImage(view: ImageView, capital: Boolean, name: String?) {
        // capital true selects the selected background and text colour pair; false selects the
        // default pair.
        val textDrawer =
            TextDrawer().apply {
                backgroundColor = ContextCompat.getColor(view.context, if (capital) R.color.languageSelectedColor else R.color.languageBgDefault)
                textColor = ContextCompat.getColor(
                    view.context,
                    if (capital) R.color.languageTextSelected
                    else R.color.languageTextDefault
                )
                text = name.orEmpty()
            }
        // One dimension gives both width and height, so the text image is square, and toInt
        // truncates the pixel size.
        val radius = view.resources.getDimension(R.dimen.size_34).toInt()
        val bitmap = ImageHelper.createCircleImageFromText(view.context, radius, radius, textDrawer)
        view.setImageDrawable(bitmap.asDrawable(view.context))
    }

    @JvmStatic
    @BindingAdapter(value = ["imageUrl", "drawable", "circle", "colorId"], requireAll = false)
    fun loadImage(view: ImageView, url: String?, tempDrawable: Drawable?, rounded: Boolean, colorId: Int) {
        var imageDrawable: Drawable? = tempDrawable

        // When a URL is bound and the view already shows an image, that image is kept as the
        // placeholder, so a rebind does not flash back to tempDrawable.
        if (!TextUtils.isEmpty(url) && view.drawable != null) {
            imageDrawable = view.drawable
        }

        if (imageDrawable != null) {
            // colorId goes straight to setTint as the tint value, and 0 leaves the drawable
            // untinted.
            if (colorId != 0) {
                imageDrawable = tintDrawable(imageDrawable, colorId)
            }
            view.setImageDrawable(imageDrawable)
            view.visibility = View.VISIBLE
        } else {
            // With no drawable at all, the view stays hidden until Glide delivers a bitmap, which
            // makes it visible again.
            view.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(url)) {
            val requestBuilder = Glide.with(view.context)
                .asBitmap()
                .load(url)
                .placeholder(imageDrawable)
            requestBuilder.into(object : BitmapImageViewTarget(view) {
                override fun setResource(resource: Bitmap?) {
                    // A null resource leaves the placeholder in place.
                    if (resource != null) {
                        if (rounded) {
                            val circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(view.context.resources, resource)
                            // isCircular clips the bitmap to a circle whose diameter is the
                            // bitmap's shorter side.
                            circularBitmapDrawable.isCircular = true
                            view.setImageDrawable(circularBitmapDrawable)
                            view.visibility = View.VISIBLE
                        } else {
                            val bitmap = BitmapDrawable(view.resources, resource)
                            bitmap.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
                            view.setImageDrawable(bitmap)
                            view.visibility = View.VISIBLE
                        }
                    }
                }
            })
        }
    }

    @JvmStatic
    @JvmName(value = "loadImage")
    @BindingAdapter(value = ["imageUrl", "name"], requireAll = false)
    fun loadImage(view: ImageView, url: String?, name: String?) {
        // A null or empty URL drops whatever the view shows, so the text image is rebuilt from
        // name. When a URL is bound, the current image is reused.
        val drawable = when {
            TextUtils.isEmpty(url) -> null
            else -> view.drawable
        }
        var imageDrawable: Drawable? = drawable
        // With neither a reusable image nor a name, nothing is set here, and Glide, if it runs,
        // has no placeholder.
        if (imageDrawable == null && !TextUtils.isEmpty(name)) {
            val bitmap = view.resources
            val bitmap1 = getBitmap(view.context, name.orEmpty())
            imageDrawable = BitmapDrawable(bitmap, bitmap1).apply {
                setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
            }
            view.setImageDrawable(imageDrawable)
        }

        if (!TextUtils.isEmpty(url)) {
            // circleCropTransform crops the loaded image to a circle so that it matches the
            // circular placeholder drawn from text.
            Glide
                .with(view.context)
                .load(url)
                .placeholder(imageDrawable)
                .apply(RequestOptions.circleCropTransform())
                .into(view)
        }
    }

    /**
     * Builds the circular text image that the url-and-name loadImage falls back on; size_40 gives
     * both its width and its height.
     */
    private fun getBitmap(context: Context, name: String): Bitmap {
        val textDrawer = ImageHelper.getTextDrawer(name, 2, context)
        val radius = context.resources.getDimension(R.dimen.size_40).toInt()
        return ImageHelper.createCircleImageFromText(context, radius, radius, textDrawer)
    }

    @JvmStatic
    @BindingAdapter(value = ["isVisible"], requireAll = false)
    fun setVisibleOrInvisible(view: View, visible: Boolean) {
        // When visible is false, INVISIBLE keeps the view's space in the layout, unlike GONE.
        view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * The three android:src overloads are picked by the type of the bound value: Drawable, Filter
     * or String.
     */
    @JvmStatic
    @BindingAdapter(value = ["android:src"], requireAll = false)
    fun bindSrcCompat(imageView: ImageView, drawable: Drawable) {
        imageView.setImageDrawable(drawable)
    }

    @JvmStatic
    @BindingAdapter(value = ["android:src"], requireAll = false)
    fun bindSrcCompat(imageView: ImageView, filter: Filter) {
        // A Bank filter loads its logo URL and shows ic_kb_logo until the logo arrives. A
        // TransactionType shows its icon resource. Any other Filter leaves the image as it is.
        when (filter) {
            is Filter.BankFilter.Bank -> {
                Glide.with(imageView.context)
                    .load(filter.url)
                    .placeholder(ContextCompat.getDrawable(imageView.context, R.drawable.ic_kb_logo))
                    .into(imageView)
            }

            is Filter.TransactionFilter.TransactionType -> imageView.setImageDrawable(
                ContextCompat.getDrawable(imageView.context, filter.iconResource)
            )
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["android:src"], requireAll = false)
    fun bindSrcCompat(imageView: ImageView, url: String?) {
        // Each call starts a new Glide load into the view, with ic_kb_logo as the placeholder
        // while it runs.
        Glide.with(imageView.context)
            .load(url)
            .placeholder(ContextCompat.getDrawable(imageView.context, R.drawable.ic_kb_logo))
            .into(imageView)
    }

    @JvmStatic
    @BindingAdapter("setWidth")
    fun setCustomWidth(view: View, width: Int) {
        // The width is in pixels. Assigning layoutParams back makes the view request a new layout,
        // which editing the field alone would not do.
        val layoutParams = view.layoutParams
        layoutParams.width = width
        view.layoutParams = layoutParams
    }

    @JvmStatic
    @BindingAdapter(value = ["errorMessage", "isFocused"])
    fun setErrorMessage(view: TextInputLayout, errorMessage: String?, isFocused: Boolean) {
        // A focused field shows the message, and its error area is switched off when the message
        // is null or empty.
        val isEmptyError: Boolean = errorMessage.isNullOrEmpty()
        if (isFocused) {
            view.error = errorMessage
            view.isErrorEnabled = !isEmptyError
        } else {
            // An unfocused field that has an error gets a single space, which keeps the error
            // state showing without readable text. With no error, the error is cleared.
            val tempError = if (isEmptyError) null else " "
            view.error = tempError
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["errorMessage", "isFocused"])
    fun setErrorMessage(view: TextInputLayout, @StringRes errorMessage: Int?, isFocused: Boolean) {
        // A null resource id clears the error through the String overload. Otherwise the resource
        // text is passed on under the same focus rule.
        val tempText: String? =
            if (errorMessage == null) null else view.context.resources.getString(errorMessage)

        setErrorMessage(view, tempText, isFocused)
    }

    @JvmStatic
    @BindingAdapter(value = ["listener"], requireAll = true)
    fun setCountryChangeListener(
        view: CountryCodePicker,
        listener: OnCountryChange
    ) {
        // This replaces any earlier listener on the picker, and the codes are read when the change
        // fires, not at binding time.
        view.setOnCountryChangeListener {
            val nameCode = view.selectedCountryNameCode
            val codeWithPlus = view.selectedCountryCodeWithPlus
            listener.countryChanged(nameCode, codeWithPlus)
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["checkListener"], requireAll = false)
    fun onSwitchChange(materialSwitch: SwitchMaterial, listener: OnSwitchChange) {
        // This replaces any earlier checked-change listener, and the button argument is dropped.
        materialSwitch.setOnCheckedChangeListener { _, isChecked ->
            listener.onSwitchChange(isChecked)
        }
    }

    @BindingAdapter(value = ["onTimeChanged"], requireAll = true)
    @JvmStatic
    fun onTimeChanged(
        view: TimePicker,
        timeChangedListener: TimePicker.OnTimeChangedListener?,
    ) {
        view.setOnTimeChangedListener(timeChangedListener)
        // The listener is called once right after it is registered, so the bound side gets the
        // current time without waiting for input. hour and minute exist from API 23; older
        // versions use currentHour and currentMinute.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            timeChangedListener?.onTimeChanged(view, view.hour, view.minute)
        } else {
            timeChangedListener?.onTimeChanged(view, view.currentHour, view.currentMinute)
        }
    }

    @JvmStatic
    @BindingAdapter(value = [BindingAdapterRef.HOURS_ATTR])
    fun hours(timePicker: TimePicker, hour: Int) {
        // hour is taken on the 0 to 23 scale, whatever display mode the picker uses.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            timePicker.hour = hour
        } else {
            timePicker.currentHour = hour
        }
    }

    @JvmStatic
    @BindingAdapter(value = [BindingAdapterRef.MINUTES_ATTR])
    fun minutes(timePicker: TimePicker, minute: Int) {
        // Same version split as hours.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            timePicker.minute = minute
        } else {
            timePicker.currentMinute = minute
        }
    }

    @JvmStatic
    @BindingAdapter(requireAll = false, value = ["up_down"])
    fun startAnimation(view: View, isUp: Boolean) {
        // Animations are skipped on automation builds
        if (BuildConfig.BUILD_TYPE != "automation") {
            // isUp true picks up_down_wobble and false picks shake_wobble. An INFINITE repeat
            // count keeps the animation running until it is cleared or replaced.
            val animation = when {
                isUp -> AnimationUtils.loadAnimation(view.context, R.anim.up_down_wobble)
                else -> AnimationUtils.loadAnimation(view.context, R.anim.shake_wobble)
            }
            animation.repeatCount = Animation.INFINITE
            view.startAnimation(animation)
        }
    }

    @JvmStatic
    @BindingAdapter("textWithCursor")
    fun setTextWithCursor(view: EditText, text: CharSequence) {
        // Writing only when the text really differs stops every rebind from resetting the cursor.
        // After a write the cursor moves to the end, so "12.5" puts it at 4.
        if (view.text.toString() != text.toString()) {
            view.setText(text)
            view.setSelection(text.count())
        }
    }

    @JvmStatic
    @BindingAdapter("underline")
    fun underlineTextView(textView: TextView, underlinedStr: String) {
        SpannableString(underlinedStr).apply {
            // The span covers every character, from 0 to length, with no flags.
            setSpan(UnderlineSpan(), 0, length, 0)
            textView.text = this
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["text"], requireAll = false)
    fun setText(view: EditText, text: String?) {
        // null is treated as empty text.
        val nknText = text ?: ""
        // Skipping equal text stops the two-way loop with captureTextValue. Clearing and then
        // appending leaves the cursor after the new text.
        if (view.text.toString() != nknText) {
            view.setText("")
            view.append(nknText)
        }
    }

    /**
     * Inverse side of the text attribute: it returns the field's current content as a String,
     * never null.
     */
    @JvmStatic
    @InverseBindingAdapter(attribute = "text")
    fun captureTextValue(view: EditText): String = view.text.toString()


    @JvmStatic
    @BindingAdapter(value = [BindingAdapterRef.AMOUNT], requireAll = true)
    fun setAmountWithColor(textView: TextView, amount: Double) {
        // getAmountColor returns a colour resource id, which getColor resolves against this view's
        // context.
        textView.setTextColor(ContextCompat.getColor(textView.context, getAmountColor(amount)))
    }

    @JvmStatic
    @BindingAdapter(value = ["transactionEntry"], requireAll = true)
    fun setAmountWithColor(textView: TextView, transactionEntry: TransactionEntry) {
        // Only isDebit decides the colour; the sign of the amount is not checked here.
        val colorId = if (transactionEntry.isDebit) {
            R.color.debitColor
        } else {
            R.color.creditColor
        }

        textView.setTextColor(
            ContextCompat.getColor(
                textView.context,
                colorId
            )
        )
    }

    @JvmStatic
    @BindingAdapter(value = [BindingAdapterRef.TITLE])
    fun setOnClickListener(textView: TextView, titleRes: Int?) {
        // A null titleRes leaves the current text as it is.
        if (titleRes != null) {
            textView.text = textView.context.getString(titleRes)
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["filterClicked", "filterColor"], requireAll = true)
    fun setFilterColor(view: TextView, isClicked: Boolean, anyFilterSelected: Int?) {
        // The typeface is first set from isClicked, and the branches below may set it again.
        view.setTypeface(null, if (isClicked) Typeface.BOLD else Typeface.NORMAL)

        when {
            // A non-null anyFilterSelected is used as a colour resource id and overrides the
            // clicked colour. For example, isClicked true with a resource gives bold text in that
            // colour, while a null resource gives bold denim.
            anyFilterSelected != null -> {
                view.setTextColor(ContextCompat.getColor(view.context, anyFilterSelected))
            }

            isClicked -> {
                view.setTextColor(ContextCompat.getColor(view.context, R.color.denim))
                view.setTypeface(null, Typeface.BOLD)
            }

            else -> {
                view.setTextColor(ContextCompat.getColor(view.context, R.color.cppTextColor))
                view.setTypeface(null, Typeface.NORMAL)
            }
        }
    }

    private fun tintDrawable(tempDrawable: Drawable, tint: Int): Drawable {
        // wrap returns a drawable that supports tinting. SRC_ATOP paints the tint only over the
        // source's non-transparent pixels, so the shape is kept.
        val drawable = DrawableCompat.wrap(tempDrawable)
        drawable.setTint(tint)
        drawable.setTintMode(PorterDuff.Mode.SRC_ATOP)
        return drawable
    }

    fun getAmountColor(amount: Double): Int {
        // Positive amounts map to creditColor, negative to debitColor and zero to colorPrimary, so
        // 250.0 gives credit and -40.0 gives debit. NaN fails both comparisons and also falls
        // through to colorPrimary.
        return when {
            amount > 0 -> R.color.creditColor
            amount < 0 -> R.color.debitColor
            else -> R.color.colorPrimary
        }
    }
}
