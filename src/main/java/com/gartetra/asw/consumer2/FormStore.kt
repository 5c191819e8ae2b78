/*
 * Keeps an in-memory map of parsed forms keyed by file name. The constructor fills it first from
 * bundled assets and then from files listed through CredentialStore, so a stored file replaces an
 * asset with the same name. saveForm parses a form into the map and then writes the raw JSON
 * through CredentialStore, so later instances load it as a stored file.
 */
package com.gartetra.asw.consumer2

import android.content.Context
import com.google.gson.Gson
import com.gartetra.asw.consumer2.forms.models.Form
import com.gartetra.asw.consumer2.utils.CredentialStore
import java.io.File

class FormStore(private val context: Context, private val formFolder: String) {
    private val gson = Gson()
    private val forms = mutableMapOf<String, Form>()

    init {
        loadAssetForms()
        loadFileForms()
    }

    private fun loadAssetForms() {
        val assetFormFiles = context.assets.list(formFolder)

        assetFormFiles?.forEach { fileName ->
            try {
                // A file that fails to open or parse is skipped silently, so getForm returns null
                // for that id.
                val reader = context.assets.open("$formFolder${File.separator}$fileName")
                val form = reader.bufferedReader().use { it.readText() }
                forms[fileName] = gson.fromJson(form, Form::class.java)
            } catch (e: Exception) {
                // skip files that cannot be read or parsed
            }
        }
    }

    private fun loadFileForms() {
        val formFiles = CredentialStore.listFilesIn(context, formFolder)
        formFiles?.forEach { file ->
            try {
                val form = file.bufferedReader().use { it.readText() }
                forms[file.name] = gson.fromJson(form, Form::class.java)
            } catch (e: Exception) {
                // skip files that cannot be read or parsed
            }
        }
    }

    fun getForm(formId: String): Form? {
        return forms[formId]
    }

    fun saveForm(formId: String, form: String) {
        // Parsing runs before the save, so malformed JSON makes Gson throw and nothing is written.
        forms[formId] = gson.fromJson(form, Form::class.java)
        CredentialStore.saveFile(context, "$formFolder/$formId", form)
    }
}
