package com.example.baiqiujie.baiqiujie.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the pager pages: builds the view anew each time the pager asks for it, then loads the page the first
 * time it is shown (lazyLoad) and reloads it each later time (refreshLoad).
 */
public abstract class BaseFragment2 extends Fragment {
    private boolean viewCreated;
    private boolean loaded;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = createView(inflater, container, savedInstanceState);
        initView(view);
        initListener();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        load();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        load();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
    }

    private void load() {
        if (viewCreated && getUserVisibleHint()) {
            if (loaded) {
                refreshLoad();
            } else {
                loaded = true;
                lazyLoad();
            }
        }
    }

    protected abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initView(View view);

    protected abstract void initListener();

    protected abstract void lazyLoad();

    protected void refreshLoad() {
    }
}
