/*
 * Drives the flashlight screen of the More tab on a Robolectric device and checks the torch and
 * the colour screen through shadows. The first test gives the device a flash feature and a camera
 * with id "0". It then follows the permission request, the torch toggling and the switch to the
 * flashing screen. The second test leaves the flash out and reads the notification shown instead.
 * Both open the screen with openMenuCell and read its views through the binding of the shown
 * fragment.
 */
package com.dravitro.cfpachuca.fragments.flashlight;

import static com.dravitro.cfpachuca.fragments.GameScreens.binding;
import static com.dravitro.cfpachuca.AppHost.pass;
import static com.dravitro.cfpachuca.fragments.PlaceScreens.openMenuCell;
import static com.dravitro.cfpachuca.AppHost.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraManager;
import android.view.View;

import com.dravitro.cfpachuca.AppHost;
import com.dravitro.cfpachuca.AppTest;
import com.dravitro.cfpachuca.fragments.GameScreens;
import com.dravitro.cfpachuca.activities.MainActivity;
import com.dravitro.cfpachuca.databinding.FragmentFlashLightBinding;
import com.dravitro.cfpachuca.databinding.FragmentTurnLightsOnBinding;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import java.util.List;

/** The flashlight of the More tab: the phone's torch, or the flashing blue and white screen. */
// a tall screen: the generated layouts stack every view of a screen one below the other
@Config(qualifiers = "w360dp-h1600dp")
public class FlashLightTest extends AppTest {

    @Test
    public void torchGoesOnAndOffOnceTheCameraIsAllowedAndTheColourScreenFlashes() throws Exception {
        // the device: a camera with a flash
        Application app = RuntimeEnvironment.getApplication();
        // Declares the flash feature; the second test, which leaves it out, gets the not-available
        // message instead.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        CameraManager cameras = app.getSystemService(CameraManager.class);
        // Registers camera "0" with default characteristics, so the torch mode of that id can be
        // read back from the shadow CameraManager.
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        MainActivity main = startAsUser("ana@example.com", "Ana");
        openMenuCell(main, "343");
        FragmentFlashLightBinding screen = binding(shown(main.getSupportFragmentManager(), FlashLightFragment.class));
        assertEquals(term("flash_title"), screen.tvChooseYourLight.getText().toString());

        // The camera permission is not granted yet, so the first tap only asks for it and the
        // torch stays untouched.
        AppHost.tap(screen.btnTurnOnFlashlight);
        assertEquals(Manifest.permission.CAMERA, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // the user allows the camera and taps again
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        AppHost.tap(screen.btnTurnOnFlashlight);
        // With the permission granted, each tap toggles the torch of camera "0": on here, off at
        // the next tap.
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        AppHost.tap(screen.btnTurnOnFlashlight);
        assertFalse(shadowOf(cameras).getTorchMode("0"));

        // the colour screen turns the torch off and flashes blue and white every 2 s
        AppHost.tap(screen.btnTurnOnFlashlight);
        AppHost.tap(screen.btnChangeLight);
        assertFalse(shadowOf(cameras).getTorchMode("0"));
        FragmentTurnLightsOnBinding colours = binding(shown(main.getSupportFragmentManager(), TurnLightsOnFragment.class));
        assertEquals(View.VISIBLE, colours.ivBlueBg.getVisibility());
        // The waits pin the timing: at 4.1 s white is shown and blue hidden, and 2 s later blue is
        // back; changing the flashing period or its start means moving these waits.
        pass(4100);
        assertEquals(View.VISIBLE, colours.ivWhiteBg.getVisibility());
        assertEquals(View.INVISIBLE, colours.ivBlueBg.getVisibility());
        // the white fills the screen
        assertEquals(colours.getRoot().getRootView().getHeight(), colours.ivWhiteBg.getHeight());
        pass(2000);
        assertEquals(View.VISIBLE, colours.ivBlueBg.getVisibility());
    }

    @Test
    public void aPhoneWithoutFlashSaysSo() throws Exception {
        MainActivity main = startAsUser("ana@example.com", "Ana");
        openMenuCell(main, "343");
        FragmentFlashLightBinding screen = binding(shown(main.getSupportFragmentManager(), FlashLightFragment.class));
        // The list is collected from before the tap, so the assertion below checks every message
        // the tap caused.
        List<String> messages = messages(screen.rlNotification);
        AppHost.tap(screen.btnTurnOnFlashlight);
        // The condition never holds, so this only lets 200 ms of app time run for the message to
        // appear.
        AppHost.runUntil(() -> false, 200);
        assertEquals(List.of(term("flash_not_available")), messages);
    }
}
