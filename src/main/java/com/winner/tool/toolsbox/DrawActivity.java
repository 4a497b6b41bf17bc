/*
 * Finger drawing board. Touches extend one shared Path, which onDraw strokes with an 8-pixel
 * anti-aliased line. A clear button above the board resets the path.
 */
package com.winner.tool.toolsbox;

import android.content.Context;
import android.graphics.*;
import android.os.Bundle;
import android.view.*;

public class DrawActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Board board = new Board(this);
        addButton("清除", v -> board.clear());
        // Added after the button, so the button is page child 0 and the board is child 1.
        page.addView(board, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    static class Board extends View {
        /**
         * Left package-visible; it holds every stroke since the last clear.
         */
        final Path path = new Path();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Board(Context context) {
            super(context);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(8);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawPath(path, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // DOWN starts a new sub-path at the touch point, and every other action, MOVE and UP
            // included, draws a line to its point. For example, DOWN at (10,10) then MOVE to
            // (60,90) gives a path with bounds 10,10 to 60,90.
            if (event.getAction() == MotionEvent.ACTION_DOWN) path.moveTo(event.getX(), event.getY());
            else path.lineTo(event.getX(), event.getY());
            invalidate();
            // Returning true claims the gesture; without it the view would not receive the MOVE
            // events that follow the DOWN.
            return true;
        }

        void clear() {
            path.reset();
            invalidate();
        }
    }
}
