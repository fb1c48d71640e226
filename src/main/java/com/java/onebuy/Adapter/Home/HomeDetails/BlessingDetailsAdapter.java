/*
 * Binds wish detail pages, and changes which click targets, video state and pay icon each page
 * gets depending on whether the wish has a video source. Counts go through formatBigNum, which
 * shortens values of 1000 or more to tens of thousands with a "w" suffix. isNull treats a null
 * string, an empty string and the text "null" alike as "no video". The favorite and pay icons are
 * chosen from string status codes on the item.
 */
package com.java.onebuy.Adapter.Home.HomeDetails;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.VideoView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.java.onebuy.Http.Data.Response.Home.Fragments.WishDetailModel;
import com.java.onebuy.R;

import java.math.BigDecimal;
import java.util.List;

public class BlessingDetailsAdapter extends BaseQuickAdapter<WishDetailModel.DataBean, BaseViewHolder> {

    public BlessingDetailsAdapter(@LayoutRes int layoutResId, @Nullable List<WishDetailModel.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WishDetailModel.DataBean item) {
        // The same texts are set on both paths. The favorite count is shown shortened through
        // formatBigNum.
        if (!isNull(item.getVideo_src())) {
            helper.setText(R.id.bless_name, item.getTo_member_name())
                    .setText(R.id.bless_name1, item.getMember_name())
                    .setText(R.id.good_num, formatBigNum(item.getFavs()))
                    .setText(R.id.reply_num, item.getReplies())
                    .setText(R.id.content_tv, item.getContent());
        } else {
            helper.setText(R.id.bless_name, item.getTo_member_name())
                    .setText(R.id.bless_name1, item.getMember_name())
                    .setText(R.id.good_num, formatBigNum(item.getFavs()))
                    .setText(R.id.reply_num, item.getReplies())
                    .setText(R.id.content_tv, item.getContent());
        }

        // Only wishes with a video also get the ll_xyfx and ll_xz targets. The video, reply and
        // good targets are registered in both cases.
        if (!isNull(item.getVideo_src())) {
            helper.addOnClickListener(R.id.video_ll)
                    .addOnClickListener(R.id.ll_reply)
                    .addOnClickListener(R.id.ll_good)
                    .addOnClickListener(R.id.ll_xyfx)
                    .addOnClickListener(R.id.ll_xz);
        } else {
            helper.addOnClickListener(R.id.video_ll)
                    .addOnClickListener(R.id.ll_reply)
                    .addOnClickListener(R.id.ll_good);
        }

        if (!isNull(item.getVideo_src())) {

            VideoView videoView = (VideoView) helper.getView(R.id.video_view);
            // The path is only set here; playback is started elsewhere.
            videoView.setVideoPath(item.getVideo_src());

        } else {
            // A recycled page drops the earlier wish's video.
            VideoView videoView = (VideoView) helper.getView(R.id.video_view);
            videoView.stopPlayback();
            videoView.setVideoURI(null);
        }

        // "" or "2" shows the not-favorited icon and "1" the favorited one. Other values keep
        // whatever icon the recycled view already had.
        if (item.getIs_fav().equals("") || item
                .getIs_fav().equals("2")) {
            helper.setImageResource(R.id.icon_good, R.mipmap.xys_dzs);
        } else if (item.getIs_fav().equals("1")) {
            helper.setImageResource(R.id.icon_good, R.mipmap.support_dz_ons);
        }

        // the pay icon is only shown for wishes with a video
        if (!isNull(item.getVideo_src())) {
            if (item.getRequire_pay().equals("1")) {//可以点赞（赏），但是需要付费
                if (item.getIs_pay().equals("1")) {//已付费
                    helper.setImageResource(R.id.xz_icon, R.mipmap.xy_free_xz_icon);
                } else if (item.getIs_pay().equals("2")) {//未付费
                    helper.setImageResource(R.id.xz_icon, R.mipmap.xy_xz_icon);
                }
            } else if (item.getRequire_pay().equals("2")) {//免费
                helper.setImageResource(R.id.xz_icon, R.mipmap.xy_free_xz_icon);
            }
        }

    }

    /**
     * The literal "null" text counts as empty too, for a server that sends that word instead of a
     * missing value.
     */
    public boolean isNull(String str) {
        return str == null || str.equals("") || str.equalsIgnoreCase("null");
    }

    /**
     * Returns "0" for null, empty or non-digit input. Values below 1000 come back as they are
     * ("999" gives "999"). Larger values are divided by 10000 and cut to one decimal: "12345"
     * gives 1.2345 and so "1.2w", and "1000" gives "0.1w". A zero first decimal is dropped:
     * "10500" gives 1.05 and so "1w", and "20000" gives "2w".
     */
    public static String formatBigNum(String bigNum) {
        if (null == bigNum || bigNum.equals("")) {
            return "0";
        }
        try {
            StringBuffer stringBuffer = new StringBuffer();

            // isNumeric accepts digits only, so "-5" or "1.5" give "0".
            if (!isNumeric(bigNum)) {
                return "0";
            }
            BigDecimal danWan = new BigDecimal("1000");
            BigDecimal shiWan = new BigDecimal("10000");
            BigDecimal bigNum_new = new BigDecimal(bigNum);
            String result = "";
            String code = "";
            if (bigNum_new.compareTo(danWan) == -1) {
                stringBuffer.append(bigNum_new.toString());
            } else {
                // Dividing by 10000 always ends in a finite decimal, so the plain divide never has
                // to round.
                result = bigNum_new.divide(shiWan) + "";
                code = "w";
            }
            if (!"".equals(result)) {//不等于空
                int i = result.indexOf(".");//判断是否有小数点
                if (i == -1) {
                    stringBuffer.append(result);
                    stringBuffer.append(code);
                } else {
                    // Only the first digit after the point is looked at; the rest are cut off, not
                    // rounded.
                    String str = result.substring(i + 1, i + 2);
                    if (!str.equals("0")) {
                        stringBuffer.append(result.substring(0, i + 2));
                        stringBuffer.append(code);
                    } else {
                        stringBuffer.append(result.substring(0, i));
                        stringBuffer.append(code);
                    }
                }
            }
            if (stringBuffer.length() == 0) {
                return "0";
            }
            return stringBuffer.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bigNum;
    }

    /**
     * Scans from the last character down and stops at the first non-digit. An empty string passes,
     * but formatBigNum has already handled that case.
     */
    public static boolean isNumeric(String str) {
        int i = str.length();
        while (--i >= 0) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
