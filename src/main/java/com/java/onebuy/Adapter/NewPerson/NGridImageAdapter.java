/*
 * Shows picked media cells, followed by an add cell while fewer than selectMax items are held.
 * getItemCount reserves one extra position while the list is short, and getItemViewType marks the
 * position equal to the list size as TYPE_CAMERA. convert binds that cell as the add button and
 * every other cell as a media preview with a Glide thumbnail, a duration label and a delete
 * control. Deleting removes the item from mData, notifies the adapter, then reports the old index
 * to DeleteClickListener. Add taps go to onAddPicClickListener or OnAddClickListener depending on
 * addType.
 */
package com.java.onebuy.Adapter.NewPerson;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.java.onebuy.R;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DateUtils;
import com.luck.picture.lib.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class NGridImageAdapter extends BaseItemDraggableAdapter<LocalMedia, BaseViewHolder> {

    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    private Context context;
    private LayoutInflater mInflater;
    protected OnAddClickListener mAddClickListener;
    protected NGridImageAdapter.OnItemClickListener mItemClickListener;
    protected DeleteClickListener mDeleteClickListener;
    /**
     * Cap on media items; while mData holds fewer, one add cell follows them.
     */
    private int selectMax = 4;
    /**
     * These three hold the views of whichever cell convert bound last and are reassigned on every
     * bind, so they refer to no particular cell afterwards.
     */
    TextView tv_duration;
    LinearLayout ll_del;
    ImageView mImg;


    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    /**
     * Leaves context, listeners and addType unset; with addType 0 an add tap goes to
     * mAddClickListener, which has to be set through setOnAddClickListener first.
     */
    public NGridImageAdapter(@LayoutRes int layoutResId, @Nullable List<LocalMedia> data) {
        super(layoutResId, data);
    }

    /**
     * Starts empty with the item_filter_image cell. addType 0 sends a tap on the add cell to the
     * OnAddClickListener, so the screen decides what to pick; 1 calls listener, which opens the
     * gallery directly.
     */
    public NGridImageAdapter(Context context, onAddPicClickListener listener, int addType) {
        super(R.layout.item_filter_image, new ArrayList<LocalMedia>());
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = listener;
        this.addType = addType;
    }

    private onAddPicClickListener mOnAddPicClickListener;
    private int addType;

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Shows the picked media. The list itself is kept, so a deleted cell also leaves it; the
     * caller refreshes afterwards.
     */
    public void setList(List<LocalMedia> list) {
        this.mData = list;
    }


    @Override
    protected void convert(final BaseViewHolder helper, LocalMedia item) {
        mImg = helper.getView(R.id.fiv);
        ll_del = helper.getView(R.id.ll_del);
        tv_duration = helper.getView(R.id.tv_duration);
        // The type comes from the layout position, so the cell one past the last media item
        // becomes the add cell.
        int itemViewType = getItemViewType(helper.getLayoutPosition());
        if (itemViewType == TYPE_CAMERA) {
            mImg.setImageResource(R.mipmap.addimg_1x);
            mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int adapterPosition = helper.getLayoutPosition();
                    if (addType == 1) {
                        mOnAddPicClickListener.onAddPicClick();
                    } else {
                        mAddClickListener.onAddClick(adapterPosition, v);
                    }
                }
            });
            // INVISIBLE hides the delete area on the add cell but, unlike GONE, keeps its space in
            // the layout.
            ll_del.setVisibility(View.INVISIBLE);
        } else {
            ll_del.setVisibility(View.VISIBLE);
            ll_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = helper.getAdapterPosition(); // 这里利用BaseViewHolder的getAdapterPosition()来获取当前被点击的itrm索引
                    // The position is read at tap time, so earlier deletions that shifted this
                    // cell are accounted for; NO_POSITION means the cell is mid-change and the tap
                    // is ignored.
                    if (index != RecyclerView.NO_POSITION) {
                        mData.remove(index);
                        notifyItemRemoved(index);
                        // Rebinds the cells after the removed one so their positions and types
                        // refresh; with 3 items and selectMax 4, deleting index 1 leaves 2 items
                        // and the add cell moves to position 2.
                        notifyItemRangeChanged(index, mData.size());
                        if (mDeleteClickListener != null) {
                            mDeleteClickListener.onDeleteClick(index);
                        }
                        Log.i("delete position:", index + "--->remove after:" + mData.size());
                    }
                }
            });

            int mimeType = item.getMimeType();
            String path = "";
            // A cut but uncompressed item shows its cut file, any compressed item shows its
            // compressed file, and anything else shows its original path.
            if (item.isCut() && !item.isCompressed()) {
                // 裁剪过
                path = item.getCutPath();
            } else if (item.isCompressed() || (item.isCut() && item.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = item.getCompressPath();
            } else {
                // 原图
                path = item.getPath();
            }

            item.isCompressed();
            // The duration label shows when isPictureType returns 2, and audio items always show
            // it with the audio icon; all other items get the video icon.
            int pictureType = PictureMimeType.isPictureType(item.getPictureType());
            item.isCut();
            long duration = item.getDuration();
            tv_duration.setVisibility(pictureType == 2
                    ? View.VISIBLE : View.GONE);
            if (mimeType == PictureMimeType.ofAudio()) {
                tv_duration.setVisibility(View.VISIBLE);
                Drawable drawable = ContextCompat.getDrawable(helper.itemView.getContext(),
                        R.drawable.picture_audio);
                StringUtils.modifyTextViewDrawable(tv_duration, drawable, 0);
            } else {
                Drawable drawable = ContextCompat.getDrawable(helper.itemView.getContext(),
                        R.drawable.video_icon);
                StringUtils.modifyTextViewDrawable(tv_duration, drawable, 0);
            }
            tv_duration.setText(DateUtils.timeParse(duration));
            // Audio items get a fixed placeholder image; others are loaded from the chosen path,
            // center-cropped over a light gray placeholder and cached on disk.
            if (mimeType == PictureMimeType.ofAudio()) {
                mImg.setImageResource(R.drawable.audio_placeholder);
            } else {
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.color.light_gray)
                        .diskCacheStrategy(DiskCacheStrategy.ALL);

                Glide.with(helper.itemView.getContext())
                        .load(path)
                        .apply(options)
                        .into(mImg);
            }
            // A cell only gets the item tap handler if the listener is already set when it is
            // bound.
            if (mItemClickListener != null) {
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int adapterPosition = helper.getAdapterPosition();
                        mItemClickListener.onItemClick(adapterPosition, v);
                    }
                });
            }

        }
    }


    @Override
    public int getItemCount() {
        // With selectMax 4, 2 items give a count of 3 (two media plus add); 4 items give 4 and no
        // add cell.
        if (mData.size() < selectMax) {
            return mData.size() + 1;
        } else {
            return mData.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        return isShowAddItem(position) ? TYPE_CAMERA : TYPE_PICTURE;
    }

    private boolean isShowAddItem(int position) {
        // Both branches yield the list size, so this is true only one past the last media item;
        // for an empty list that is position 0, making the add cell the only cell.
        int size = mData.size() == 0 ? 0 : mData.size();
        return position == size;
    }

    public void setOnAddClickListener(NGridImageAdapter.OnAddClickListener l) {
        this.mAddClickListener = l;
    }

    public void setOnItemClickListener(NGridImageAdapter.OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    public interface DeleteClickListener {
        void onDeleteClick(int position);
    }

    public void setDeleteClickListener(DeleteClickListener deleteClickListener) {
        this.mDeleteClickListener = deleteClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public interface OnAddClickListener {
        void onAddClick(int position, View v);
    }

}
