/*
 * Checks under Robolectric that the generated resource ids match the resources the runtime serves.
 * It covers the manifest's application entry, a round trip of every id in both R classes, and
 * reading the ad attributes through their styleable. All tests share one application taken from
 * the runtime environment.
 */
package com.cyvonix.toytrain;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
	Application app = RuntimeEnvironment.getApplication();

	@Test public void appLoadsFromManifest() throws Exception {
		ApplicationInfo ai = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
		assertEquals(R.string.app_name, ai.labelRes);
		assertEquals(R.drawable.app_icon, ai.icon);
		assertEquals(R.drawable.app_banner, ai.banner);
		assertEquals(R.style.UnityThemeSelector, ai.theme);
		// The meta-data value must equal the integer resource, so the manifest has to refer to
		// that resource.
		assertEquals(app.getResources().getInteger(R.integer.google_play_services_version), ai.metaData.getInt("com.google.android.gms.version"));
	}

	@Test public void everyIdResolvesToItsResource() throws Exception {
		for (Class<?> r : new Class<?>[] { R.class, com.cyvonix.toytrain.resources.R.class })
			for (Class<?> type : r.getDeclaredClasses())
				if (!type.getSimpleName().equals("styleable"))
					for (Field f : type.getFields()) {
						assertEquals(type.getSimpleName(), app.getResources().getResourceTypeName(f.getInt(null)));
						// Resource names may contain dots, which become underscores in R field
						// names.
						assertEquals(f.getName(), app.getResources().getResourceEntryName(f.getInt(null)).replace('.', '_'));
					}
	}

	@Test public void adAttributesReadThroughStyleable() {
		TypedArray a = app.obtainStyledAttributes(Robolectric.buildAttributeSet().addAttribute(R.attr.adSize, "BANNER")
				.addAttribute(R.attr.adSizes, "FULL_BANNER").addAttribute(R.attr.adUnitId, "unit").build(), R.styleable.AdsAttrs);
		// Each index picks its attribute's slot within the AdsAttrs array.
		assertEquals("BANNER", a.getString(R.styleable.AdsAttrs_adSize));
		assertEquals("FULL_BANNER", a.getString(R.styleable.AdsAttrs_adSizes));
		assertEquals("unit", a.getString(R.styleable.AdsAttrs_adUnitId));
	}
}
