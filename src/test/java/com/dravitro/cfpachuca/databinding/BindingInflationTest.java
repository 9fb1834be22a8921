/*
 * Finds every generated binding class by listing the directory that holds ActivityMainBinding's
 * class file, sorted so that failures come in a stable order. Each class's static
 * inflate(LayoutInflater, ViewGroup, boolean) is called reflectively, with a FrameLayout parent
 * and without attaching. Failures are gathered rather than thrown, so one run reports every broken
 * layout at once, and a floor on the inflated count guards against finding too few classes.
 */
package com.dravitro.cfpachuca.databinding;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.dravitro.cfpachuca.R;
import com.facebook.FacebookSdk;
import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Inflates every view-binding class from its layout: a layout that lacks a view its binding
 * requires, or holds one of another type, fails here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingInflationTest {

    @Test
    public void everyBindingInflatesFromItsLayout() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Facebook and Fresco are initialised first, for layouts that contain those libraries'
        // views.
        FacebookSdk.sdkInitialize(app);
        Fresco.initialize(app);
        // A FragmentActivity, for the layouts that hold a FragmentContainerView
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        // The theme is set before create, so the inflated views resolve the app's style
        // attributes.
        controller.get().setTheme(R.style.AppTheme);
        FragmentActivity context = controller.create().get();
        LayoutInflater inflater = context.getLayoutInflater();
        // Lists every sibling file of the binding classes, including nested classes; only names
        // ending in Binding.class pass the filter below.
        String[] names = new File(ActivityMainBinding.class.getResource("ActivityMainBinding.class").toURI())
                .getParentFile().list();
        Arrays.sort(names);
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (String name : names) {
            // activity_main holds the app's navigation host, which starts the home screen: it is
            // inflated by MainActivity in the start tests (SplashActivityTest, LoginActivityTest)
            if (!name.endsWith("Binding.class") || name.equals("ActivityMainBinding.class")) {
                continue;
            }
            // The class name is rebuilt from this test's package, which is the bindings' package.
            Class<?> type = Class.forName(getClass().getPackage().getName() + "." + name.replace(".class", ""));
            try {
                ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class, ViewGroup.class,
                        boolean.class).invoke(null, inflater, new FrameLayout(context), false);
                if (binding.getRoot() == null) {
                    failures.add(type.getSimpleName() + ": no root");
                }
                inflated++;
            } catch (InvocationTargetException e) {
                // The reflective wrapper is walked down to its innermost cause, so the report
                // shows the root error rather than the inflate wrapper.
                Throwable cause = e.getCause();
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failures.add(type.getSimpleName() + ": " + cause);
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
        // A floor on the count, so that a directory with few or no bindings cannot pass with an
        // empty failure list.
        assertTrue("bindings found: " + inflated, inflated >= 249);
    }
}
