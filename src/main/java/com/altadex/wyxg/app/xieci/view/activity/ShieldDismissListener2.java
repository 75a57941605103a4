/*
 * Behaves the same as ShieldDismissListener but as a separate class. Any dismissal of the popup it
 * is set on hides activity.sheild with GONE, which also removes the view from layout.
 */
package com.altadex.wyxg.app.xieci.view.activity;

import android.view.View;
import android.widget.PopupWindow;

class ShieldDismissListener2 implements PopupWindow.OnDismissListener{
        // Hides the shield overlay when the popup closes
        final HomePagePlayActivity activity;

        ShieldDismissListener2(HomePagePlayActivity activity) {
        this.activity = activity;
        }

@Override
public void onDismiss() {
        activity.sheild.setVisibility(View.GONE);
        }
        }
