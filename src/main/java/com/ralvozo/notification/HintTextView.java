package com.ralvozo.notification;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class HintTextView extends AppCompatTextView {
    private Paint paint = getPaint();
    private LinearGradient shader;
    private Matrix matrix;
    private int translateX = 0;
    private int viewWidth;

    public HintTextView(Context context) {
        super(context, null);
    }

    public HintTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        // Each frame moves the gradient one eighth of the width and wraps from past 2x width back
        // to -width. With width 800 it steps 100 from -800 to 1600, about 25 frames, or 2.5 s at
        // 100 ms. Until the first size arrives there is no gradient to move.
        if (matrix != null) {
            translateX = translateX + viewWidth / 8;
            if (translateX > 2 * viewWidth) {
                translateX = -viewWidth;
            }

            matrix.setTranslate(translateX, 0);
            shader.setLocalMatrix(matrix); //按照上面的规划重新设置一下渐变
        }

        // Redrawing every 100 ms keeps the highlight moving for as long as the view is drawn.
        postInvalidateDelayed(100);//100毫秒延迟后调用其onDraw()方法，达到持续更新文字
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {

        super.onSizeChanged(w, h, oldw, oldh);


        // The gradient is built only at the first size; later size changes keep the first width.
        if (viewWidth == 0) {
            viewWidth = getMeasuredWidth();

            // Gray, then white at the middle, then gray, so one bright band sweeps across the
            // text.
            shader = new LinearGradient(0, 0, viewWidth, 0, new int[]{Color.GRAY, Color.WHITE, Color.GRAY}, new float[]{0.3f, 0.5f, 1}, Shader.TileMode.CLAMP);

            paint.setShader(shader);

            matrix = new Matrix();

        }
    }
}
