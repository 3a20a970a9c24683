/*
 * Base fragment that keeps its hidden or shown state across state saving and recreation.
 * onSaveInstanceState stores isHidden() in the bundle, and onCreate, when a saved bundle exists,
 * reads it back and commits a hide or show transaction on itself. The other overrides only call
 * super.
 */
package com.example.baiqiujie.baiqiujie.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;


public class BaseFragment extends Fragment {

    private static String TAG = "BaseFragment";
    private static String STATE_SAVE_IS_HIDDEN = "STATE_SAVE_IS_HIDDEN";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 重建时恢复之前保存的隐藏/显示状态
        if (null != savedInstanceState) {
            // A bundle without the key yields false from getBoolean, so the fragment is shown in
            // that case.
            judgeState(savedInstanceState.getBoolean(STATE_SAVE_IS_HIDDEN));

        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(STATE_SAVE_IS_HIDDEN, isHidden());
    }

    private void judgeState(boolean isHidden) {

        // The transaction runs on getFragmentManager(), the manager this fragment is attached to.
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        if (isHidden) {
            ft.hide(this);
        } else {
            ft.show(this);
        }
        // commit schedules the change; the hide or show takes effect when the manager runs its
        // pending transactions.
        ft.commit();
    }


}
