/*
 * Loads consent templates and their groups, caches forms by name, and sends consent updates, all
 * from coroutines launched on the caller's scope. Network work runs on Dispatchers.IO, and each
 * callback is switched back to Dispatchers.Main before it is invoked. Fetched consent data is kept
 * in consentTemplates and published through consentGroups. A successful update triggers a fresh
 * template load, so observers of consentGroups see the new grouping. One shared instance is
 * reached through getSharedInstance.
 */
package telrirel.com.beautycard.manager

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.gartetra.asw.consumer2.forms.models.Form
import com.gartetra.asw.consumer2.network.model.consent.ConsentGrouped
import com.gartetra.asw.consumer2.network.model.consent.ConsentTemplate
import com.gartetra.asw.consumer2.network.model.consent.ConsentTemplatesWrapper
import com.gartetra.asw.consumer2.network.network.ApiResponse
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response
import telrirel.com.beautycard.manager.ext.getApiServices
import telrirel.com.beautycard.manager.ext.getFormController
import telrirel.com.beautycard.manager.ext.getGenericSDApp

class AppFormManager()
{
    /**
     * Keyed by form name; entries are only added, so a form stays cached for the life of the
     * instance.
     */
    private val formCache = ConcurrentHashMap<String, Form>()

    /**
     * Stays null until a load gets both successful responses and both bodies are non-null.
     */
    var consentTemplates: List<ConsentTemplate>? = null
    var consentGroups = MutableLiveData<List<ConsentGrouped>>()

    fun getConsentTemplates(lifecycleScope:CoroutineScope, onComplete: ((ApiResponse<*, *>)->Unit)? = null)
    {
       lifecycleScope.launch (Dispatchers.IO) {
           // Both requests start before either is awaited, so they run at the same time on IO.
           val asyncConsentTemplateResponse = async {
               getApiServices().createConsentController().getConsentTemplates()
           }
           val asyncTemplateGroupList = async {
               getApiServices().createConsentController().getConsentTemplateGroups()
           }

           val groupListResponse = asyncTemplateGroupList.await()
           val consentTemplateResponse = asyncConsentTemplateResponse.await()

           // Report the group list response only when it failed, otherwise the template response
           var result = if(groupListResponse.isSuccessful)
           {
               if(consentTemplateResponse.isSuccessful)
               {
                   val wrapper = consentTemplateResponse.body
                   val groupList = groupListResponse.body
                   val content = wrapper?.consentTemplates
                   // If either body is null, the callback still gets the successful template
                   // response, but the stored templates and groups keep their previous values.
                   if(groupList != null && content != null)
                   {
                       val groupedConsents =  getApiServices().createConsentController().groupConsents(groupList, content)
                       consentTemplates = content
                       // postValue is used because this code runs on an IO thread, not the main
                       // thread.
                       consentGroups.postValue(groupedConsents)
                   }
                   consentTemplateResponse
               }
               else
               {
                   consentTemplateResponse
               }
           }
           else
           {
               groupListResponse
           }

           withContext(Dispatchers.Main)
           {
               onComplete?.invoke(result)
           }
       }
    }

    // Returns whether the form was already cached
    fun getForm(lifecycleScope: CoroutineScope, formName:String,
                 onCompleted:(Form)->Unit): Boolean
    {
        Log.d("GetForm", "GetForm -- Retrieving " + formName)

        // The check happens before launching, so the returned flag reflects the cache at call time
        // even though the callback runs later.
        val cached = formCache.containsKey(formName)

        lifecycleScope.launch (Dispatchers.IO) {
            if(cached)
            {
                formCache.get(formName)?.let {

                    withContext(Dispatchers.Main)
                    {
                        onCompleted(it)
                    }
                }
            }
            else
            {
                getFormController().getFormById(formName)
                // The form is read from the app's formManager after getFormById returns; if that
                // yields null, it is not cached and onCompleted is never called.
                getGenericSDApp().formManager.getForm(formName)?.let {

                    // Two calls for the same uncached name both fetch, and the later put replaces
                    // the earlier entry.
                    formCache.put(formName, it)

                    withContext(Dispatchers.Main)
                    {
                        onCompleted(it)
                    }
                }
            }
        }
        return cached
    }

    fun updateConsentTemplate(lifecycleScope: CoroutineScope, consentToUpdate: ConsentTemplatesWrapper,
                            onComplete: ((ApiResponse<ConsentTemplatesWrapper, Response<ConsentTemplatesWrapper>>)->Unit)?)
    {
        lifecycleScope.launch(Dispatchers.IO)
        {
            val response = getApiServices().createConsentController().updateCustomerConsents(wrapper = consentToUpdate)
            if(response.isSuccessful)
            {
                // The refresh runs as its own coroutine with no callback, so onComplete below can
                // fire before the new templates arrive.
                getConsentTemplates(lifecycleScope)
            }
            withContext(Dispatchers.Main)
            {
                onComplete?.invoke(response)
            }
        }
    }

    companion object
    {
        // Created when the companion is first accessed and returned by every getSharedInstance
        // call.
        private val INSTANCE = AppFormManager()

        fun getSharedInstance(): AppFormManager {
            return INSTANCE
        }
    }
}
