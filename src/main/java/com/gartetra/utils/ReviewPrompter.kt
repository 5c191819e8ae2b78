/*
 * Decides when to ask for a store review and launches the Play in-app review flow. The time of the
 * last completed flow is kept in shared preferences named after the package. shouldShowReview adds
 * a remotely configured number of seconds to that stored time and compares the result with now.
 * requestReview stores a new time only after the launch flow completes.
 */
package com.gartetra.utils

import android.app.Activity
import android.content.Context
import androidx.core.content.edit
import com.google.android.play.core.review.ReviewManagerFactory
import org.joda.time.DateTime
import telrirel.com.beautycard.app.SDConfigKey
import telrirel.com.beautycard.config.ConfigReader

object ReviewPrompter {
    private const val ARG_LAST_OPENED_DATE = "ARG_LAST_OPENED_DATE"

    fun getLastOpenedDate(context: Context): DateTime? {
        // -1 marks that no time has been stored yet.
        val lastTime = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            .getLong(ARG_LAST_OPENED_DATE, -1)
        return if (lastTime != -1L) DateTime(lastTime) else null
    }

    private fun saveLastOpenedDate(context: Context) {
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE).edit {
            putLong(ARG_LAST_OPENED_DATE, DateTime().millis)
        }
    }

    fun shouldShowReview(context: Context): Boolean {
        val requestSeconds = ConfigReader.getDoubleConfig(SDConfigKey.ReviewAlertSeconds)
        val lastOpenedDate = getLastOpenedDate(context)

        // A configured 86400.9 truncates to 86400 seconds, one day. shouldRequest stays null when
        // no date is stored, so the null check below is what allows a first prompt.
        val shouldRequest =
            lastOpenedDate?.plusSeconds(requestSeconds.toInt())?.isBeforeNow
        return lastOpenedDate == null || shouldRequest == true
    }

    fun requestReview(activity: Activity?) {
        if (activity == null) {
            return
        }

        if (shouldShowReview(activity)) {
            ReviewManagerFactory.create(activity).also { reviewManager ->
                reviewManager.requestReviewFlow().addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        val reviewInfo = task.result
                        if (reviewInfo != null) {
                            // The timestamp is saved when the launch task completes, whether it
                            // succeeded or not.
                            reviewManager.launchReviewFlow(activity, reviewInfo).addOnCompleteListener {
                                saveLastOpenedDate(activity)
                            }
                        }
                    }
                }
            }
        }
    }
}
