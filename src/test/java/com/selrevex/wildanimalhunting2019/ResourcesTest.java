/*
 * Checks the generated resource tables and themes under Robolectric. One test walks every public
 * field of four R classes by reflection and matches each value against the resource's type and
 * entry name. Another reads the LoadingImageView attributes with and without values, and the last
 * applies two themes and checks the window traits they produce.
 */
package com.selrevex.wildanimalhunting2019;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.ContextThemeWrapper;
import android.view.Window;
import android.view.WindowManager;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void everyFieldOfTheFourRClassesResolvesToItsResource() throws Exception {
        Resources res = context.getResources();
        // The styleable index fields are positions in this array, so it must list the attributes
        // in the order the LoadingImageView array declares them.
        int[] attrs = {R.attr.imageAspectRatioAdjust, R.attr.imageAspectRatio, R.attr.circleCrop};
        for (Class<?> r : new Class<?>[]{R.class, com.unity3d.ads.R.class,
                com.zenbevio.purchasing.R.class, com.zenbevio.purchasing.googleplay.R.class}) {
            for (Class<?> type : r.getClasses()) {
                String typeName = type.getSimpleName();
                for (Field field : type.getFields()) {
                    String name = field.getName();
                    // Any int[] field is a styleable array, and each R class must hold only this
                    // one, equal to attrs.
                    if (field.getType() == int[].class) {
                        assertArrayEquals(attrs, (int[]) field.get(null));
                    } else if (typeName.equals("styleable")) {
                        // Styleable int fields are indexes, not ids: a field holding 2 picks
                        // attrs[2], circleCrop, so its name must be LoadingImageView_circleCrop.
                        assertEquals(name, "LoadingImageView_" + res.getResourceEntryName(attrs[field.getInt(null)]));
                    } else {
                        int id = field.getInt(null);
                        assertEquals(name, typeName, res.getResourceTypeName(id));
                        // Field names turn the dots of style names into underscores, so
                        // UnityThemeSelector_Translucent must resolve to the entry
                        // UnityThemeSelector.Translucent; the first argument is only the failure
                        // message.
                        assertEquals(typeName.equals("style") ? name.replace('_', '.') : name, res.getResourceEntryName(id));
                    }
                }
            }
        }
        assertEquals("wildanimalhunting2019", context.getString(R.string.app_name));
        assertTrue(context.getString(R.string.common_google_play_services_unknown_issue).contains("unknown"));
        assertEquals(12451000, res.getInteger(R.integer.google_play_services_version));
    }

    @Test
    public void loadingImageViewAttributesReadBackOrGiveTheDefaults() {
        TypedArray a = context.obtainStyledAttributes(Robolectric.buildAttributeSet()
                .addAttribute(R.attr.imageAspectRatioAdjust, "adjust_height")
                .addAttribute(R.attr.imageAspectRatio, "1.5")
                .addAttribute(R.attr.circleCrop, "true")
                .build(), R.styleable.LoadingImageView);
        // The enum text adjust_height reads back as the integer 2, and the float text as 1.5.
        assertEquals(2, a.getInt(R.styleable.LoadingImageView_imageAspectRatioAdjust, -1));
        assertEquals(1.5f, a.getFloat(R.styleable.LoadingImageView_imageAspectRatio, 0f), 0f);
        assertTrue(a.getBoolean(R.styleable.LoadingImageView_circleCrop, false));

        // An empty attribute set leaves every index unset, so each getter returns the default
        // passed to it.
        a = context.obtainStyledAttributes(Robolectric.buildAttributeSet().build(), R.styleable.LoadingImageView);
        assertEquals(-1, a.getInt(R.styleable.LoadingImageView_imageAspectRatioAdjust, -1));
        assertEquals(0.5f, a.getFloat(R.styleable.LoadingImageView_imageAspectRatio, 0.5f), 0f);
        assertTrue(a.getBoolean(R.styleable.LoadingImageView_circleCrop, true));
    }

    @Test
    public void themesMakeTheirWindows() {
        assertTrue(new ContextThemeWrapper(context, R.style.UnityThemeSelector_Translucent).getTheme()
                .obtainStyledAttributes(new int[]{android.R.attr.windowIsTranslucent}).getBoolean(0, false));

        Activity vr = Robolectric.buildActivity(Activity.class).get();
        vr.setTheme(R.style.VrActivityTheme);
        Window window = vr.getWindow();
        // Fetching the decor view builds the window from the theme set above, which applies the
        // full-screen flag and the no-title feature; setTheme must come first.
        window.getDecorView();
        assertTrue((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue(window.hasFeature(Window.FEATURE_NO_TITLE));
    }
}
