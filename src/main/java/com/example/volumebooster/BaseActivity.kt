/*
 * Gives each subclassing activity a billingManagerV5 field marked for injection; reading it before
 * it is assigned throws.
 */
package com.example.volumebooster

import androidx.appcompat.app.AppCompatActivity
import com.example.volumebooster.managers.BillingManagerV5
import javax.inject.Inject

abstract class BaseActivity : AppCompatActivity() {

    @Inject
    lateinit var billingManagerV5: BillingManagerV5
}
