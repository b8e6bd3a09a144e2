/*
 * A TextView subclass with the two-argument layout constructor and no added behaviour.
 */
package net.lanranor.views

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

class ColoredTextView(context: Context, attrs: AttributeSet?) : TextView(context, attrs)
