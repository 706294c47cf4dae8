// Stand-in for FabulousFilter's AAH_FabulousFragment (com.allattentionhere.fabulousfilter): a bottom sheet dialog fragment.
package com.allattentionhere.fabulousfilter;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * The stub adds nothing to BottomSheetDialogFragment, unlike FabulousFilter's class, which
 * animates a FAB opening into the sheet.
 */
public class AAH_FabulousFragment extends BottomSheetDialogFragment {

    /** The system status bar height in pixels, 0 where the platform gives none. */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
