/*
 * initViews decodes the intent's image, then wires pinch and drag gestures. After layout it sizes
 * the square frame and fits the image to it. Every gesture edits the one shared matrix. The right
 * toolbar button inverts that matrix to map the frame back to bitmap pixels, then clamps, scales
 * down to OUT_SIDE and writes the cut before finishing.
 */
package com.java.onebuy.Project.Person.Mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.java.onebuy.Base.Act.BaseTitleAct;
import com.java.onebuy.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片裁剪：intent 的 data 是要裁的图片，拖动、双指缩放后按正方形框裁剪，
 * 结果存为 jpg 文件，以 file uri 放在返回 intent 的 data 里（RESULT_OK）
 */
public class ClipImageAct extends BaseTitleAct {

    //读入图片的最长边
    private static final int MAX_SIDE = 2048;
    //输出图片的最长边
    private static final int OUT_SIDE = 800;

    private ImageView clipImage;
    private View clipFrame;
    private Bitmap bitmap;
    /**
     * Maps bitmap pixels to ImageView coordinates. The layout pass, drags and pinches all modify
     * this one instance, and the crop inverts it.
     */
    private Matrix matrix = new Matrix();
    private ScaleGestureDetector scaleDetector;
    private float lastX, lastY;

    @Override
    public int getContentViewID() {
        return R.layout.act_clip_image;
    }

    @Override
    public void initViews() {
        setToolbarTitleTv("裁剪图片");
        setToolbarRightTv("确定");
        clipImage = (ImageView) findViewById(R.id.clip_image);
        clipFrame = findViewById(R.id.clip_frame);

        // A null uri or a failed read yields null, which ends the screen before any listener is
        // installed.
        bitmap = decode(getIntent().getData());
        if (bitmap == null) {
            showToast("图片读取失败");
            finish();
            return;
        }
        clipImage.setImageBitmap(bitmap);
        scaleDetector = new ScaleGestureDetector(this, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scales around the pinch focus point, so the content under the fingers stays put.
                // For example, a factor of 1.1 enlarges by 10% on top of earlier moves.
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                clipImage.setImageMatrix(matrix);
                return true;
            }
        });
        clipImage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The detector sees every event first, so isInProgress() below reflects the
                // current gesture.
                scaleDetector.onTouchEvent(event);
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        lastX = event.getX();
                        lastY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // 单指拖动
                        if (event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                            matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                            clipImage.setImageMatrix(matrix);
                        }
                        // Updated even when no pan happened, so the first single-finger move after
                        // a pinch does not jump by the distance the fingers covered.
                        lastX = event.getX();
                        lastY = event.getY();
                        break;
                    case MotionEvent.ACTION_POINTER_UP:
                        // 松开一指后从剩下那指的位置继续拖动
                        int index = event.getActionIndex() == 0 ? 1 : 0;
                        // With two fingers, lifting index 0 continues from index 1, and the
                        // reverse. With more fingers, the first other pointer is used.
                        lastX = event.getX(index);
                        lastY = event.getY(index);
                        break;
                }
                return true;
            }
        });
        // 等布局完成后按控件大小摆放裁剪框和图片
        clipImage.post(new Runnable() {
            @Override
            public void run() {
                // The frame side is 80% of the view's shorter side. For example, a 1080x1500 view
                // gives 1080*4/5 = 864.
                int side = Math.min(clipImage.getWidth(), clipImage.getHeight()) * 4 / 5;
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) clipFrame.getLayoutParams();
                lp.width = side;
                lp.height = side;
                clipFrame.setLayoutParams(lp);
                // 图片铺满裁剪框并居中
                float scale = Math.max((float) side / bitmap.getWidth(), (float) side / bitmap.getHeight());
                // Taking the larger ratio makes the shorter bitmap side fill the frame. For
                // example, 2000x1000 into 864 gives max(0.432, 0.864) = 0.864, so the image
                // becomes 1728x864 and covers the frame.
                matrix.setScale(scale, scale);
                // For example, with 1728 scaled width in a 1080 view, the x offset is
                // (1080-1728)/2 = -324.
                matrix.postTranslate((clipImage.getWidth() - bitmap.getWidth() * scale) / 2,
                        (clipImage.getHeight() - bitmap.getHeight() * scale) / 2);
                clipImage.setImageMatrix(matrix);
            }
        });
    }

    //按 MAX_SIDE 采样读入图片
    private Bitmap decode(Uri uri) {
        if (uri == null) {
            return null;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the bounds so the sample size can be picked without
            // allocating pixels.
            options.inJustDecodeBounds = true;
            InputStream in = getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            options.inSampleSize = 1;
            // Doubles the sample size until the longer side fits. For example, a 5000 px side
            // gives 5000, then 2500, then 1250 <= 2048, so inSampleSize is 4.
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            // The second pass decodes the pixels from a reopened stream, since the first stream
            // has already been read.
            options.inJustDecodeBounds = false;
            in = getContentResolver().openInputStream(uri);
            Bitmap result = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return result;
        } catch (IOException | SecurityException e) {
            // A read or permission failure becomes null, which initViews turns into a toast and
            // finish().
            return null;
        }
    }

    @Override
    protected void callbackOnClickRight(View v) {
        if (bitmap == null) {
            return;
        }
        // 裁剪框在图片控件里的位置，换算回原图坐标
        RectF rect = new RectF(clipFrame.getLeft(), clipFrame.getTop(), clipFrame.getRight(), clipFrame.getBottom());
        // The frame's bounds are in its parent's coordinates and are treated as ImageView
        // coordinates, so the frame and the image view must share that origin.
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        // rect is now in bitmap pixels. For example, at scale 0.864 with x offset -324, a frame
        // left of 108 maps to (108+324)/0.864 = 500.
        inverse.mapRect(rect);
        // Clamping keeps createBitmap inside the bitmap when the frame reaches past an image edge.
        // The cut is then smaller than the frame and may not be square.
        int left = Math.max(0, (int) rect.left);
        int top = Math.max(0, (int) rect.top);
        int right = Math.min(bitmap.getWidth(), (int) rect.right);
        int bottom = Math.min(bitmap.getHeight(), (int) rect.bottom);
        if (right - left < 1 || bottom - top < 1) {
            showToast("请把图片移入裁剪框");
            return;
        }
        Bitmap clip = Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
        int max = Math.max(clip.getWidth(), clip.getHeight());
        if (max > OUT_SIDE) {
            // Keeps the aspect ratio. For example, a 1200x900 cut has max 1200 and becomes
            // 800x600, with integer division truncating.
            clip = Bitmap.createScaledBitmap(clip, clip.getWidth() * OUT_SIDE / max, clip.getHeight() * OUT_SIDE / max, true);
        }
        // The timestamp gives each crop its own file in the app cache dir.
        File file = new File(getCacheDir(), "clip_" + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            clip.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
        } catch (IOException e) {
            // If opening or closing the file fails, this returns without setting any result.
            showToast("图片保存失败");
            return;
        }
        Intent data = new Intent();
        data.setData(Uri.fromFile(file));
        setResult(RESULT_OK, data);
        finish();
    }
}
