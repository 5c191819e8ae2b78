package com.gartetra.asw.consumer2.network.network.controller

import com.google.gson.Gson
import com.gartetra.asw.consumer2.network.model.cart.CheckoutQuestionnaireSaveRequest
import com.gartetra.asw.consumer2.network.model.cart.QuestionAnswer
import com.gartetra.asw.consumer2.network.model.cart.QuestionEntry
import com.gartetra.asw.consumer2.network.model.order.GiftCardTransaction
import com.gartetra.asw.consumer2.network.network.calls.callNetwork
import com.gartetra.asw.consumer2.network.services.CartService
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class CartController(
    private val service: CartService
) {
    suspend fun updateGiftCard(
        customerId: String,
        cartId: String,
        giftCardId: String,
        transaction: GiftCardTransaction
    ) = callNetwork { service.updateGiftCard(customerId, cartId, giftCardId, transaction) }

    suspend fun updatePmedQuestionnaire(
        customerId: String,
        cartId: String,
        pmedId: String,
        response: HashMap<String, String>,
        questionnaireId: Int
    ) = callNetwork {
        val bodyBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)
        // Each answer becomes one QuestionEntry. HashMap iteration order is unspecified, so the
        // entries are sent in no fixed order.
        val responseMap = response.entries.map { entry -> QuestionEntry(entry.key, entry.value) }
        //TODO validate if the field is "blob" or other
        val questionnaire =
            Gson().toJson(CheckoutQuestionnaireSaveRequest(listOf(questionnaireId), QuestionAnswer(responseMap)))
        // The JSON goes in as a file part named "questionnaire", with file name "blob" and an
        // application/json content type.
        bodyBuilder.addFormDataPart(
            "questionnaire", "blob",
            questionnaire.toRequestBody("application/json".toMediaType())
        )
            .setType(MultipartBody.FORM)
        val bodyParts = HashMap<String, RequestBody>()
        // The whole built multipart body is passed on as the single part under the "questionnaire"
        // key.
        bodyParts["questionnaire"] = bodyBuilder.build()
        service.submitQuestionnaire(customerId, cartId, pmedId, bodyParts.toMap())
    }

}
