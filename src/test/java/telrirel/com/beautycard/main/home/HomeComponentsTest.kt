/*
 * Tests the pure sizing and label helpers of the home components. No app or Android runtime is
 * started. A small home-page JSON with one blocks grid is parsed, and its slots' weights and the
 * grid height are checked. Store distances are built from plain Gson.
 */
package telrirel.com.beautycard.main.home

import androidx.compose.ui.unit.dp
import com.gartetra.asw.consumer2.network.model.store.StoreStock
import com.gartetra.aswgandalf.model.GandalfBannerBlockSlotComponent
import com.gartetra.aswgandalf.model.GandalfBlocksGridComponent
import com.gartetra.aswgandalf.model.GandalfResponse
import com.gartetra.aswgandalf.repository.GandalfGsonFactory
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import telrirel.com.beautycard.main.home.component.formatDistance
import telrirel.com.beautycard.main.home.component.gridHeight
import telrirel.com.beautycard.main.home.component.slotWeight

/** The home screen's component sizes and labels, taken from the home-page content. */
class HomeComponentsTest {

    /**
     * The slot lengths cover each combination, and slot "d" has no lengths at all, to check the
     * default.
     */
    private val json = """
        {"uid": "home", "contentSlots": {"contentSlot": [{"components": {"component": [
          {"typeCode": "BlocksGridComponent", "uid": "grid", "title": "Shop", "gandalfGridLayoutsComponents": [
            {"typeCode": "GridLayoutComponent", "uid": "layout", "gandalfBlockSlotsComponents": [
              {"typeCode": "BannerBlockSlotComponent", "uid": "a", "horizontalLength": "SHORT", "verticalLength": "LONG"},
              {"typeCode": "BannerBlockSlotComponent", "uid": "b", "horizontalLength": "LONG", "verticalLength": "SHORT"},
              {"typeCode": "BannerBlockSlotComponent", "uid": "c", "horizontalLength": "LONG", "verticalLength": "LONG"},
              {"typeCode": "BannerBlockSlotComponent", "uid": "d"}
            ]}]}
        ]}}]}}
    """.trimIndent()

    @Test
    fun blocksGridSlotsTakeTheirAspectFromTheContentLengths() {
        // The JSON is parsed with the factory's Gson, so the components come back as the grid and
        // slot subtypes that the casts below expect.
        val grid = GandalfGsonFactory.createGson().fromJson(json, GandalfResponse::class.java)
            .components.single() as GandalfBlocksGridComponent
        val slots = grid.gandalfGridLayoutsComponents.first().gandalfBlockSlotsComponents
            .map { it as GandalfBannerBlockSlotComponent }
        // SHORT wide by LONG tall gives 0.5 and LONG by SHORT gives 2. Equal lengths, or none
        // given, give 1.
        assertEquals(listOf(0.5f, 2f, 1f, 1f), slots.map { slotWeight(it) })
        // Top categories: two tiles a row, 126.dp each.
        assertEquals(378.dp, gridHeight(5))
        // Four tiles fill exactly two rows: 2 × 126 = 252.
        assertEquals(252.dp, gridHeight(4))
    }

    @Test
    fun storeLocatorShowsTheDistanceInMetresUnderAKilometre() {
        val near = Gson().fromJson("""{"distanceKm":0.5}""", StoreStock::class.java)
        val far = Gson().fromJson("""{"distanceKm":2.5}""", StoreStock::class.java)
        // Under a kilometre the value is shown in metres with one decimal: 0.5 km becomes "500.0
        // m", after a " • " separator.
        assertEquals(" • 500.0 m", formatDistance(near))
        // From one kilometre up, the kilometre value is shown as it is: 2.5 km stays "2.5 km".
        assertEquals(" • 2.5 km", formatDistance(far))
    }
}
