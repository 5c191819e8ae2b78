/*
 * Queues an account deletion email by writing one Firestore document that names the recipient and
 * a template holding the customer id and card number. sendDeletionEmail reads the current user,
 * checks the required data, builds the document and reports the outcome through three optional
 * callbacks.
 */
package com.gartetra.asw.consumer2.utils

import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.FirebaseFirestore
import com.gartetra.asw.consumer2.app.ConsumerApp
import java.util.UUID

object AccountDeletionUtils {

    fun sendDeletionEmail(
        accountDeletionConfig: AccountDeletionConfig,
        completeListener: (() -> Unit)? = null,
        failureListener: ((Exception) -> Unit)? = null,
        successListener: (() -> Unit)? = null,
    ) {
        val user = ConsumerApp.currentUser
        // Prefers customerId and falls back to uid when it is null.
        val userId = user?.customerId ?: ConsumerApp.currentUser?.uid
        val cardNumber = ConsumerApp.currentUser?.loyaltyInformation?.cardNumber

        // A blank or missing id or card number ends the call after calling only the failure
        // listener, so nothing is written and completion never fires.
        if (userId.isNullOrBlank() || cardNumber.isNullOrBlank()) {
            failureListener?.invoke(MissingUserDataException(
                ConsumerApp.currentUser?.customerId,
                ConsumerApp.currentUser?.uid,
                ConsumerApp.currentUser?.loyaltyInformation?.cardNumber
            ))
            return
        }

        val template = mapOf(
            "name" to accountDeletionConfig.templateName,
            "data" to mapOf(
                "customerId" to userId,
                "cardNumber" to cardNumber
            )
        )

        // These local functions adapt the Task callback signatures to the caller's listeners,
        // which take no arguments.
        fun notifySuccess(data: Void?) {
            successListener?.invoke()
        }

        fun notifyError(exception: Exception) {
            failureListener?.invoke(exception)
        }

        fun notifyCompletion(task: Task<Void>) {
            completeListener?.invoke()
        }

        // The random UUID suffix gives each request its own document. The completion listener
        // fires after either outcome.
        FirebaseFirestore.getInstance()
            .collection(accountDeletionConfig.collection)
            .document("${accountDeletionConfig.documentPrefix}${UUID.randomUUID()}")
            .set(mapOf(
                "to" to accountDeletionConfig.emailTo,
                "template" to template
            ))
            .addOnFailureListener(::notifyError)
            .addOnSuccessListener(::notifySuccess)
            .addOnCompleteListener(::notifyCompletion)
    }
}
