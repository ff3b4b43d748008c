/*
 * Runs under Robolectric against the application's own PackageManager: it reads the requested
 * permission list once, then looks up each permission name and checks who declares it and how it
 * is protected.
 */
package com.example.sampleapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J2: the C2D_MESSAGE name of every plug-in is the app's own signature permission, and the app asks for it. */
@RunWith(RobolectricTestRunner.class)
public class PermissionTest {

    @Test
    public void c2dMessageIsDeclaredAndRequested() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PackageManager packageManager = context.getPackageManager();
        // requestedPermissions is only filled when GET_PERMISSIONS is passed, and it is turned
        // into a List so contains() can be used below.
        List<String> requested = Arrays.asList(packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        for (String name : new String[] {
                com.quavoro.googleplay.Manifest.permission.C2D_MESSAGE,
                com.quavoro.mnp.Manifest.permission.C2D_MESSAGE,
                com.quavoro.social.Manifest.permission.C2D_MESSAGE}) {
            // getPermissionInfo throws NameNotFoundException when no package declares the name,
            // and the throws clause lets that fail the test.
            PermissionInfo info = packageManager.getPermissionInfo(name, 0);
            // A matching packageName shows the app itself declares the permission, not another
            // package.
            assertEquals(context.getPackageName(), info.packageName);
            assertEquals(PermissionInfo.PROTECTION_SIGNATURE, info.getProtection());
            // The name is the failure message, so a failure shows which permission is not
            // requested.
            assertTrue(name, requested.contains(name));
        }
    }
}
