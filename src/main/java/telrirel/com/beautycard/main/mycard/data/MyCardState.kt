/*
 * Card screen state: a user data Resource that defaults to Empty, and a cardSheet flag that
 * defaults to false.
 */
package telrirel.com.beautycard.main.mycard.data

import telrirel.com.beautycard.domain.datatypes.Resource

data class MyCardState(
    val userData: Resource<MyCardUserData> = Resource.Empty,
    val cardSheet: Boolean = false
){
    companion object
}
