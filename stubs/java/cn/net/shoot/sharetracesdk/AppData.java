/* Stand-in for ShareTrace (cn.net.shoot.sharetracesdk): install/wake-up parameters read locally, no attribution service (not the real SDK) */
package cn.net.shoot.sharetracesdk;

/**
 * Parameters of an install or wake-up, e.g. "k=ABC123".
 */
public class AppData {
    private final String mParamsData;

    public AppData(String paramsData) {
        mParamsData = paramsData;
    }

    public String getParamsData() {
        return mParamsData;
    }

    @Override
    public String toString() {
        return "AppData{paramsData='" + mParamsData + "'}";
    }
}
