/*
 * Turns a layout resource id and its inflated root view into the matching binding class for five
 * layouts. getDataBinder first maps the resource id to a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the one string expected
 * for that layout before it builds the binding. Layout ids not in the lookup give null.
 * collectDependencies returns the data binding library's base adapters mapper as this mapper's one
 * dependency.
 */
package com.wifirouter.wifimanager.wifibooter.pro;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.WhoisBinding;
import app.databinding.WifiInfoBinding;
import app.wifi.core.databinding.DeviceListHeaderBinding;
import app.wifi.core.databinding.FragmentDeviceListBinding;

import core.wifimanager.app.databinding.FragmentPasswordBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the router manager's layout ids to their bindings. The root view of each layout must
 * carry the exact tag checked below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local numbers start at 1 because the lookup gives 0 for a missing key, so 0 has to stay free
     * to mean that the layout is not handled here.
     */
    private static final int LAYOUT_DEVICELISTHEADER = 1;
    private static final int LAYOUT_FRAGMENTDEVICELIST = 2;
    private static final int LAYOUT_FRAGMENTWHOIS = 3;
    private static final int LAYOUT_FRAGMENTPASSWORD = 4;
    private static final int LAYOUT_FRAGMENTWIFIINFO = 5;
    /**
     * Keys are layout resource ids; SparseIntArray.get gives 0 for the layouts not handled here.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_list_header, LAYOUT_DEVICELISTHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_list, LAYOUT_FRAGMENTDEVICELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_whois, LAYOUT_FRAGMENTWHOIS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_password, LAYOUT_FRAGMENTPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wifiinfo, LAYOUT_FRAGMENTWIFIINFO);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Example: R.layout.fragment_password looks up to 4 and selects the
        // FragmentPasswordBinding case. Any id not put in the static block looks up to 0 and falls
        // through to null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A handled layout whose root has no tag throws rather than returning null, so a
            // caller never gets null for one of the five layouts listed here.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_DEVICELISTHEADER: {
                    // Only this exact string passes. Any other tag throws, even one that belongs
                    // to another of these five layouts, so a root is never bound with the wrong
                    // class.
                    if ("layout/device_list_header_0".equals(tag)) {
                        return new DeviceListHeaderBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for device_list_header is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTDEVICELIST: {
                    if ("layout/fragment_device_list_0".equals(tag)) {
                        return new FragmentDeviceListBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_device_list is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTWHOIS: {
                    if ("layout/fragment_whois_0".equals(tag)) {
                        return new WhoisBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_whois is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTPASSWORD: {
                    if ("layout/fragment_password_0".equals(tag)) {
                        return new FragmentPasswordBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_password is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTWIFIINFO: {
                    if ("layout/fragment_wifiinfo_0".equals(tag)) {
                        return new WifiInfoBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_wifiinfo is invalid. Received: " + tag);
                }
            }
        }
        // This point is reached only for ids missing from the lookup, because every case of a
        // known id either returns a binding or throws.
        return null;
    }

    /**
     * No layout here is bound from several root views.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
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
