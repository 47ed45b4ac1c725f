// Stand-in for AllenVersionChecker (com.allenliu.versionchecklib), which the registry does not serve.
package com.allenliu.versionchecklib.v2;

import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;

public class AllenVersionChecker {
    private static final AllenVersionChecker INSTANCE = new AllenVersionChecker();

    public static AllenVersionChecker getInstance() {
        return INSTANCE;
    }

    /** A mission that offers the APK at uiData's URL, without checking versions itself. */
    public DownloadBuilder downloadOnly(UIData uiData) {
        return new DownloadBuilder(uiData);
    }
}
