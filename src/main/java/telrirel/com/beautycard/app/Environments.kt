/*
 * Lists environments; the one entry carries a British English locale, id 1.
 */
package telrirel.com.beautycard.app

import com.gartetra.asw.consumer2.lang.locale.SupportedLocale

enum class Environments(val value: SupportedLocale) {
    EnglishUk(value = SupportedLocale("EnglishUk", "en", "GB", "en_GB", id = 1));
}
