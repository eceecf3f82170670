/*
 * FrameLayout that paints a blurred, rounded shadow into a bitmap and uses that bitmap as its own
 * background. init reads the corner radius, blur radius, x/y offsets, shadow color and an optional
 * fill color from XML attributes. It then pads the layout by blur plus offset, so children sit
 * inside the shadow margin. The bitmap is rebuilt at the view's size on size changes, or on the
 * next layout after invalidateShadow.
 */
package com.talrera.view.weiget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.widget.FrameLayout

import com.talrera.voicebroadcast.R

import kotlin.math.abs

class MyShadowLayout : FrameLayout {

    /**
     * Changing these public fields redraws nothing until invalidateShadow runs. Changes to radius
     * and offsets also need refreshPadding.
     */
    var mShadowRadius = 0f
    var mCornerRadius = 0f
    var mDx = 0f
    var mDy = 0f
    var mShadowColor = 0
    /**
     * Int.MIN_VALUE means no fill color, so drawShadowBitmap skips the fill step.
     */
    var mBackgroundColor = 0
    /**
     * Set by invalidateShadow and cleared by whichever of onLayout or onSizeChanged rebuilds the
     * bitmap first.
     */
    private var needsShadowRefresh = false
    /**
     * While true, every non-empty size change rebuilds the bitmap. While false, a rebuild happens
     * only when the background is null or a refresh is pending.
     */
    private var invalidateOnSizeChanged = true

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet):super(context, attrs){
        init(context, attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ):super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    private fun drawShadowBitmap(
        shadowWidth: Int, shadowHeight: Int
        , radius: Float, shadowRadius: Float
        , offsetX: Float, offsetY: Float
        , shadowColor: Int, fillColor: Int
    ): Bitmap {
        //矩形+模糊值 表示 可阴影画布大小
        val output = Bitmap.createBitmap(shadowWidth, shadowHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        // Inset by the blur radius on each side so the blur stays inside the bitmap. For example,
        // 200x100 with radius 10 gives (10, 10, 190, 90).
        val shadowRect = RectF(
            shadowRadius,
            shadowRadius,
            shadowWidth - shadowRadius,
            shadowHeight - shadowRadius
        )
        // Both signs shrink the rect by |offset| on both edges. offsetY of 6 or -6 turns (10, 10,
        // 190, 90) into (10, 16, 190, 84), leaving room for the offset shadow.
        if (offsetY > 0) {
            shadowRect.top += offsetY
            shadowRect.bottom -= offsetY
        } else if (offsetY < 0) {
            shadowRect.top += abs(offsetY)
            shadowRect.bottom -= abs(offsetY)
        }
        if (offsetX > 0) {
            shadowRect.left += offsetX
            shadowRect.right -= offsetX
        } else if (offsetX < 0) {
            shadowRect.left += abs(offsetX)
            shadowRect.right -= abs(offsetX)
        }
        val shadowPaint = Paint()
        shadowPaint.isAntiAlias = true
        // updateShadowBackground always passes Color.TRANSPARENT here.
        shadowPaint.color = fillColor
        shadowPaint.style = Paint.Style.FILL
        shadowPaint.setShadowLayer(
            shadowRadius, offsetX, offsetY
            , shadowColor
        )
        canvas.drawRoundRect(shadowRect, radius, radius, shadowPaint)

        // Optional solid fill over the content area, without shadow
        if (mBackgroundColor != Int.MIN_VALUE) {
            shadowPaint.clearShadowLayer()
            shadowPaint.color = mBackgroundColor
            // Uses the padding set by refreshPadding, so the fill covers only the content area
            // inside the shadow margin.
            canvas.drawRoundRect(
                RectF(
                    (paddingLeft.toFloat()), paddingTop.toFloat(),
                    width - paddingRight.toFloat(), height - paddingBottom.toFloat()
                ), radius, radius, shadowPaint
            )
        }
        return output
    }


    private fun obtainAttributes(
        context: Context, attrs: AttributeSet?,
        styleable: IntArray
    ): TypedArray? {
        return context.obtainStyledAttributes(
            attrs, styleable, 0, 0
        )
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        val attributes =
            obtainAttributes(context, attrs, R.styleable.MyShadowLayout) ?: return
        try {
            mCornerRadius =
                attributes.getDimension(5,
                        0f)
            mShadowRadius =
                attributes.getDimension(1,
                        0f)
            mDx = attributes
                .getDimension(3, 0f)
            mDy = attributes
                .getDimension(4, 0f)
            mShadowColor = attributes.getColor(
                2,
                Color.parseColor("#22" + "000000")
            )
            mBackgroundColor =
                attributes.getColor(
                    0,
                    Int.MIN_VALUE
                )
        } finally {
            // Recycled in finally, so the TypedArray is released even if a read throws.
            attributes.recycle()
        }
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        readAttributes(context, attrs)
        // Must follow readAttributes, since the padding is derived from the radius and offsets
        // just read.
        refreshPadding()
    }

    private fun updateShadowBackground(width: Int, height: Int) {
        val shadowLayer = drawShadowBitmap(
            width, height, mCornerRadius
            , mShadowRadius, mDx, mDy, mShadowColor
            , Color.TRANSPARENT
        )
        background = BitmapDrawable(resources, shadowLayer)
    }

    /**
     * 手动无效化阴影
     */
    fun invalidateShadow() {
        needsShadowRefresh = true
        // Clearing the background also lets onSizeChanged rebuild it, while requestLayout makes
        // onLayout see the pending flag.
        background = null
        requestLayout()
        invalidate()
    }


    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The flag keeps the bitmap from being rebuilt on every layout pass.
        if (needsShadowRefresh) {
            needsShadowRefresh = false
            updateShadowBackground(right - left, bottom - top)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Zero sizes are skipped because Bitmap.createBitmap rejects a zero width or height.
        if (w > 0 && h > 0 && (background == null || invalidateOnSizeChanged || needsShadowRefresh)) {
            needsShadowRefresh = false
            updateShadowBackground(w, h)
        }
    }

    fun refreshPadding() {
        // toInt truncates. For example, shadowRadius 10.5 with mDx -4 gives a horizontal padding
        // of 14.
        val h = (mShadowRadius + abs(mDx)).toInt()
        val v = (mShadowRadius + abs(mDy)).toInt()
        setPadding(h, v, h, v)
    }

    fun setInvalidateShadowOnSizeChanged(invalidateShadowOnSizeChanged: Boolean) {
        // Takes effect from the next size change.
        invalidateOnSizeChanged = invalidateShadowOnSizeChanged
    }
}
