// Stand-in for the FileChooserWebChromeClient library (stubs/libs): the app only declares a field of this type.
package com.shuhao.webchromeclient;

import android.webkit.WebChromeClient;

public class FileChooserWebChromeClient extends WebChromeClient {
}
