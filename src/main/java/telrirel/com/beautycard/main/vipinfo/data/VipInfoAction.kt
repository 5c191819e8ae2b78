/*
 * Actions that VipInfoViewModel accepts; Load is the only one.
 */
package telrirel.com.beautycard.main.vipinfo.data

sealed class VipInfoAction {
    object Load : VipInfoAction()
}
