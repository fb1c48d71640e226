/*
 * Shows system message rows with a time and content text. Every row uses the same bundled logo
 * drawable as its avatar.
 */
package com.java.onebuy.Adapter.NewPerson;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.java.onebuy.Http.Data.Response.Person.MessageModel;
import com.java.onebuy.R;

import java.util.List;

public class MessageListAdapter extends BaseQuickAdapter<MessageModel.DataBean,BaseViewHolder> {

    public MessageListAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MessageModel.DataBean item) {

            holder.setText(R.id.time,item.getMessage_create_at())
                  .setText(R.id.content,item.getMessage_content());
        // Glide loads the drawable resource id directly and CircleCrop clips it to a circle. The
        // load runs on every bind, so recycled rows get the image again.
        Glide.with(mContext).load(R.drawable.logo_ddc).apply(RequestOptions.bitmapTransform(new CircleCrop())).into((ImageView) holder.getView(R.id.img));


    }
}
