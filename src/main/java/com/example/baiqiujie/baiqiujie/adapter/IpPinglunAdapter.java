/*
 * Binds top-level comments on a post, each with avatar, masked nickname, text, like count and
 * time, plus a nested reply list rendered by IpPinglun2Adapter. Long-pressing a reply opens a
 * bubble that offers delete when the reply's sender id equals the stored user id, and reply
 * otherwise. Delete sends a DELETE request, and reply opens a bottom input popup that POSTs the
 * text. Both requests send the stored token type and token as a header, and on HTTP 200 they
 * dismiss their popup and call the onItemClick callback. With no stored user id, the bubble sends
 * the user to login instead.
 */
package com.example.baiqiujie.baiqiujie.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.baiqiujie.baiqiujie.MyUtils.ActivityManager;
import com.example.baiqiujie.baiqiujie.MyUtils.SharedPreferencesHelper;
import com.example.baiqiujie.baiqiujie.MyUtils.StringUtils;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.IpPinlunBean;
import com.example.baiqiujie.baiqiujie.login.LoginActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class IpPinglunAdapter extends BaseQuickAdapter<IpPinlunBean.DataBean.RowsBean, BaseViewHolder> {

    /**
     * Finished when the user must log in again.
     */
    private Activity activity;
    private SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * User id and credentials are re-read from the baiqiujie preferences on every convert call and
     * then used by both popups, so they hold the values read at the latest bind.
     */
    private String userid;
    private String token;
    private String token_type;

    /**
     * Must be set through onClickListener before either request can succeed, since both success
     * handlers call it directly.
     */
    private onItemClick listener;

    public IpPinglunAdapter(@LayoutRes int layoutResId, @Nullable List<IpPinlunBean.DataBean.RowsBean> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        AutoUtils.autoSize(view);
        return super.createBaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, IpPinlunBean.DataBean.RowsBean item) {
        sharedPreferencesHelper = new SharedPreferencesHelper(mContext, "baiqiujie");
        userid = (String) sharedPreferencesHelper.getSharedPreference("id", "");
        token = (String) sharedPreferencesHelper.getSharedPreference("token", "");
        token_type = (String) sharedPreferencesHelper.getSharedPreference("token_type", "");
        ImageView img = helper.getView(R.id.ipplitem_img);
        img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (item.getAvatarImg() != null) {
            Glide.with(mContext).load(item.getAvatarImg()).into(img);
        } else {
            Glide.with(mContext).load((String) null).into(img);
        }
        // Nicknames longer than four characters are masked as the first two, ***, then the last
        // two; for example abcdef becomes ab***ef.
        if (item.getNickName().length() <= 4) {
            helper.setText(R.id.ipplitem_name, item.getNickName());
        } else {
            String nickname = item.getNickName();
            helper.setText(R.id.ipplitem_name, nickname.substring(0, 2) + "***" + nickname.substring(nickname.length() - 2));
        }
        helper.setText(R.id.ipplitem_content, item.getContent());
        helper.setText(R.id.ipplitem_yxtv, item.getLikeCount() + "");
        helper.setText(R.id.ipplitem_time, item.getCommentTime());
        ImageView yximg = helper.getView(R.id.ipplitem_yximg);
        if (item.isFocusComment()) {
            yximg.setImageResource(R.drawable.ipitem_tabfense);
        } else {
            yximg.setImageResource(R.drawable.ipitem_tab3);
        }
        // The delete icon appears only when the row's isDelComment flag is set.
        if (item.isDelComment()) {
            helper.getView(R.id.ipplitem_detelteimg).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ipplitem_detelteimg).setVisibility(View.GONE);
        }
        // These three views raise child clicks for the host, while long presses in the reply list
        // are handled inside this adapter.
        helper.addOnClickListener(R.id.ipplitem_plimg);
        helper.addOnClickListener(R.id.ipplitem_detelteimg);
        helper.addOnClickListener(R.id.ipplitem_yxrl);
        RecyclerView rv = helper.getView(R.id.ipplitem_rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        // A new reply adapter is built per bind and backed by this comment's reply list, so the
        // positions it reports index straight into item.getReply().
        IpPinglun2Adapter ipPinglun2Adapter = new IpPinglun2Adapter(R.layout.ipplitem2, item.getReply());
        rv.setAdapter(ipPinglun2Adapter);
        ipPinglun2Adapter.setOnItemChildLongClickListener(new OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                IpPinlunBean.DataBean.RowsBean.ReplyBean bean = item.getReply().get(position);
                // The label offered depends on whether the pressed reply's sender id equals the
                // stored user id, and the comment id is passed along for the request.
                if (bean.getFromId().equals(userid)) {
                    popuinit(view, "删除", item.getReply().get(position), item.getCommentId());
                } else {
                    popuinit(view, "回复", item.getReply().get(position), item.getCommentId());
                }
                // Returning false reports the long press as not consumed.
                return false;
            }
        });

    }


    /**
     * Shows a bubble under the pressed reply with del as its only label. Tapping it deletes the
     * reply or opens the reply input; with no stored id, it forces a new login.
     */
    private void popuinit(View view, String del, IpPinlunBean.DataBean.RowsBean.ReplyBean bean, String commentId) {
        View popview = null;
        PopupWindow popupWindow;
        popview = LayoutInflater.from(mContext).inflate(R.layout.ipplpp_qipao, null);
        TextView tv = popview.findViewById(R.id.ipplppqp_tv);
        tv.setText(del);
        popupWindow = new PopupWindow(popview, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);

        tv.setOnClickListener(v -> {
            // Without a stored id, the code calls exit on ActivityManager, clears the preferences,
            // stores sfno1 as true, starts LoginActivity and finishes the host activity.
            if (sharedPreferencesHelper.contain("id")) {
                if (del.equals("删除")) {
                    // isSpliceUrl(true) puts commentId and replyTime into the URL query instead of
                    // a body, and the reply is named only by these two values.
                    OkGo.<String>delete(StringUtils.jiekouqianzui + "/diaryComment/" + userid + "/delReply").tag(this)
                            .isSpliceUrl(true)
                            .headers(StringUtils.head, token_type + token)
                            .params("commentId", commentId)
                            .params("replyTime", bean.getReplyTime())
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    // Only HTTP 200 closes the bubble, shows the toast and
                                    // notifies the host.
                                    if (response.code() == 200) {
                                        popupWindow.dismiss();
                                        Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
                                        listener.onClick();
                                    }

                                }
                            });
                } else {
                    // Replying opens the input popup first and then closes this bubble.
                    showPopupWindow(bean, commentId);
                    popupWindow.dismiss();
                }
            } else {
                popupWindow.dismiss();
                ActivityManager.getInstance().exit();
                sharedPreferencesHelper.clear();
                sharedPreferencesHelper.put("sfno1", "true");
                Intent intent = new Intent(mContext, LoginActivity.class);
                mContext.startActivity(intent);
                activity.finish();
            }


        });


        popupWindow.setOnDismissListener(() -> popupWindow.dismiss());

        popupWindow.showAsDropDown(view);
    }

    @SuppressLint("WrongConstant")
    private void showPopupWindow(IpPinlunBean.DataBean.RowsBean.ReplyBean bean, String id) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.popup_xuanfu, null);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setContentView(view);
        popupWindow.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //显示输入法
        InputMethodManager imm = (InputMethodManager) mContext.getApplicationContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(1000, InputMethodManager.HIDE_NOT_ALWAYS);
        EditText et = view.findViewById(R.id.popxuanfu_editText);
        TextView submit = view.findViewById(R.id.popxuanfu_btn);
        submit.setOnClickListener(v -> {
            String content = et.getText().toString();
            // The content is sent as typed, even when empty, and is addressed through toNickName
            // to the sender of the pressed reply.
            OkGo.<String>post(StringUtils.jiekouqianzui + "/diaryComment/" + userid + "/reply").tag(this)
                    .headers(StringUtils.head, token_type + token)
                    .params("commentId", id)
                    .params("toNickName", bean.getFrom())
                    .params("content", content)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // On HTTP 200 the popup closes and the host callback runs; errors only
                            // get OkGo's default handling and leave the popup open.
                            if (response.code() == 200) {
                                popupWindow.dismiss();
                                listener.onClick();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                        }
                    });

        });
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(LayoutInflater.from(mContext).inflate(R.layout.activity_ip_xiangq, null), Gravity.BOTTOM, 0, 0);

    }

    /**
     * Registers the callback that runs after a successful delete or reply.
     */
    public void onClickListener(onItemClick listener) {
        this.listener = listener;
    }

    public interface onItemClick {
        void onClick();
    }

}
