/*
 * Verifies under Robolectric that resources packaged with the app resolve as the generated R
 * constants claim. It covers launcher label and icon, prompt strings, drawables and themes, and
 * runs a reflective sweep that maps every generated id back to its type and name.
 */
package com.eltebex.xzbd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppResourcesTest {
  /**
   * JUnit builds a new instance for each test method, so this field picks up the application
   * Robolectric set up for that test.
   */
  private final Application app = RuntimeEnvironment.getApplication();

  @Test
  public void launcherShowsTheAppsNameAndIcon() {
    ApplicationInfo info = app.getApplicationInfo();
    assertEquals(app.getString(R.string.app_name), info.loadLabel(app.getPackageManager()).toString());
    assertEquals(R.drawable.icon, info.icon);
  }

  @Test
  public void privacyPromptTextsResolve() {
    for (int id : new int[] {R.string.dcloud_privacy_prompt_title, R.string.dcloud_privacy_prompt_message,
        R.string.dcloud_privacy_prompt_accept_button_text, R.string.dcloud_privacy_prompt_refuse_button_text}) {
      assertFalse(app.getString(id).isEmpty());
    }
  }

  @Test
  public void pushIconsLoad() {
    assertNotNull(app.getDrawable(R.drawable.push));
    assertNotNull(app.getDrawable(R.drawable.push_small));
  }

  @Test
  public void themesApplyAndOnlyTheTranslucentOneIsTranslucent() {
    assertEquals(R.style.DCloudActivityTheme, app.getApplicationInfo().theme);
    assertFalse(windowIsTranslucent(R.style.DCloudActivityTheme));
    assertTrue(windowIsTranslucent(R.style.DCloudTranslucentTheme));
  }

  @Test
  public void everyRIdOutsideAgcIsItsOwnTypeAndName() throws Exception {
    Resources res = app.getResources();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getFields()) {
        // Fields named with the agc_ prefix are exempt. Every other id must map back to its nested
        // class as the type and its field name as the entry, so R.drawable.icon gives type
        // drawable and entry icon.
        if (field.getName().startsWith("agc_")) continue;
        int id = field.getInt(null);
        assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
        assertEquals(field.getName(), res.getResourceEntryName(id));
      }
    }
  }

  private boolean windowIsTranslucent(int style) {
    Resources.Theme theme = app.getResources().newTheme();
    theme.applyStyle(style, true);
    // The lookup follows the style's parent chain, and a theme that never sets the attribute falls
    // back to the false default below.
    TypedArray a = theme.obtainStyledAttributes(new int[] {android.R.attr.windowIsTranslucent});
    try {
      return a.getBoolean(0, false);
    } finally {
      // The finally block recycles the TypedArray even when the read throws.
      a.recycle();
    }
  }
}
