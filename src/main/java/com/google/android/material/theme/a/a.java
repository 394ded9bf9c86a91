package com.google.android.material.theme.a;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

/**
 * A util class to help view wrap context with theme overlay. It checks whether a value is set to
 * the materialThemeOverlay attribute before wrapping.
 */
public class a {
  private static final int[] ʼ = {R.attr.materialThemeOverlay};
  private static final int[] ʻ = {android.R.attr.theme, R.attr.theme};

  /**
   * Wraps the context with the theme overlay set in materialThemeOverlay. If a "theme" attribute
   * is also set, that theme is applied on top of the wrapped context. Otherwise the context
   * provided is returned.
   */
  @NonNull
  public static Context ʼ(
      @NonNull Context context,
      @Nullable AttributeSet attrs,
      @AttrRes int defStyleAttr,
      @StyleRes int defStyleRes) {
    int themeOverlayId = ʻ(context, attrs, defStyleAttr, defStyleRes);
    boolean themeOverlayAttached = false;
    if (context instanceof ContextThemeWrapper) {
      // If the current context is wrapped with a ContextThemeWrapper and the theme overlay res id
      // is the same as the one used by that, we won't add the duplicate one to the context.
      ContextThemeWrapper contextThemeWrapper = (ContextThemeWrapper) context;
      themeOverlayAttached = contextThemeWrapper.getThemeResId() == themeOverlayId;
    }

    Context wrappedContext = context;
    if (themeOverlayId != 0 && !themeOverlayAttached) {
      wrappedContext = new ContextThemeWrapper(context, themeOverlayId);
      // If any base theme is present, apply onto the context.
      int theme = ʻ(context, attrs);
      if (theme != 0) {
        wrappedContext.getTheme().applyStyle(theme, true);
      }
    }
    return wrappedContext;
  }

  @StyleRes
  private static int ʻ(
      @NonNull Context context,
      @Nullable AttributeSet attrs,
      @AttrRes int defStyleAttr,
      @StyleRes int defStyleRes) {
    TypedArray array = context.obtainStyledAttributes(attrs, ʼ, defStyleAttr, defStyleRes);
    @StyleRes int themeId = array.getResourceId(0, 0);
    array.recycle();
    return themeId;
  }

  @StyleRes
  private static int ʻ(@NonNull Context context, AttributeSet attrs) {
    TypedArray array = context.obtainStyledAttributes(attrs, ʻ);
    @StyleRes int themeViewPersistent = array.getResourceId(0, 0);
    @StyleRes int themeViewCustom = array.getResourceId(1, 0);
    array.recycle();
    return themeViewPersistent != 0 ? themeViewPersistent : themeViewCustom;
  }
}
