/*
 * Declares a final class with no members, so it carries no state.
 */
package telrirel.com.beautycard.main.checkout.payment;

public final class PaymentConstants {}
