/*
 * Hosts the maintenance layout as an activity with no logic of its own.
 */
package telrirel.com.beautycard.app.maintenance

import androidx.appcompat.app.AppCompatActivity
import telrirel.com.resources.LayoutIds

class MaintenancePageActivity : AppCompatActivity(LayoutIds.activity_maintenance) { }
