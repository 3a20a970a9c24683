// Stand-in for AutoLayout's AutoUtils (stubs/libs): sizes in px are px of a design draft design_width wide (the
// manifest's meta-data) and are scaled to the screen's width.
package com.zhy.autolayout.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class AutoUtils {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private static final int DEFAULT_DESIGN_WIDTH = 750;
    private static final Set<View> SIZED = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());
    private static final Map<ViewGroup.LayoutParams, Set<String>> PENDING = new WeakHashMap<>();

    /** Scales a view inflated outside an Auto layout, taking all its sizes as design px; once per view. */
    public static void autoSize(View view) {
        scale(view, null);
    }

    /** Notes which android: attributes of a child an Auto layout inflates are given in px, to scale them later. */
    public static <T extends ViewGroup.LayoutParams> T pxAttributes(T params, AttributeSet attrs) {
        Set<String> names = new HashSet<>();
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            String value = attrs.getAttributeValue(i);
            if (value != null && value.endsWith("px") && ANDROID.equals(attrs.getAttributeNamespace(i))) {
                names.add(attrs.getAttributeName(i));
            }
        }
        PENDING.put(params, names);
        return params;
    }

    /** Scales the named sizes of the view (all when names is null); a view is scaled only once. */
    public static void scale(View view, Set<String> names) {
        if (!SIZED.add(view)) {
            return;
        }
        float f = factor(view.getContext());
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            if (lp.width > 0 && has(names, "layout_width")) lp.width = px(lp.width, f);
            if (lp.height > 0 && has(names, "layout_height")) lp.height = px(lp.height, f);
            if (lp instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) lp;
                boolean all = has(names, "layout_margin");
                if (all || has(names, "layout_marginLeft") || has(names, "layout_marginStart")) m.leftMargin = px(m.leftMargin, f);
                if (all || has(names, "layout_marginTop")) m.topMargin = px(m.topMargin, f);
                if (all || has(names, "layout_marginRight") || has(names, "layout_marginEnd")) m.rightMargin = px(m.rightMargin, f);
                if (all || has(names, "layout_marginBottom")) m.bottomMargin = px(m.bottomMargin, f);
            }
            view.setLayoutParams(lp);
        }
        boolean padding = has(names, "padding");
        view.setPadding(
                padding || has(names, "paddingLeft") ? px(view.getPaddingLeft(), f) : view.getPaddingLeft(),
                padding || has(names, "paddingTop") ? px(view.getPaddingTop(), f) : view.getPaddingTop(),
                padding || has(names, "paddingRight") ? px(view.getPaddingRight(), f) : view.getPaddingRight(),
                padding || has(names, "paddingBottom") ? px(view.getPaddingBottom(), f) : view.getPaddingBottom());
        if (view instanceof TextView && has(names, "textSize")) {
            TextView text = (TextView) view;
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, text.getTextSize() * f);
        }
    }

    /** Scales each child the layout inflated with px sizes; called before the layout measures. */
    public static void scaleChildren(ViewGroup layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            Set<String> names = PENDING.remove(child.getLayoutParams());
            if (names != null) {
                scale(child, names);
            }
        }
    }

    private static boolean has(Set<String> names, String name) {
        return names == null || names.contains(name);
    }

    private static int px(int designPx, float f) {
        return designPx == 0 ? 0 : Math.max(1, Math.round(designPx * f));
    }

    private static float factor(Context context) {
        int designWidth = DEFAULT_DESIGN_WIDTH;
        try {
            Bundle meta = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (meta != null && meta.getInt("design_width") > 0) {
                designWidth = meta.getInt("design_width");
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return (float) context.getResources().getDisplayMetrics().widthPixels / designWidth;
    }
}
