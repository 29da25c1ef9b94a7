/** Stand-in for XXPermissions' result listener. never: a denied permission may not be asked for again. */
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {
    void hasPermission(List<String> granted, boolean isAll);

    void noPermission(List<String> denied, boolean never);
}
