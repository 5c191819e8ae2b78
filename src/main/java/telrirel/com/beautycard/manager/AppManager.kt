/*
 * Holds app-wide data in one shared instance, exposing configuration groups and the shop
 * navigation catalog through LiveData that observers read. initialize starts the navigation fetch,
 * the Gandalf home page load and the configuration fetch. Network calls run on the IO dispatcher
 * inside one supervisor scope. fetchNavigation first marks the navigation container as loading, so
 * later calls are ignored while that flag is set.
 */
package telrirel.com.beautycard.manager

import androidx.lifecycle.MutableLiveData
import com.gartetra.asw.consumer2.network.model.Configuration
import com.gartetra.asw.consumer2.network.model.navigation.NavigationTab
import com.gartetra.asw.consumer2.network.model.page.Component
import com.gartetra.asw.consumer2.network.network.PolymorphicFactory
import com.gartetra.gandalf.GandalfManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import telrirel.com.beautycard.app.SDConfigKey
import telrirel.com.beautycard.config.ConfigReader
import telrirel.com.beautycard.manager.ext.apiServices
import telrirel.com.beautycard.manager.ext.componentController
import telrirel.com.beautycard.manager.model.BannerComponent
import telrirel.com.beautycard.manager.model.CMSParagraphComponent
import telrirel.com.beautycard.manager.model.ImageCarouselComponent
import telrirel.com.beautycard.manager.model.ProductCarouselComponent
import telrirel.com.beautycard.manager.model.ResponseContainer

class AppManager {

    /**
     * The SupervisorJob keeps a failing child from cancelling the scope or its sibling fetches;
     * Main is only the default, and each launch overrides it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    val configurations : MutableLiveData<List<Configuration>> = MutableLiveData()
    /**
     * Chooses the Component subclass from the JSON "typeCode" value, so a payload with typeCode
     * "PromoResponsiveBannerComponent" is built as a BannerComponent.
     */
    val componentRegistry: PolymorphicFactory<Component> = PolymorphicFactory.create(Component::class.java, "typeCode", true)
        .withSubtype(CMSParagraphComponent::class.java, "CMSParagraphComponent")
        .withSubtype(ImageCarouselComponent::class.java, "ImageCarouselComponent")
        .withSubtype(BannerComponent::class.java, "PromoResponsiveBannerComponent")
        .withSubtype(ProductCarouselComponent::class.java, "ProductCarouselComponent")

    //The shopping tab contents
    val navigationObject : MutableLiveData<ResponseContainer<List<NavigationTab>>> by lazy { MutableLiveData() }

    /**
     * Fetches the configurations from the API and posts them to [configurations].
     */
    fun fetchConfigurations() {
        scope.launch(Dispatchers.IO) {
            val response = componentController.getConfigurationGroup()
            // A null body posts nothing, so observers keep whatever list they last received.
            response.body?.let {
                configurations.postValue(it)
            }
        }
    }

    var initialized = false

    /**
     * Set when a store-finder link switches to the More tab; the More tab clears it and opens Stores.
     */
    var isWelcomePending = false

    /**
     * Fetches the navigation object from the API and stores it.
     */
    fun fetchNavigation(){
        // A null value, meaning no fetch has happened yet, counts as not loading.
        val loading = navigationObject.value?.isLoading
        if(loading != true){
            val url = ConfigReader.getStringConfig(SDConfigKey.ShopNavigationUrl)
            // Assigning value directly, unlike postValue, must happen on the main thread, which is
            // why both assignments run in Main contexts.
            scope.launch(Dispatchers.Main) {
                navigationObject.value = ResponseContainer.get(null, true)
            }
            scope.launch(Dispatchers.IO){
                val response = apiServices.createGenericController().getNavigationCatalog(url)
                withContext(Dispatchers.Main){
                    navigationObject.value = ResponseContainer.get(response)
                }
            }
        }
    }

    // Fetches the navigation, loads the Gandalf home page and fetches the configurations.
    fun initialize(){
        fetchNavigation()
        GandalfManager.getInstance().loadHomePage()
        fetchConfigurations()
    }


    companion object {
        /**
         * Created once when the companion initializes, so every getInstance call returns this same
         * object.
         */
        private val INSTANCE = AppManager()

        fun getInstance(): AppManager {
            return INSTANCE
        }
    }
}
