/*
 * Step positions as strings; the number sits in the suffix.
 */
package telrirel.com.beautycard.app.analytics.funnel

enum class StepsNumber(val value: String) {
    STEP_1("step_1"),
    STEP_2("step_2"),
    STEP_3("step_3"),
}
