package telrirel.com.beautycard.app

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import telrirel.com.beautycard.AppStart
import telrirel.com.beautycard.main.MainActivity
import telrirel.com.beautycard.manager.AppManager

@RunWith(AppStart.Runner::class)
class ScratchSysJobTest {
    companion object {
        @BeforeClass @JvmStatic fun s() = AppStart.server()
    }
    @After fun stop() { stopKoin() }

    @Test fun configs() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        AppStart.app()
        val ok = AppStart.idleUntil { AppManager.getInstance().configurations.value != null }
        println("SCRATCH configs=" + AppManager.getInstance().configurations.value)
        assertTrue(ok)
    }
}
