/*
 * Robolectric tests for the static call a.ʼ(context, attrs, 0, 0). Attribute sets built by overlay
 * carry materialThemeOverlay pointing at PresentTheme.FullScreen and, optionally, theme attributes
 * pointing at PresentTheme.TranslucentStatusBar. Each test reads the returned context's theme
 * resource id and window flags through themed, and assertSame covers the cases where the input
 * context is expected back unchanged.
 */
package com.google.android.material.theme.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeOverlayTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Every set gets the overlay attribute, and each id in themeAttrs adds one more naming the
     * translucent style, so overlay() with no arguments carries only the overlay.
     */
    private static AttributeSet overlay(int... themeAttrs) {
        org.robolectric.android.AttributeSetBuilder attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, "@style/PresentTheme.FullScreen");
        for (int themeAttr : themeAttrs) {
            attrs.addAttribute(themeAttr, "@style/PresentTheme.TranslucentStatusBar");
        }
        return attrs.build();
    }

    private static boolean themed(Context context, int attr) {
        // Reads one boolean from the context's theme, defaulting to false when the theme does not
        // set it; recycle returns the TypedArray once it has been read.
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{attr});
        boolean on = a.getBoolean(0, false);
        a.recycle();
        return on;
    }

    @Test
    public void wrapsInTheOverlayWithTheThemeOnTop() {
        Context wrapped = a.ʼ(context, overlay(), 0, 0);
        assertEquals(R.style.PresentTheme_FullScreen, ((ContextThemeWrapper) wrapped).getThemeResId());
        // With no theme attribute, full screen is expected on and translucent status off, so only
        // the overlay style is in effect.
        assertTrue(themed(wrapped, android.R.attr.windowFullscreen));
        assertFalse(themed(wrapped, android.R.attr.windowTranslucentStatus));
        // Both the platform android:theme and the library theme attribute are tried; with either
        // present, the translucent flag is expected on, showing the theme style layered over the
        // overlay.
        for (int themeAttr : new int[]{android.R.attr.theme, R.attr.theme}) {
            assertTrue(themed(a.ʼ(context, overlay(themeAttr), 0, 0), android.R.attr.windowTranslucentStatus));
        }
    }

    @Test
    public void sameContextWithoutOverlayOrWhenItIsApplied() {
        // An empty attribute set carries no overlay, and a wrapper already on the overlay style
        // needs none; both expect the very same context object back.
        assertSame(context, a.ʼ(context, Robolectric.buildAttributeSet().build(), 0, 0));
        Context applied = new ContextThemeWrapper(context, R.style.PresentTheme_FullScreen);
        assertSame(applied, a.ʼ(applied, overlay(), 0, 0));
    }
}
