/*
 * Base for content fragments: the host is cast to BaseActivity, and each fragment names its page.
 */
package net.lanranor.framework.app

import android.support.v4.app.Fragment

abstract class ContentFragment : Fragment() {

    val baseActivity: BaseActivity
        get() = activity as BaseActivity

    abstract fun getPageName(): String
}
