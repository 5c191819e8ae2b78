/*
 * Builds product widgets from a CMS page whose id comes from config, and only does so when GDPR
 * consent is true. Carousel components supply product codes directly. Paragraph components whose
 * name matches a configured regex yield a campaign id, which is used to fetch smart
 * recommendations. Each code list is resolved through the product controller, filtered to
 * app-allowed products and wrapped in a WidgetModel. The callback receives the collected widgets
 * on the main dispatcher.
 */
package telrirel.com.beautycard.app.insider

import android.util.Log
import com.gartetra.asw.consumer2.network.model.product.Product
import com.gartetra.asw.consumer2.network.network.controller.PageController
import com.gartetra.asw.consumer2.network.network.controller.ProductController
import com.gartetra.asw.consumer2.network.services.FieldsRequested
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import telrirel.com.beautycard.app.SDConfigKey
import telrirel.com.beautycard.config.ConfigReader
import telrirel.com.beautycard.manager.ext.getPageController
import telrirel.com.beautycard.manager.ext.getProductController
import telrirel.com.beautycard.manager.model.CMSParagraphComponent
import telrirel.com.beautycard.manager.model.ProductCarouselComponent
import telrirel.com.beautycard.utils.TextFormatUtils

class InsiderManager {

    public fun loadInterstitialWidgets(scope: CoroutineScope, onCompletion: (List<WidgetModel>) -> Unit) {
        getPageWidget(scope = scope, key = SDConfigKey.InsiderInterstitialHybrisPage, onCompletion = onCompletion)
    }

    public fun loadPdpWidgets(scope: CoroutineScope, product: Product, onCompletion: (List<WidgetModel>) -> Unit) {
        getPageWidget(scope = scope, product = product, key = SDConfigKey.InsiderPDPHybrisPage, onCompletion = onCompletion)
    }

    /**
     * A null or false consent skips all network work and delivers an empty list on the main
     * dispatcher.
     */
    public fun getPageWidget(scope: CoroutineScope, product: Product? = null, key: SDConfigKey, onCompletion: (List<WidgetModel>) -> Unit) {
        if (InsiderManager2.gdprConsent == true) {
            val pageId = ConfigReader.getStringConfig(key)
            Log.d("InsiderManager", "Calling getPDPListWidget pageId $pageId")

            // Page and product calls run on the default dispatcher. The callback is posted back to
            // main through a separate launch on the same scope, so it runs only while that scope
            // is still active.
            scope.launch(Dispatchers.Default) {
                val pageController: PageController = getPageController()

                val onCallMade = pageController.getPage(pageId)
                val response = onCallMade.body

                // Flattens slots into components. If the response or any nested layer is null,
                // products is null and the callback gets an empty list.
                val products = response?.contentSlots?.contentSlot?.mapNotNull { it.components }?.mapNotNull { it.component }?.flatten()

                val allWidgetModels = mutableListOf<WidgetModel>()

                val idRegex = Regex(ConfigReader.getStringConfig(SDConfigKey.CMSComponentInsiderCampaignIdRegex))
                products?.forEach { component ->
                    Log.d("InsiderManager", "Component ${component?.name ?: ""}")
                    if (component is ProductCarouselComponent) {
                        // Codes are separated by single spaces, so "A1 B2" gives ["A1", "B2"].
                        val productCodesList = component.productCodes?.split(" ")
                        productCodesList?.let {
                            getProductListAndAdd(allWidgetModels, component.uid, component.title, it)
                        }

                    } else if (component is CMSParagraphComponent) {
                        // The configured regex needs a first capture group that holds digits,
                        // because group 1 is parsed with toInt.
                        val campaignId = idRegex.find(TextFormatUtils.toStringOrEmpty(component.name))

                        if (campaignId != null) {
                            val id = campaignId.groupValues[1].toInt()

                            // The interstitial page passes no product, so recommendations are
                            // requested with a null Insider product.
                            val insiderProduct = product?.toInsiderProduct()
                            val recommendations = InsiderManager2.fetchSmartRecommendations(insiderProduct, id).second


                            getProductListAndAdd(allWidgetModels, component.uid, component.plainText, recommendations.toList())
                        }
                    }
                }

                scope.launch(Dispatchers.Main) {
                    val models = allWidgetModels
                    onCompletion.invoke(models)
                }

            }
        } else {
            scope.launch(Dispatchers.Main) {
                onCompletion.invoke(emptyList())
            }
        }
    }

    /**
     * Calls run one after another, so widgets keep component order. A widget is added only if at
     * least one returned product has allowedOnMobileApp true; products where it is null or false
     * are dropped.
     */
    private suspend fun getProductListAndAdd(allWidgetModels: MutableList<WidgetModel>, uid: String?, title: String?, productCodes: List<String>) {
        val productController: ProductController = getProductController()
        val onCallMade = productController.getProductsDetail(productCodes, FieldsRequested.FULL)
        val productList = onCallMade.body?.values?.toList()?.filter { it.allowedOnMobileApp == true }
        if (!productList.isNullOrEmpty()) {
            val models = WidgetModel(id = uid, title = title, products = productList, isFromHybris = true)
            allWidgetModels.add(models)
            Log.d("InsiderManager", "Added products $productCodes")
        }
    }

    companion object {
        /**
         * An eagerly created shared instance is returned by getInstance.
         */
        private val instance = InsiderManager()

        fun getInstance() = instance
    }
}
