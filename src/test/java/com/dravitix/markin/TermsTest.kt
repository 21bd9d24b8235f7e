/*
 * Checks that the terms link on the sign-up form opens TermsActivity with the terms in the saved
 * locale, once for Arabic and once for English. The policyTerms endpoint answers in English only
 * for lang "en" and in Arabic otherwise.
 */
package com.dravitix.markin

import android.view.View
import android.widget.TextView
import com.dravitix.markin.model.UserData
import com.dravitix.markin.view.SignUpActivity
import com.dravitix.markin.view.TermsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TermsTest : AppTest() {
    @Test
    fun signUpTermsLinkShowsTheServersTermsInTheUsersLanguage() {
        for ((lang, text) in listOf(
                "ar" to "باستخدامك التطبيق توافق على تقديم بيانات صحيحة وعلى عدم إساءة استخدام التقييمات والشكاوى.",
                "en" to "By using the app you agree to give true details and not to misuse ratings and complaints.")) {
            UserData(app).locale = lang
            val signUp = launch<SignUpActivity>()
            signUp.findViewById<View>(R.id.terms).performClick()
            val terms = follow<TermsActivity>(signUp).findViewById<TextView>(R.id.terms)
            // The text comes from a request, so the test waits for it before comparing.
            waitFor("the terms") { terms.text.isNotEmpty() }
            assertEquals(text, terms.text.toString())
        }
    }
}
