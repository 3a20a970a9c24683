/*
 * Formats each nested reply under a comment as one line of text, either sender@recipient：content
 * or, when the reply has no recipient, sender：content. Any name longer than four characters is
 * masked to its first two and last two characters around three asterisks, and shorter names are
 * shown whole. The text view is registered for long clicks so the parent adapter can offer actions
 * on a reply.
 */
package com.example.baiqiujie.baiqiujie.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.baiqiujie.baiqiujie.R;
import com.example.baiqiujie.baiqiujie.bean.IpPinlunBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class IpPinglun2Adapter extends BaseQuickAdapter<IpPinlunBean.DataBean.RowsBean.ReplyBean, BaseViewHolder> {
    public IpPinglun2Adapter(@LayoutRes int layoutResId, @Nullable List<IpPinlunBean.DataBean.RowsBean.ReplyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        AutoUtils.autoSize(view);
        return super.createBaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, IpPinlunBean.DataBean.RowsBean.ReplyBean item) {
        if (item.getTo() != null) {
            String tophone = "";
            String tolphone = "";
            String frophone = "";
            String frolphone = "";
            // The masked parts stay empty unless a name exceeds four characters, and the four-way
            // branch below picks masked or plain text for each side. Example: from 13812345678 to
            // abc gives 13***78@abc：content.
            if (item.getTo().length() > 4) {
                tophone = item.getTo().substring(0, 2);
                tolphone = item.getTo().substring(item.getTo().length() - 2);
            }
            if (item.getFrom().length() > 4) {
                frophone = item.getFrom().substring(0, 2);
                frolphone = item.getFrom().substring(item.getFrom().length() - 2);
            }
            if (item.getTo().length() > 4 && item.getFrom().length() > 4) {
                helper.setText(R.id.ipplitem2_tv, frophone + "***" + frolphone + "@" + tophone + "***" + tolphone + "：" + item.getContent());
            } else if (item.getTo().length() > 4 && item.getFrom().length() <= 4) {
                helper.setText(R.id.ipplitem2_tv, item.getFrom() + "@" + tophone + "***" + tolphone + "：" + item.getContent());
            } else if (item.getTo().length() <= 4 && item.getFrom().length() > 4) {
                helper.setText(R.id.ipplitem2_tv, frophone + "***" + frolphone + "@" + item.getTo() + "：" + item.getContent());
            } else {
                helper.setText(R.id.ipplitem2_tv, item.getFrom() + "@" + item.getTo() + "：" + item.getContent());
            }
        } else {
            // The same rule applies to the sender alone: a five-character name such as abcde
            // becomes ab***de.
            if (item.getFrom().length() <= 4) {
                helper.setText(R.id.ipplitem2_tv, item.getFrom() + "：" + item.getContent());
            } else {
                String frophone = "";
                String frolphone = "";
                frophone = item.getFrom().substring(0, 2);
                frolphone = item.getFrom().substring(item.getFrom().length() - 2);
                helper.setText(R.id.ipplitem2_tv, frophone + "***" + frolphone + "：" + item.getContent());
            }
        }

        // Long presses on the text reach the OnItemChildLongClickListener that IpPinglunAdapter
        // installs on this adapter.
        helper.addOnLongClickListener(R.id.ipplitem2_tv);

    }
}
