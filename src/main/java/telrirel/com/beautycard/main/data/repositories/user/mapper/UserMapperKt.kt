/*
 * Maps the network User model into the User2 domain entity. Missing names become empty strings,
 * the tier comes from the VIP tier name, CRM codes become UserSegment values, and card and VIP
 * figures are given in both points and pounds. toUserEntity computes the tier once and passes it
 * to toVipInfo, whose remain progress depends on it.
 */
@file:JvmName("UserMapperKt")

package telrirel.com.beautycard.main.data.repositories.user.mapper

import com.gartetra.asw.consumer2.network.model.user.User
import kotlin.math.min
import kotlin.math.roundToLong
import telrirel.com.beautycard.domain.datatypes.toListResource
import telrirel.com.beautycard.domain.ext.runOrNull
import telrirel.com.beautycard.entities.user.LoyaltyCard
import telrirel.com.beautycard.entities.user.LoyaltyInfo
import telrirel.com.beautycard.entities.user.TierType
import telrirel.com.beautycard.entities.user.User2
import telrirel.com.beautycard.entities.user.UserSegment
import telrirel.com.beautycard.entities.units.ShopUnit

/**
 * Segments with a null code are dropped, and missing CRM data gives an empty list.
 */
internal fun User.toUserSegments(): List<UserSegment> =
    crmInformation?.crmSegments?.mapNotNull { crmSegment ->
        crmSegment.code?.let { UserSegment(it) }
    } ?: emptyList()

internal fun User.toTierType(): TierType =
    vipProgramInformation?.tierName?.uppercase()?.let {
        // Uppercasing lets a lowercase tier name match an enum constant; when runOrNull yields
        // null, the result falls back to UNKNOWN.
        runOrNull { TierType.valueOf(it) }
    } ?: TierType.UNKNOWN

internal fun User.toUserEntity(
    vipThresholdPounds: Long,
    vipLeftToSpendThresholdPounds: Long,
    vipRemainThresholdPounds: Long,
    pointsPerPound: Double
): User2 {
    val tierType = toTierType()
    return User2(
        name = name ?: "",
        firstName = firstName ?: "",
        lastName = lastName ?: "",
        tierType = tierType,
        loyaltyInfo = toVipInfo(
            vipThresholdPounds = vipThresholdPounds,
            vipLeftToSpendThresholdPounds = vipLeftToSpendThresholdPounds,
            vipRemainThresholdPounds = vipRemainThresholdPounds,
            tierType = tierType,
            pointsPerPound = pointsPerPound
        ),
        card = toLoyaltyInfo(pointsPerPound),
        crmSegments = toUserSegments().toListResource()
    )
}

internal fun User.toLoyaltyInfo(pointsPerPound: Double): LoyaltyCard =
    LoyaltyCard(
        number = loyaltyInformation?.cardNumber ?: "",
        value = loyaltyInformation?.pointsBalance?.toLongOrNull().let { points ->
            val balance = points ?: 0L
            // A missing or non-numeric balance counts as 0 points. With pointsPerPound 10, 1005
            // points gives 100.5, which is truncated to 100 pounds; a rate of zero or below gives
            // 0 pounds.
            ShopUnit(
                points = balance,
                pounds = ((if (pointsPerPound > 0) {
                    balance.toDouble() / pointsPerPound
                } else 0.0).toLong())
            )
        }
    )

internal fun User.toVipInfo(
    vipThresholdPounds: Long,
    vipLeftToSpendThresholdPounds: Long,
    vipRemainThresholdPounds: Long,
    tierType: TierType,
    pointsPerPound: Double
): LoyaltyInfo {
    val spent = vipProgramInformation?.totalSpentPoints?.toLong() ?: 0L
    val vipThresholdPoints = vipProgramInformation?.tierThreshold?.toLong() ?: 0L
    // Pounds are rounded here rather than truncated as on the card: at 10 points per pound, 1005
    // spent points gives 101 pounds.
    val currentPoints = ShopUnit(
        points = spent,
        pounds = (spent / pointsPerPound).roundToLong()
    )
    val vipThreshold = ShopUnit(
        points = vipThresholdPoints,
        pounds = (vipThresholdPoints / pointsPerPound).roundToLong()
    )
    // Config thresholds are in pounds and are converted to points, so 300 pounds at 10 points per
    // pound is 3000 points.
    val vipThresholdWhenVipPounds = ShopUnit(
        points = (vipThresholdPounds * pointsPerPound).roundToLong(),
        pounds = vipThresholdPounds
    )
    val vipRemainThreshold = ShopUnit(
        points = (vipRemainThresholdPounds * pointsPerPound).roundToLong(),
        pounds = vipRemainThresholdPounds
    )
    val vipLeftToSpendThreshold = ShopUnit(
        points = (vipLeftToSpendThresholdPounds * pointsPerPound).roundToLong(),
        pounds = vipLeftToSpendThresholdPounds
    )
    // Share of the config VIP threshold reached, capped at 1: 1500 of 3000 points gives 0.5, and
    // 4000 gives 1.0.
    val progress =
        min(currentPoints.points.toFloat() / vipThresholdWhenVipPounds.points.toFloat(), 1.0f)
    // Remain progress is computed only for VIP members; every other tier reports 0.
    val vipProgress = if (tierType == TierType.VIP)
        min(currentPoints.points.toFloat() / vipRemainThreshold.points.toFloat(), 1.0f)
    else 0.0f
    // nextReward carries the tier threshold from the user's own data, while vipThreshold carries
    // the threshold from config.
    return LoyaltyInfo(
        current = currentPoints,
        nextReward = vipThreshold,
        vipThreshold = vipThresholdWhenVipPounds,
        vipLeftToSpendThreshold = vipLeftToSpendThreshold,
        vipRemainThreshold = vipRemainThreshold,
        vipProgress = progress,
        vipRemainProgress = vipProgress
    )
}
