// Stand-in for the IM UIKit's chat-screen module proxy.
package com.netease.nim.uikit.business.session.module;

public interface ModuleProxy {
}
