/*
 * Shows text in the digital.ttf asset font. Every constructor path, whether from code or layout
 * inflation, sets the typeface right after the TextView is built.
 */
package com.soltezo.finder.util

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.TextView

class MyDigitalTextView : TextView {

    constructor(context: Context) : super(context) {
        setTypeFace(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setTypeFace(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        setTypeFace(context)
    }

    private fun setTypeFace(context: Context) {
        // createFromAsset loads the font file anew for each view instance, and no Typeface is
        // shared between views.
        typeface = Typeface.createFromAsset(context.assets, "digital.ttf")
    }

}
