/*
 * Draws the theme's list divider after each child of a RecyclerView that is currently laid out,
 * and reserves room for it. The constructor reads the divider drawable from the theme and checks
 * the orientation. getItemOffsets then adds the divider's intrinsic height below each item in
 * vertical mode, or its intrinsic width to the right in horizontal mode, and onDraw paints the
 * divider into that gap. The margin argument, in dp, is converted to pixels on each draw and
 * insets the divider from both ends of the cross axis.
 */
package com.soltezo.finder.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.support.v7.widget.RecyclerView
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout

class DividerItemDecoration(private val context: Context, orientation: Int, private val margin: Int) :
    RecyclerView.ItemDecoration() {

    /**
     * Read once from the theme's listDivider attribute; the typed array is recycled right after
     * reading index 0, because a recycled array must not be read again.
     */
    private val divider: Drawable? =
        context.obtainStyledAttributes(ATTRS).let {
            val drawable = it.getDrawable(0)
            it.recycle()
            drawable
        }

    private var orientation: Int = 0

    init {
        setOrientation(orientation)
    }

    /**
     * Only LinearLayout.HORIZONTAL or VERTICAL pass; any other value makes the constructor throw.
     */
    private fun setOrientation(orientation: Int) {
        if (orientation != LinearLayout.HORIZONTAL && orientation != LinearLayout.VERTICAL) {
            throw IllegalArgumentException("invalid orientation")
        }
        this.orientation = orientation
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (orientation == LinearLayout.VERTICAL) {
            drawVertical(c, parent)
        } else {
            drawHorizontal(c, parent)
        }
    }

    private fun drawVertical(canvas: Canvas, view: RecyclerView) {
        // Example: with 16 px left padding and a margin of 8 dp at density 2, left is 16 + 16 = 32
        // px.
        val left = view.paddingLeft + dpToPx(margin)
        val right = view.width - view.paddingRight - dpToPx(margin)

        val childCount = view.childCount
        for (i in 0 until childCount) {
            val child = view.getChildAt(i)

            val params = child.layoutParams as RecyclerView.LayoutParams

            // The divider starts just below the child's bottom margin, so it fills the gap that
            // getItemOffsets added under that item.
            val top = child.bottom + params.bottomMargin
            val bottom = top + divider!!.intrinsicHeight

            divider.setBounds(left, top, right, bottom)
            divider.draw(canvas)
        }
    }

    private fun drawHorizontal(canvas: Canvas, view: RecyclerView) {
        val top = view.paddingTop + dpToPx(margin)
        val bottom = view.height - view.paddingBottom - dpToPx(margin)

        val childCount = view.childCount
        for (i in 0 until childCount) {
            val child = view.getChildAt(i)

            val params = child.layoutParams as RecyclerView.LayoutParams

            // Mirrors the vertical case on the x-axis: the divider sits right of the child and
            // spans the padded, inset height.
            val left = child.right + params.rightMargin
            val right = left + divider!!.intrinsicWidth

            divider.setBounds(left, top, right, bottom)
            divider.draw(canvas)
        }
    }

    /**
     * The offset goes to every item, the last one included, which matches onDraw drawing after
     * each child.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (orientation == LinearLayout.VERTICAL) {
            outRect.set(0, 0, 0, divider!!.intrinsicHeight)
        } else {
            outRect.set(0, 0, divider!!.intrinsicWidth, 0)
        }
    }

    /**
     * Rounds the density-scaled value; for example, 5 dp at density 1.5 gives 7.5, which rounds to
     * 8 px.
     */
    private fun dpToPx(dp: Int): Int {
        val r = context.resources
        return Math.round(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp.toFloat(),
                r.displayMetrics
            )
        )
    }

    companion object {

        private val ATTRS = intArrayOf(android.R.attr.listDivider)
    }
}
