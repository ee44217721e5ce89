// Stand-in for the Baidu location SDK (not served here): a location result.
package com.baidu.location;

public class BDLocation {
    /** The SDK's code for "no location could be determined". */
    public static final int TypeServerError = 167;
    private int locType;
    private double latitude;
    private double longitude;

    public int getLocType() { return locType; }
    public void setLocType(int locType) { this.locType = locType; }
    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
}
