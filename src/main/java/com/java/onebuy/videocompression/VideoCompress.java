/*
 * Re-encodes a file's first video track to H.264 at a reduced bit rate and copies its first audio
 * track unchanged into an MP4. compressVideoMedium calls onStart on the calling thread, runs a
 * Transcoder on a new thread, and posts onProgress and then onSuccess or onFail to the main
 * looper. Transcoder sets up an extractor, decoder, encoder and muxer. It interleaves video
 * decoding and encoding in one loop, writes the audio afterwards, and releases the codecs in a
 * finally block.
 */
package com.java.onebuy.videocompression;

import android.media.Image;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * 视频压缩：把视频轨以较低码率重新编码为 H.264，音频轨原样复制，写成 mp4。
 * 在工作线程里进行，回调都在主线程。
 */
public class VideoCompress {

    /**
     * Callbacks for one compression: onStart runs synchronously inside compressVideoMedium, and
     * the others are posted to the main thread. onProgress receives a percentage capped at 100.
     */
    public interface CompressListener {
        void onStart();

        void onSuccess();

        void onFail();

        void onProgress(float percent);
    }

    /**
     * 中等质量：码率取原视频的一半（最高 宽×高×2 bps）
     */
    public static void compressVideoMedium(final String srcPath, final String destPath, final CompressListener listener) {
        // The main-looper Handler is shared with the Transcoder, so progress and the final result
        // both reach the listener on the UI thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        listener.onStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok;
                try {
                    // Below API 21 the Transcoder is not run and the result is failure, because it
                    // needs getInputImage, getOutputImage and getInputBuffer, which API 21 added.
                    ok = Build.VERSION.SDK_INT >= 21 && new Transcoder(srcPath, destPath, handler, listener).run();
                } catch (IOException | RuntimeException e) {
                    ok = false;
                }
                if (!ok) {
                    // A failed run deletes any partial output; the result of delete is not
                    // checked.
                    new File(destPath).delete();
                }
                // Copied into a final local so that the posted Runnable can capture it.
                final boolean success = ok;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (success) {
                            listener.onSuccess();
                        } else {
                            listener.onFail();
                        }
                    }
                });
            }
        }).start();
    }

    private static class Transcoder {
        /**
         * Dequeue wait of 10 ms, in the microseconds that MediaCodec expects.
         */
        private static final long TIMEOUT_US = 10000;
        private final String srcPath, destPath;
        private final Handler handler;
        private final CompressListener listener;
        private MediaExtractor extractor;
        private MediaCodec decoder, encoder;
        private MediaMuxer muxer;
        private MediaFormat audioFormat;
        private int width, height;
        private long durationUs;
        /**
         * Muxer track indices stay -1 until drainEncoder assigns them with addTrack.
         */
        private int muxVideo = -1, muxAudio = -1;
        /**
         * muxStarted records that muxer.start ran, and it gates sample writes and muxer.stop.
         * encodeDone is set by the encoder's end-of-stream output and ends both transcodeVideo's
         * loop and drainEncoder's loop.
         */
        private boolean muxStarted, encodeDone;
        /**
         * Reused for every encoder output dequeue, including those made from encoderInput.
         */
        private final MediaCodec.BufferInfo encInfo = new MediaCodec.BufferInfo();

        Transcoder(String srcPath, String destPath, Handler handler, CompressListener listener) {
            this.srcPath = srcPath;
            this.destPath = destPath;
            this.handler = handler;
            this.listener = listener;
        }

        /**
         * Sets up the extractor, encoder, decoder and muxer in that order, transcodes the video,
         * then copies the audio. Returns false when there is no video track or when transcodeVideo
         * fails. The finally clause releases whatever was created, even on an early return or an
         * exception.
         */
        boolean run() throws IOException {
            try {
                extractor = new MediaExtractor();
                extractor.setDataSource(srcPath);
                int videoTrack = -1, audioTrack = -1;
                // Picks the first video track and the first audio track; later tracks of either
                // kind are ignored.
                for (int i = 0; i < extractor.getTrackCount(); i++) {
                    String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
                    if (videoTrack < 0 && mime.startsWith("video/")) {
                        videoTrack = i;
                    } else if (audioTrack < 0 && mime.startsWith("audio/")) {
                        audioTrack = i;
                    }
                }
                if (videoTrack < 0) {
                    return false;
                }
                MediaFormat inFormat = extractor.getTrackFormat(videoTrack);
                width = inFormat.getInteger(MediaFormat.KEY_WIDTH);
                height = inFormat.getInteger(MediaFormat.KEY_HEIGHT);
                // A missing duration leaves durationUs at 0, which turns progress reports off. A
                // missing frame rate defaults to 30.
                durationUs = inFormat.containsKey(MediaFormat.KEY_DURATION) ? inFormat.getLong(MediaFormat.KEY_DURATION) : 0;
                int frameRate = inFormat.containsKey(MediaFormat.KEY_FRAME_RATE) ? inFormat.getInteger(MediaFormat.KEY_FRAME_RATE) : 30;
                if (audioTrack >= 0) {
                    audioFormat = extractor.getTrackFormat(audioTrack);
                }

                // 旋转角度和原码率
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                int rotation = 0;
                // The bit rate cap is width × height × 2 bps, and metadata can only lower it to
                // half the source rate. For example, 1280×720 gives a cap of 1,843,200; a
                // 4,000,000 bps source halves to 2,000,000, so the cap wins, while a 3,000,000 bps
                // source gives 1,500,000.
                int bitRate = width * height * 2;
                try {
                    retriever.setDataSource(srcPath);
                    String r = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                    String b = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
                    if (r != null) {
                        // Non-numeric metadata makes parseInt throw NumberFormatException, which
                        // compressVideoMedium reports as a failure; the finally still releases the
                        // retriever.
                        rotation = Integer.parseInt(r);
                    }
                    if (b != null) {
                        bitRate = Math.min(bitRate, Integer.parseInt(b) / 2);
                    }
                } finally {
                    retriever.release();
                }

                MediaFormat outFormat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height);
                // The flexible YUV 4:2:0 color format lets the encoder take Image input filled by
                // copyFrame. An I-frame interval of 1 asks for a key frame every second.
                outFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible);
                outFormat.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);
                outFormat.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
                outFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
                encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
                encoder.configure(outFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
                encoder.start();

                // Requesting the same flexible format from the decoder lets its output be read
                // through getOutputImage.
                inFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible);
                decoder = MediaCodec.createDecoderByType(inFormat.getString(MediaFormat.KEY_MIME));
                // Neither codec is given a surface, so the frames pass through buffers and Images
                // in this process.
                decoder.configure(inFormat, null, null, 0);
                decoder.start();

                muxer = new MediaMuxer(destPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
                // Rotation is stored only as a container hint; the pixels are encoded unrotated,
                // at the source width and height.
                muxer.setOrientationHint(rotation);

                // While the video is transcoded only the video track is selected, so
                // readSampleData yields video samples alone.
                extractor.selectTrack(videoTrack);
                if (!transcodeVideo()) {
                    return false;
                }
                if (audioTrack >= 0) {
                    // The same extractor is reused for the audio pass: the video track is
                    // unselected, the audio track is selected, and reading seeks back to the
                    // start.
                    extractor.unselectTrack(videoTrack);
                    extractor.selectTrack(audioTrack);
                    extractor.seekTo(0, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
                    copyAudio();
                }
                return true;
            } finally {
                release();
            }
        }

        //解码视频轨，逐帧复制到编码器，编码结果写入 muxer
        private boolean transcodeVideo() {
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            boolean inputDone = false, decodeDone = false;
            while (!encodeDone) {
                if (!inputDone) {
                    int in = decoder.dequeueInputBuffer(TIMEOUT_US);
                    if (in >= 0) {
                        int size = extractor.readSampleData(decoder.getInputBuffer(in), 0);
                        // A negative size means no samples remain, so an empty buffer flagged
                        // end-of-stream tells the decoder that input is over.
                        if (size < 0) {
                            decoder.queueInputBuffer(in, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            decoder.queueInputBuffer(in, 0, size, extractor.getSampleTime(), 0);
                            // The sample time is read before advance, which moves the extractor on
                            // to the next sample.
                            extractor.advance();
                        }
                    }
                }
                if (!decodeDone) {
                    int out = decoder.dequeueOutputBuffer(info, TIMEOUT_US);
                    if (out >= 0) {
                        // Empty outputs, such as a bare end-of-stream buffer, are released without
                        // feeding the encoder.
                        if (info.size > 0) {
                            Image frame = decoder.getOutputImage(out);
                            // If the decoder cannot expose its frame as an Image, the transcode
                            // stops with failure.
                            if (frame == null) {
                                return false;
                            }
                            int encIn = encoderInput();
                            copyFrame(frame, encoder.getInputImage(encIn));
                            // The size is the nominal 4:2:0 frame size, width × height × 3 / 2;
                            // for example, 1280×720 gives 1,382,400 bytes. The decoder's timestamp
                            // is passed through unchanged.
                            encoder.queueInputBuffer(encIn, 0, width * height * 3 / 2, info.presentationTimeUs, 0);
                        }
                        // Released without rendering, because the frame has already been copied.
                        decoder.releaseOutputBuffer(out, false);
                        if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                            // The decoder's end-of-stream goes to the encoder as an empty buffer
                            // with the same flag; this later sets encodeDone in drainEncoder.
                            encoder.queueInputBuffer(encoderInput(), 0, 0, info.presentationTimeUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            decodeDone = true;
                        }
                    }
                }
                // Until decoding finishes, the encoder is polled without waiting so the decoder
                // keeps moving; after that, each poll waits TIMEOUT_US for the remaining output.
                drainEncoder(decodeDone ? TIMEOUT_US : 0);
            }
            return muxStarted;
        }

        //等到编码器有空的输入缓冲，等待期间取走它的输出
        private int encoderInput() {
            int index;
            while ((index = encoder.dequeueInputBuffer(TIMEOUT_US)) < 0) {
                drainEncoder(0);
            }
            return index;
        }

        /**
         * Writes each available encoded sample to the muxer until a dequeue returns
         * try-again-later within timeoutUs or the encoder reaches end-of-stream.
         */
        private void drainEncoder(long timeoutUs) {
            while (!encodeDone) {
                int index = encoder.dequeueOutputBuffer(encInfo, timeoutUs);
                if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                    return;
                }
                if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    // 编码器给出格式后加入视频、音频轨并开始写
                    muxVideo = muxer.addTrack(encoder.getOutputFormat());
                    if (audioFormat != null) {
                        muxAudio = muxer.addTrack(audioFormat);
                    }
                    muxer.start();
                    muxStarted = true;
                } else if (index >= 0) {
                    ByteBuffer data = encoder.getOutputBuffer(index);
                    // Codec-config output such as parameter sets is not written as a sample; its
                    // size is zeroed so only the buffer release runs.
                    if ((encInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                        encInfo.size = 0;
                    }
                    // Samples are written only once the muxer has started, and progress is
                    // reported for each written sample.
                    if (encInfo.size > 0 && muxStarted) {
                        muxer.writeSampleData(muxVideo, data, encInfo);
                        progress(encInfo.presentationTimeUs);
                    }
                    encoder.releaseOutputBuffer(index, false);
                    if ((encInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        encodeDone = true;
                    }
                }
            }
        }

        //按行列步长复制 YUV 三个平面
        private void copyFrame(Image src, Image dst) {
            // The copy area is the overlap of the configured, source and destination sizes.
            int w = Math.min(width, Math.min(src.getWidth(), dst.getWidth()));
            int h = Math.min(height, Math.min(src.getHeight(), dst.getHeight()));
            for (int p = 0; p < 3; p++) {
                Image.Plane sp = src.getPlanes()[p];
                Image.Plane dp = dst.getPlanes()[p];
                ByteBuffer s = sp.getBuffer();
                ByteBuffer d = dp.getBuffer();
                // Plane 0 is luma at full size; planes 1 and 2 are chroma at half width and half
                // height, so 1280×720 gives 640×360 chroma. Integer division drops an odd last
                // column or row.
                int pw = p == 0 ? w : w / 2;
                int ph = p == 0 ? h : h / 2;
                for (int y = 0; y < ph; y++) {
                    int sRow = y * sp.getRowStride();
                    int dRow = y * dp.getRowStride();
                    for (int x = 0; x < pw; x++) {
                        // Absolute get and put with each plane's row and pixel strides handle both
                        // planar and interleaved chroma layouts without moving the buffer
                        // positions.
                        d.put(dRow + x * dp.getPixelStride(), s.get(sRow + x * sp.getPixelStride()));
                    }
                }
            }
        }

        /**
         * Copies compressed audio samples unchanged from the extractor to the muxer's audio track
         * until readSampleData reports no more data.
         */
        private void copyAudio() {
            // The buffer size comes from the track's max input size when present, otherwise 256 ×
            // 1024 = 262,144 bytes.
            int size = audioFormat.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE) ? audioFormat.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE) : 256 * 1024;
            ByteBuffer buffer = ByteBuffer.allocate(size);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            while (true) {
                info.offset = 0;
                info.size = extractor.readSampleData(buffer, 0);
                if (info.size < 0) {
                    break;
                }
                info.presentationTimeUs = extractor.getSampleTime();
                // Extractor sync samples are marked as key frames for the muxer; other samples
                // carry no flags.
                info.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0 ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                muxer.writeSampleData(muxAudio, buffer, info);
                extractor.advance();
            }
        }

        /**
         * Posts the percentage of the duration reached, capped at 100; for example, 15 s into a 60
         * s clip gives 25. Nothing is posted when the duration is unknown.
         */
        private void progress(long timeUs) {
            if (durationUs <= 0) {
                return;
            }
            final float percent = Math.min(100f, timeUs * 100f / durationUs);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onProgress(percent);
                }
            });
        }

        /**
         * Frees each resource that was created. muxer.stop runs only once the muxer has started,
         * and an IllegalStateException from stop is caught so that muxer.release and
         * extractor.release still run.
         */
        private void release() {
            if (decoder != null) {
                decoder.release();
            }
            if (encoder != null) {
                encoder.release();
            }
            if (muxer != null) {
                try {
                    if (muxStarted) {
                        muxer.stop();
                    }
                } catch (IllegalStateException ignored) {
                }
                muxer.release();
            }
            if (extractor != null) {
                extractor.release();
            }
        }
    }
}
