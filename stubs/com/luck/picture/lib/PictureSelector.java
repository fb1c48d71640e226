// Stand-in for PictureSelector (com.luck.picture.lib), written from this app's calls: starts a
// pick (PictureSelectionModel), reads the picked media back from the picker's result Intent, and
// shows given media: images in a full-screen pager, video and audio in a full-screen player.
package com.luck.picture.lib;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks and their answers meet through the static sRequest: obtainMultipleResult takes the URIs in
 * the result Intent's ClipData, or else its data, and turns each into a LocalMedia using the last
 * request's settings, in order. A URI becomes a readable path, either directly or as a copy in the
 * cache folder; video and audio then get a duration, and images get a compressed copy. In this
 * stub the list is rebuilt from the URIs and sRequest. The library instead returns the LocalMedia
 * list that its own picker activity put in the Intent as a serializable extra, and ignores any
 * earlier request.
 */
public final class PictureSelector {

    /** the pick started last by forResult, read back by obtainMultipleResult */
    static PictureSelectionModel sRequest;

    /** numbers the files written to the cache folder */
    private static int sFiles;

    private final Activity mActivity;

    private PictureSelector(Activity activity) {
        mActivity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(mActivity, mimeType);
    }

    /**
     * The media picked in the picker's answer. In MULTIPLE mode the earlier selection
     * (selectionMedia) comes first and the new picks follow, up to maxSelectNum.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        PictureSelectionModel request = sRequest;
        if (request == null || data == null) {
            return result;
        }
        if (request.selectionMode == PictureConfig.MULTIPLE) {
            result.addAll(request.selected);
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        int max = request.selectionMode == PictureConfig.SINGLE ? 1 : request.maxSelectNum;
        for (Uri uri : uris) {
            if (result.size() >= max) {
                break;
            }
            LocalMedia media = toMedia(request, uri);
            if (media != null) {
                result.add(media);
            }
        }
        return result;
    }

    private static LocalMedia toMedia(PictureSelectionModel request, Uri uri) {
        Context context = request.appContext;
        ContentResolver resolver = context.getContentResolver();
        String type = resolver.getType(uri);
        if (type == null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                    MimeTypeMap.getFileExtensionFromUrl(uri.toString()).toLowerCase());
        }
        if (type == null) {
            type = request.mimeType == PictureMimeType.ofVideo() ? "video/mp4"
                    : request.mimeType == PictureMimeType.ofAudio() ? "audio/mpeg" : "image/jpeg";
        }
        String path = filePath(context, uri);
        if (path == null) {
            return null;
        }
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        media.setPictureType(type);
        media.setMimeType(PictureMimeType.pictureToVideo(type));
        if (media.getMimeType() != PictureMimeType.ofImage()) {
            media.setDuration(duration(path));
            if (request.videoMaxSecond > 0 && media.getDuration() > request.videoMaxSecond * 1000L) {
                return null;
            }
        } else if (request.compress) {
            media.setCompressPath(compress(context, path, request.minimumCompressSize));
            media.setCompressed(true);
        }
        return media;
    }

    /** a readable file for uri: the file itself, the media store's file, or a copy in the cache folder */
    private static String filePath(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    String data = cursor.getString(0);
                    if (data != null && new File(data).canRead()) {
                        return data;
                    }
                }
            } catch (RuntimeException e) {
                // no DATA column: copy below
            } finally {
                cursor.close();
            }
        }
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
        File copy = new File(PictureFileUtils.getCacheDir(context),
                System.currentTimeMillis() + "_" + sFiles++ + (ext != null ? "." + ext : ""));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return copy.getPath();
        } catch (Exception e) {
            return null;
        }
    }

    private static long duration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return ms != null ? Long.parseLong(ms) : 0;
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                // nothing held
            }
        }
    }

    /**
     * A JPEG copy at most 1280 px on its longer side, in the cache folder; files up to
     * minimumSizeKb (or that cannot be decoded) are their own compressed copy.
     */
    private static String compress(Context context, String path, int minimumSizeKb) {
        if (new File(path).length() <= minimumSizeKb * 1024L) {
            return path;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > 1280) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        File out = new File(PictureFileUtils.getCacheDir(context), System.currentTimeMillis() + "_" + sFiles++ + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            return out.getPath();
        } catch (Exception e) {
            return path;
        } finally {
            bitmap.recycle();
        }
    }

    /** full-screen pager over the media's images (paths or URLs), opened at position; a tap closes it */
    public void externalPicturePreview(int position, final List<LocalMedia> medias) {
        // This stub shows the preview in a Dialog with a plain pager. The library instead starts
        // its own external preview activity.
        final Dialog dialog = new Dialog(mActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ViewPager pager = new ViewPager(mActivity);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return medias.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                LocalMedia media = medias.get(position);
                Glide.with(container.getContext())
                        .load(media.isCompressed() ? media.getCompressPath() : media.getPath())
                        .into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(position);
        dialog.setContentView(pager);
        dialog.show();
    }

    public void externalPictureVideo(String path) {
        play(path);
    }

    public void externalPictureAudio(String path) {
        play(path);
    }

    /** full-screen player with play controls; closes when done or on back */
    private void play(String path) {
        final Dialog dialog = new Dialog(mActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        VideoView video = new VideoView(mActivity);
        video.setMediaController(new MediaController(mActivity));
        video.setVideoURI(path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(path)));
        video.setOnCompletionListener(mp -> dialog.dismiss());
        dialog.setContentView(video);
        dialog.show();
        video.start();
    }
}
