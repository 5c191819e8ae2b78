/*
 * Keeps the signed-in user's billing and shipping address lists in one LiveData and wraps the
 * calls that add, update, delete and mark an address as default. Each callback-based method
 * launches on the caller's scope in the IO dispatcher and calls addressController. It then
 * switches to Main to hand the ApiResponse to the callback. Fetches publish a new AddressContainer
 * only on success, and a single-list fetch keeps the other list from the current value. One
 * instance, created eagerly in the companion, reloads both lists whenever authManager reports a
 * non-null user.
 */
package telrirel.com.beautycard.manager

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner

import com.gartetra.asw.consumer2.network.model.address.Address
import com.gartetra.asw.consumer2.network.model.address.AddressList
import com.gartetra.asw.consumer2.network.network.ApiResponse
import com.gartetra.form.ext.toJsonMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Response

import telrirel.com.beautycard.manager.ext.addressController
import telrirel.com.beautycard.manager.ext.addressManager
import telrirel.com.beautycard.manager.ext.authManager
import telrirel.com.beautycard.manager.model.AddressContainer

class AddressManager {

    companion object {
        /**
         * Created when the companion is first touched, so the init block's observer is registered
         * at that moment.
         */
        private val INSTANCE = AddressManager()
        fun getInstance(): AddressManager = INSTANCE
    }

    /**
     * Written with postValue because fetches finish on IO threads; observers are notified on the
     * main thread.
     */
    val addressLiveData = MutableLiveData<AddressContainer>()

    /**
     * The SupervisorJob keeps one failed child launch from cancelling the others. Main is used
     * because LiveData.observe must be called on the main thread.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    init {
        val owner = ProcessLifecycleOwner.get()
        // The observer is bound to the process lifecycle, so it stays registered for the life of
        // the app process.
        scope.launch(Dispatchers.Main) {
            // Reload the addresses whenever a user is available
            authManager.userLiveData.observe(owner) {
                if (it != null) {
                    // The result is ignored, so a failed reload leaves the previous addresses in
                    // addressLiveData without any signal.
                    addressManager.getUserAddresses(scope) { response ->
                        // NOOP
                    }
                }
            }
        }
    }

    fun getUserAddresses(
        scope: CoroutineScope, onCompleted: (ApiResponse<AddressList, Response<AddressList>>) -> Unit
    ) {
        scope.launch(Dispatchers.IO) {
            // The two requests run one after the other, not in parallel.
            val billing = addressController.getBillingAddresses()
            val shipping = addressController.getShippingAddresses()
            // Branch order matters. If both requests fail, only the billing response reaches the
            // callback. The shipping response is reported only when billing succeeded. On success
            // the callback gets the billing response.
            when {
                billing.isSuccessful && shipping.isSuccessful -> {
                    addressLiveData.postValue(
                        AddressContainer(
                            billing = billing.body,
                            shipping = shipping.body
                        )
                    )
                    withContext(Dispatchers.Main) {
                        onCompleted(billing)
                    }
                }
                !billing.isSuccessful -> {
                    withContext(Dispatchers.Main) {
                        onCompleted(billing)
                    }
                }
                !shipping.isSuccessful -> {
                    withContext(Dispatchers.Main) {
                        onCompleted(shipping)
                    }
                }
            }
        }
    }

    /**
     * Runs on the caller's dispatcher with no context switch. It returns null if either request
     * fails, and then addressLiveData is left unchanged.
     */
    suspend fun getUserAddressesSync(): AddressContainer? {
        val billing = addressController.getBillingAddresses()
        val shipping = addressController.getShippingAddresses()
        return if (billing.isSuccessful && shipping.isSuccessful) {
            val result = AddressContainer(
                billing = billing.body, shipping = shipping.body
            )
            addressLiveData.postValue(result)
            result
        } else {
            null
        }
    }

    fun getUserBillingAddress(
        scope: CoroutineScope, onCompleted: (ApiResponse<AddressList, Response<AddressList>>) -> Unit
    ) {
        scope.launch(Dispatchers.IO) {
            val billing = addressController.getBillingAddresses()
            // Shipping is taken from the cached container, so it is null if nothing has been
            // loaded yet.
            if (billing.isSuccessful) addressLiveData.postValue(
                AddressContainer(
                    billing = billing.body, shipping = addressLiveData.value?.shipping
                )
            )
            // The callback runs whether or not the request succeeded.
            withContext(Dispatchers.Main) {
                onCompleted(billing)
            }
        }
    }

    fun getUserShippingAddress(
        scope: CoroutineScope, onCompleted: (ApiResponse<AddressList, Response<AddressList>>) -> Unit
    ) {
        scope.launch(Dispatchers.IO) {
            val shipping = addressController.getShippingAddresses()
            if (shipping.isSuccessful) addressLiveData.postValue(
                AddressContainer(
                    billing = addressLiveData.value?.billing, shipping = shipping.body
                )
            )
            withContext(Dispatchers.Main) {
                onCompleted(shipping)
            }
        }
    }

    fun addAddress(
        scope: CoroutineScope,
        fields: Map<String, Any>,
        onCompleted: (ApiResponse<Address, Response<Address>>) -> Unit
    ) {
        scope.launch(Dispatchers.IO) {
            // addressLiveData is not refreshed here, so the caller must fetch again to see the new
            // address.
            val result = addressController.addAddress(fields)
            withContext(Dispatchers.Main) {
                onCompleted(result)
            }
        }
    }

    fun updateAddress(
        scope: CoroutineScope,
        addressId: String,
        fields: Map<String, Any>,
        onCompleted: (ApiResponse<Unit, Response<Unit>>) -> Unit
    ) {
        scope.launch(Dispatchers.IO) {
            val result = addressController.updateAddress(map = fields, addressId = addressId)
            withContext(Dispatchers.Main) {
                onCompleted(result)
            }
        }
    }

    fun deleteAddress(
        scope: CoroutineScope,
        addressId: String,
        onCompleted: (ApiResponse<Unit, Response<Unit>>) -> Unit
    ) {
        scope.launch(Dispatchers.IO) {
            val result = addressController.deleteAddress(addressId = addressId)
            withContext(Dispatchers.Main) {
                onCompleted(result)
            }
        }
    }

    fun setDefaultAddress(
        scope: CoroutineScope, address: Address, onCompleted: (ApiResponse<Unit, Response<Unit>>) -> Unit
    ) {
        // The address is copied with defaultAddress set to true and sent as a full update through
        // updateAddress. If toJsonMap yields null, no request is made and onCompleted is never
        // called.
        @Suppress("UNCHECKED_CAST")
        val json = address.copy(defaultAddress = true).toJsonMap() as Map<String, Any>?
        json?.apply {
            addressManager.updateAddress(scope, address.id.toString(), json) {
                onCompleted(it)
            }
        }
    }
}
