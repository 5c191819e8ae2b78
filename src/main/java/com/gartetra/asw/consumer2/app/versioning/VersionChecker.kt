/*
 * Compares the installed version code against a list of rules and starts VersionCheckerActivity on
 * the first match. That activity shows the dialog built by showUpdateDialog. A match sets
 * isUpdateLaunched, which blocks further checks until the activity sends ACTION_CONTINUE_BROADCAST
 * or reset is called.
 */
package com.gartetra.asw.consumer2.app.versioning

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.KeyEvent
import androidx.appcompat.app.AlertDialog
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.internal.LinkedTreeMap
import com.gartetra.asw.consumer2.R
import com.gartetra.asw.consumer2.app.ConsumerApp

class VersionChecker(private val app: ConsumerApp) {

    /**
     * Pairs a dialog with its mandatory flag; the continue receiver hides it only when it is not
     * mandatory.
     */
    class DialogHandle(
        val mandatory: Boolean,
        val dialog: AlertDialog
    )

    companion object StoreDialogs {

        fun showUpdateDialog(
            context: Context,
            mandatory: Boolean,
            storeUrl: String,
            onDismiss: () -> Unit
        ) {
            // Mandatory dialogs get the mandatory texts, cannot be cancelled and have no negative
            // button; the positive button, dismissal and the back key each call onDismiss.
            AlertDialog.Builder(context, R.style.VersionCheckerAlertStyle)
                .setMessage(
                    if (mandatory) {
                        R.string.UpdateAppMandatoryMessage
                    } else {
                        R.string.UpdateAppOptionalMessage
                    }
                )
                .setTitle(
                    if (mandatory) {
                        R.string.UpdateAppMandatoryTitle
                    } else {
                        R.string.UpdateAppOptionalTitle
                    }
                )
                .setPositiveButton(R.string.UpdateAppPositiveButton) { _, _ ->
                    openStore(context, storeUrl)
                    onDismiss()
                }
                .setOnDismissListener {
                    onDismiss()
                }
                .setOnKeyListener { dialog, keyCode, _ ->
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dialog.dismiss()
                        onDismiss()
                    }
                    // Returning true consumes every key event, so keys other than back do nothing.
                    true
                }
                .setCancelable(!mandatory)
                .apply {
                    if (!mandatory) {
                        this.setNegativeButton(R.string.UpdateAppNegativeButton) { _, _ -> onDismiss() }
                    }
                }
                .show()
        }

        fun openStore(context: Context, storePage: String) {
            val appPackageName = context.packageName

            try {
                // Tries the store app's market URI first; if no activity can handle it, opens the
                // given storePage URL instead.
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=$appPackageName")
                    )
                )
            } catch (anfe: ActivityNotFoundException) {
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(storePage)
                    )
                )
            }

        }

    }

    /**
     * Hides a stored dialog only when it is optional, and always clears isUpdateLaunched so the
     * next checkVersion can launch again.
     */
    private val continueReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            dialogHandle?.let {
                if (!it.mandatory) {
                    it.dialog.hide()
                }
            }

            isUpdateLaunched = false
        }
    }

    var dialogShowing: Boolean = false
    private var isUpdateLaunched: Boolean = false
    private var dialogHandle: DialogHandle? = null

    /**
     * The action string must match the one VersionCheckerActivity broadcasts, or the launched flag
     * is never cleared.
     */
    init {
        IntentFilter().apply {
            addAction("ACTION_CONTINUE_BROADCAST")
        }.also { intentFilter ->
            LocalBroadcastManager.getInstance(app).registerReceiver(continueReceiver, intentFilter)
        }
    }

    /**
     * Walks the caller's list from the end without changing it, so the last rule is tried first
     * and only the first match launches.
     */
    private fun checkVersionRules(storeUrl: String?, versions: ArrayList<LinkedTreeMap<String, Any>>?) {
        // While an update screen is launched, further checks are ignored.
        if (isUpdateLaunched) return
        val code = app.getVersionCode()
        // rules are checked from last to first
        versions?.asReversed()?.forEach {
            // Gson reads JSON numbers into a LinkedTreeMap as Double, hence the cast and toInt;
            // for example 42.0 becomes 42. A missing or wrongly typed field skips the rule.
            val hardMode = it["HardMode"] as? Boolean
            val operator = it["Operator"] as? String
            val version = (it["AppVersion"] as? Double)?.toInt()

            if (hardMode != null && operator != null && version != null && storeUrl != null) {

                // The installed code is on the left: with code 40, rule "<" with version 42
                // matches. Unknown operators never match.
                val match = when (operator) {
                    "<" -> code < version
                    ">" -> code > version
                    "<=" -> code <= version
                    ">=" -> code >= version
                    "==" -> code == version
                    else -> false
                }

                if (match) {
                    isUpdateLaunched = true

                    app.applicationContext.startActivity(
                        Intent(app.applicationContext, VersionCheckerActivity::class.java).also {
                            // NEW_TASK is required because the start comes from the application
                            // context, not an activity.
                            it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            it.putExtra("HardMode", hardMode)
                            it.putExtra("AppStoreURL", storeUrl)
                        }
                    )

                    // Stopping here means only one update screen opens per check.
                    return
                }
            }
        }
    }

    /**
     * A null list or null store URL launches nothing.
     */
    fun checkVersion(storeUrl: String?, versions: ArrayList<LinkedTreeMap<String, Any>>?) {
        checkVersionRules(storeUrl, versions)
    }

    /**
     * Called from the activity's hard-mode exit so a later check can launch again.
     */
    fun reset() {
        dialogShowing = false
        isUpdateLaunched = false
    }

}
