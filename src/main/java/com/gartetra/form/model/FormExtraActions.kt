/*
 * Provides do-nothing defaults for optional form actions such as info and selector dialogs,
 * barcode scanning, date splitting and amount handling, so a subclass overrides only the lambdas
 * it needs.
 */
package com.gartetra.form.model

import com.gartetra.asw.consumer2.forms.models.Field
import com.gartetra.asw.consumer2.forms.ui.FormEditText
import com.gartetra.form.holder.BaseFieldContainer

abstract class FormExtraActions {
    /**
     * Each default ignores its arguments and returns Unit, so calling an action that was not
     * overridden has no effect.
     */
    open val openInfoDialog: ((title: String?, subTitle: String?, moreInfo: String?, isDeclaration: Boolean) -> Unit) =
        { _, _, _, _ -> Unit }

    open val openSelectorDialog: ((view: FormEditText, field: Field, fieldViewHolder: BaseFieldContainer<*>) -> Unit) =
        { _, _, _ -> Unit }

    open val openCustomSelectorDialog: ((fieldId: String, fieldViewHolder: BaseFieldContainer<*>) -> Unit) =
        { _, _ -> Unit }

    open val openBarCodeScanner: () -> Unit = {}

    open val splitDateAndTime: (timeInMillis: Long?) -> Unit = {}

    open val onAmountSelect: ((fieldId: String) -> Unit) = {}

    open val onAmountEdit: ((fieldId: String) -> Unit) = {}
}
