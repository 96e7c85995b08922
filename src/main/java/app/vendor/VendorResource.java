/*
 * Holds one integer resource id named vendor.
 */
package app.vendor;

public final class VendorResource {
    public static final int vendor = 2131689472;
}
