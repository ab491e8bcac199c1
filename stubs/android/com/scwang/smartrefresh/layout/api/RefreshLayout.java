/*
 * Stand-in for the old 1.x RefreshLayout type: the served refresh-layout-kernel's RefreshLayout
 * under the old package name.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
