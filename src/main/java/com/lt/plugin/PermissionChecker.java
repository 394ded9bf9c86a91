/*
 * Contract for permission checks; the rationale variant also takes rationale and denial messages
 * and a confirm-dialog flag.
 */
package com.lt.plugin;

import android.content.Context;

public interface PermissionChecker {
    boolean hasPermission(Context context, String permission);

    boolean hasPermissionWithRationale(Context context, String permission, String rationale, String denied
            , boolean useConfirmDialog);
}
