/*
 * Draws a thumb whose top and length are the list's scroll offset and visible extent, scaled to
 * the bar's height. attachToRecyclerView keeps the list and redraws the bar on every scroll.
 * Nothing is drawn before a list is attached, or while the whole list fits on screen.
 */
package app.wifi.core.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.wifirouter.wifimanager.wifibooter.pro.R;

/**
 * A thin bar beside a list whose thumb shows which part of the list is on screen.
 */
public class ListScrollBar extends View {
    private final Paint thumb = new Paint();
    private RecyclerView list;

    public ListScrollBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumb.setColor(ContextCompat.getColor(context, R.color.colorAccent));
    }

    public void attachToRecyclerView(RecyclerView list) {
        this.list = list;
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                invalidate();
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Returning when the range does not exceed the extent also keeps the range positive for
        // the divisions below.
        if (list == null || list.computeVerticalScrollRange() <= list.computeVerticalScrollExtent()) {
            return;
        }
        int range = list.computeVerticalScrollRange();
        // Example: a 400 px bar with range 2000, offset 500 and extent 800 gives a top of 100 and
        // a height of 160.
        float top = getHeight() * list.computeVerticalScrollOffset() / (float) range;
        float height = getHeight() * list.computeVerticalScrollExtent() / (float) range;
        canvas.drawRect(0, top, getWidth(), top + height, thumb);
    }
}
