/*
 * Gives subclass companions typed access to the shared ConsumerApp instance, its ApiManager and
 * the current user.
 */
package com.gartetra.asw.consumer2.app

import com.gartetra.asw.consumer2.network.model.user.User
import com.gartetra.asw.consumer2.network.network.ApiManager

open class ConsumerAppCompanion<T : ConsumerApp> {
    fun getInstance(): T {
        return ConsumerApp.instance as T
    }

    fun getApiManager(): ApiManager {
        return getInstance().apiManager
    }

    /**
     * Null until userLiveData holds a value.
     */
    val currentUser: User?
        get() = getInstance().userLiveData.value
}
