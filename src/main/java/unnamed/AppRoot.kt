/*
 * Sets up the Compose root of the app. The theme follows the stored theme mode, and a NavHost maps
 * route strings to screens. Screens never hold the controller; they get callbacks that navigate or
 * pop back. hiltViewModel builds view models scoped to the current back-stack entry through
 * InjectingViewModelFactory, which wraps that entry's default factory.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument

/** The app's root: its theme, from the theme mode chosen in the settings, around the navigation. */
@Composable
fun AppRoot(prefs: PrefsStore) {
    // collectAsState recomposes AppRoot whenever themeModeFlow emits, so changing the mode
    // re-themes the whole tree. The cast requires the flow to carry ThemeMode values.
    val mode = prefs.themeModeFlow.collectAsState().value as ThemeMode
    HestiaTheme(mode) { AppNavigation() }
}

/**
 * The screens: the device list (start), adding a device, editing one (deviceId, scrollToFirmware),
 * a device's detail screen and the settings. Each screen gets its view model from hiltViewModel.
 */
@Composable
fun AppNavigation() {
    // rememberNavController keeps one controller across recompositions, so the back stack survives
    // them.
    val nav = rememberNavController()
    NavHost(nav, startDestination = "devices") {
        composable("devices") {
            // Opening a device navigates to device/{id}. Editing builds the full edit route: id 7
            // with toFirmware true gives edit_device/7?scrollToFirmware=true.
            DevicesScreen(
                onAdd = { nav.navigate("add_device") },
                onOpenDevice = { id: Long -> nav.navigate("device/$id") },
                onEditDevice = { id: Long, toFirmware: Boolean -> nav.navigate("edit_device/$id?scrollToFirmware=$toFirmware") },
                onOpenSettings = { nav.navigate("settings") },
            )
        }
        composable("add_device") { AddDeviceScreen(onBack = { nav.popBackStack() }) }
        // Adding and editing share AddDeviceScreen. In the edit route, deviceId is a Long path
        // argument and scrollToFirmware is an optional query argument that falls back to false.
        composable(
            "edit_device/{deviceId}?scrollToFirmware={scrollToFirmware}",
            listOf(
                navArgument("deviceId") { type = NavType.LongType },
                navArgument("scrollToFirmware") { type = NavType.BoolType; defaultValue = false },
            ),
        ) { AddDeviceScreen(onBack = { nav.popBackStack() }) }
        composable("device/{deviceId}", listOf(navArgument("deviceId") { type = NavType.LongType })) {
            // The detail route parses deviceId as a Long, and the screen is handed only a back
            // action.
            PlanningScreenKt.PresetTimerScreen(NoArgAction { nav.popBackStack() }, null, Composer.wrap(currentComposer), 0)
        }
        composable("settings") {
            // The settings link builds edit_device/{id} with no query part, so scrollToFirmware
            // takes its default of false.
            SettingsScreen(onBack = { nav.popBackStack() }, onEditDevice = { id: Long -> nav.navigate("edit_device/$id") })
        }
    }
}

/** The view model of class VM for the current view-model store owner (a navigation entry), made by the app's factory. */
@Composable
inline fun <reified VM : ViewModel> hiltViewModel(): VM {
    // checkNotNull fails at once when no ViewModelStoreOwner is in scope, such as outside a
    // navigation entry or activity.
    val owner = checkNotNull(LocalViewModelStoreOwner.current)
    // The cast requires the owner to supply a default factory. viewModel returns the instance
    // already stored in that owner for VM, so each route keeps its own view model across
    // recompositions.
    return viewModel(owner, factory = InjectingViewModelFactory.of(LocalContext.current, (owner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory))
}
