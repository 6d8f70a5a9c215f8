package com.bravoria.client.ui.authentication

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.auth.login.LoginFragment
import app.base.BaseActivity
import com.bravoria.client.R

/**
 * Hosts the sign-in screens: LoginFragment first, then sign-up, forgot password, the e-mail
 * verification screens and the got-email screen, one at a time in R.id.fl_auth_container.
 */
class AuthenticationActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_authentication)
        if (savedInstanceState == null) {
            showFragment(LoginFragment(), false, "LoginFragment")
        }
    }

    /**
     * Replaces the current screen with [fragment]. [addToBackStack] lets Back return to the
     * current one; [clearBackStack] drops every screen kept so far first; [animate] fades.
     */
    fun openFragment(
        fragment: Fragment,
        shouldAdd: Boolean = false,
        tag: String? = null,
        clearBackStack: Boolean = false,
        animate: Boolean = false
    ) = commit(fragment, false, shouldAdd, tag, clearBackStack, animate)

    /** Same as [openFragment]. */
    fun showFragment(
        fragment: Fragment,
        addToBackStack: Boolean = false,
        tag: String? = null,
        clearBackStack: Boolean = false,
        animate: Boolean = false
    ) = commit(fragment, false, addToBackStack, tag, clearBackStack, animate)

    /** Puts [fragment] on top of the current screen, which stays below it. */
    fun addFragment(
        fragment: Fragment,
        addToBackStack: Boolean = false,
        tag: String? = null,
        clearBackStack: Boolean = false,
        animate: Boolean = false
    ) = commit(fragment, true, addToBackStack, tag, clearBackStack, animate)

    private fun commit(
        fragment: Fragment,
        add: Boolean,
        addToBackStack: Boolean,
        tag: String?,
        clearBackStack: Boolean,
        animate: Boolean
    ) {
        val manager = supportFragmentManager
        if (clearBackStack && manager.backStackEntryCount > 0) {
            manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        val transaction = manager.beginTransaction()
        if (animate) {
            transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out)
        }
        if (add) {
            transaction.add(R.id.fl_auth_container, fragment, tag)
        } else {
            transaction.replace(R.id.fl_auth_container, fragment, tag)
        }
        if (addToBackStack) {
            transaction.addToBackStack(tag)
        }
        transaction.commit()
    }
}
