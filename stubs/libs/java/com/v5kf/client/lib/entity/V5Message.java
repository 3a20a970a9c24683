// Stand-in for V5KF client V5Message (stubs/libs): only the members the app calls, doing the real work.
package com.v5kf.client.lib.entity;

public class V5Message {
}
