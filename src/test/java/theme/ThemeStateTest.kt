package theme

import android.app.Application
import app.stub.PlaceholderViewModel
import app.util.AppUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The app-wide theme that the night mode setting switches: a manual choice reaches every view
 * model's theme and picks the night colours; with auto night mode on, the system's dark mode
 * decides.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "night")
class ThemeStateTest {

    @Test
    fun manualChoiceAndAutoNightMode() {
        AppUtils.appContext = RuntimeEnvironment.getApplication()
        val viewModel = PlaceholderViewModel()
        val seen = mutableListOf<ThemeColors>()
        ThemeState.observeForever { seen += it }

        ThemeState.setAutoNightMode(false)
        ThemeState.setThemeMode(ThemeColors.Day)
        assertFalse(ThemeState.isNightMode())
        assertEquals(0xFF181818.toInt(), viewModel.themeColors.value!!.pickColor("#FF181818", "#FFE0E0E0"))

        ThemeState.setThemeMode(ThemeColors.Night)
        assertEquals(ThemeColors.Night, viewModel.theme.value)
        assertEquals(ThemeColors.Night, seen.last())
        assertEquals(0xFFE0E0E0.toInt(), viewModel.themeColors.value!!.pickColor("FF181818", "FFE0E0E0"))

        // Auto mode follows the system, which is in dark mode here.
        ThemeState.setThemeMode(ThemeColors.Day)
        ThemeState.setAutoNightMode(true)
        assertTrue(ThemeState.isAutoNightMode())
        assertTrue(ThemeState.isNightMode())
        ThemeState.setAutoNightMode(false)
        assertFalse(ThemeState.isNightMode())
    }
}
