// Stand-in for AllenVersionChecker v2's ForceUpdateListener (stubs/libs): called when a forced update is refused.
package com.allenliu.versionchecklib.v2.callback;

public interface ForceUpdateListener {
    void onShouldForceUpdate();
}
