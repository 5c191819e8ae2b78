/*
 * Groups a user profile and card QR image with one nullable reward and three DataList collections
 * of rewards. As a data class, its equality and copy cover all six fields.
 */
package telrirel.com.beautycard.main.mycard.data

import telrirel.com.beautycard.domain.datatypes.DataList
import telrirel.com.beautycard.entities.image.QrCodeImage
import telrirel.com.beautycard.entities.reward.Reward
import telrirel.com.beautycard.entities.user.UserProfile

data class MyCardUserData(
    val user: UserProfile,
    val cardQr: QrCodeImage,
    val nextOrCurrentReward: Reward?,
    val allRewards: DataList<Reward>,
    val alwaysOnRewards: DataList<Reward>,
    val temporaryActiveReward: DataList<Reward>
){
    companion object
}
