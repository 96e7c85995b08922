/*
 * Maps layout resource ids to the data-binding classes of six app layouts. The static lookup turns
 * a layout id into a local code from 1 to 6. getDataBinder then checks that the root view's tag
 * matches that layout's expected tag before building its binding. Layout ids outside the lookup
 * return null, and collectDependencies adds the library's base adapter mapper alongside this one.
 */
package com.dalvetix.speedmeter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wifirouter.wifimanager.wifibooter.pro.R;
import app.speed.meter.binding.ActivityDetailBindingImpl;
import app.speed.meter.binding.ActivitySpeedResultBindingImpl;
import app.speed.meter.binding.FragmentSpeedHistoryBinding;
import app.speed.meter.binding.FragmentSpeedTestBinding;
import app.speed.meter.binding.SpeedViewTitleBinding;
import app.speed.meter.binding.ViewSpeedTitleBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
     * the layout is not handled here.
     */
    private static final int LAYOUT_ACTIVITYDETAIL = 1;
    private static final int LAYOUT_ACTIVITYSPEEDRESULT = 2;
    private static final int LAYOUT_FRAGMENTSPEEDHISTORY = 3;
    private static final int LAYOUT_FRAGMENTSPEEDTEST = 4;
    private static final int LAYOUT_SPEEDVIEWTITLE = 5;
    private static final int LAYOUT_VIEWSPEEDTITLE = 6;
    /**
     * Filled once in the static block below, with one key for each of the six codes.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detail, LAYOUT_ACTIVITYDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_speed_result, LAYOUT_ACTIVITYSPEEDRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_speed_history, LAYOUT_FRAGMENTSPEEDHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_speed_test, LAYOUT_FRAGMENTSPEEDTEST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.speed_view_title, LAYOUT_SPEEDVIEWTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_speed_title, LAYOUT_VIEWSPEEDTITLE);
    }


    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The list holds just the library's base adapter mapper, so its layouts are resolved
        // together with these.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Example: the fragment_speed_test layout id gives 4, and the view's tag must then equal
        // layout/fragment_speed_test_0 to get a FragmentSpeedTestBinding.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A known layout whose root view has no tag throws, rather than returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYDETAIL: {
                    // Each case accepts only its layout's _0 tag. Any other tag throws
                    // IllegalArgumentException with the received tag in the message.
                    if("layout/activity_detail_0".equals(tag)) {
                            return new ActivityDetailBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSPEEDRESULT: {
                    if("layout/activity_speed_result_0".equals(tag)) {
                            return new ActivitySpeedResultBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_speed_result is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSPEEDHISTORY: {
                    if("layout/fragment_speed_history_0".equals(tag)) {
                            return new FragmentSpeedHistoryBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_speed_history is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSPEEDTEST: {
                    if("layout/fragment_speed_test_0".equals(tag)) {
                            return new FragmentSpeedTestBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_speed_test is invalid. Received: " + tag);
                }
                case  LAYOUT_SPEEDVIEWTITLE: {
                    if("layout/speed_view_title_0".equals(tag)) {
                            return new SpeedViewTitleBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for speed_view_title is invalid. Received: " + tag);
                }
                case  LAYOUT_VIEWSPEEDTITLE: {
                    if("layout/view_speed_title_0".equals(tag)) {
                            return new ViewSpeedTitleBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for view_speed_title is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids that are not in the lookup.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array gives null before any lookup. For a known layout, the first view
        // must carry a tag or this throws.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Nothing here binds a view by its tag alone, so no tag maps to a layout.
     */
    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    /**
     * The layouts declare no variables, so there are no BR ids to name.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
