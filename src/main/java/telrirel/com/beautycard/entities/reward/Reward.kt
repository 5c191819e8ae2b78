/*
 * Describes a reward with its identity, tier, texts, images, lock state, kind and related product
 * codes. The isTemporary flag is derived from the RewardType on each read rather than stored. The
 * Factory builds instances with placeholder defaults and turns a plain list of codes into the
 * DataList form through toListResource.
 */
package telrirel.com.beautycard.entities.reward

import telrirel.com.beautycard.domain.datatypes.DataList
import telrirel.com.beautycard.domain.datatypes.toListResource

data class Reward(
    val id: Int,
    val tierId: String,
    val name: String,
    val fullName: String,
    val description: String,
    val imagePreviewUrl: String,
    val imageUrl: String,
    val isLocked: Boolean,
    val rewardType: RewardType,
    val productsCodes: DataList<String>
) {

    /**
     * The result comes from the type's expiry flag: Permanent gives false, Temporary(true) gives
     * true and Temporary(false) gives false.
     */
    val isTemporary: Boolean get() = when (rewardType) {
        is RewardType.Permanent -> false
        is RewardType.Temporary -> rewardType.isExpired
    }

    companion object Factory {
        /**
         * The title argument is stored as fullName, and name is set on its own. The default
         * rewardType is Temporary(false), so a default reward reports isTemporary as false.
         * productsCodes defaults to an empty list before conversion.
         */
        fun create(
            id: Int = 0,
            tierId: String = "t1",
            name: String = "Name Name Name",
            title: String = "Title Title Title",
            description: String = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. In efficitur risus accumsan, pulvinar sem sed, dignissim ipsum. Fusce rutrum purus elit, nec lacinia elit bibendum vel. Suspendisse volutpat gravida urna, at tincidunt ante tempus non. Nullam ac eleifend lacus. Sed massa libero, rhoncus in enim quis, vestibulum rhoncus lorem. Vivamus mollis finibus cursus. Donec sed tellus non justo venenatis fringilla vel vitae odio. Donec in pulvinar leo, nec aliquet purus.",
            isLocked: Boolean = false,
            rewardType: RewardType = RewardType.Temporary(false),
            imagePreviewUrl: String = "",
            imageUrl: String = "",
            productsCodes: List<String> = emptyList()
        ): Reward = Reward(
            id=id,
            tierId=tierId,
            name=name,
            fullName=title,
            description=description,
            imagePreviewUrl=imagePreviewUrl,
            imageUrl=imageUrl,
            isLocked=isLocked,
            rewardType=rewardType,
            productsCodes=productsCodes.toListResource()
        )
    }
}
