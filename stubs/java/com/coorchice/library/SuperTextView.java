// Stand-in for SuperTextView (com.github.chenBingX:SuperTextView).
package com.coorchice.library;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView whose background keeps the shader colours.
 */
public class SuperTextView extends TextView {
    private int shaderStartColor;
    private int shaderEndColor;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperTextView setShaderStartColor(int color) {
        shaderStartColor = color;
        updateShader();
        return this;
    }

    public int getShaderStartColor() {
        return shaderStartColor;
    }

    public SuperTextView setShaderEndColor(int color) {
        shaderEndColor = color;
        updateShader();
        return this;
    }

    public int getShaderEndColor() {
        return shaderEndColor;
    }

    /**
     * Unlike SuperTextView, which draws its shader itself, this stub makes the background a
     * left-to-right gradient of the two colours.
     */
    private void updateShader() {
        GradientDrawable drawable = getBackground() instanceof GradientDrawable
                ? (GradientDrawable) getBackground().mutate() : new GradientDrawable();
        drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        drawable.setColors(new int[]{shaderStartColor, shaderEndColor});
        setBackground(drawable);
    }
}
