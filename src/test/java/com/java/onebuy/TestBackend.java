package com.java.onebuy;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;

import com.java.onebuy.Http.Manager.RetrofitApiManager;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import backend.BackendStandIn;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** Starts the back-end stand-in for every Retrofit interface of the app, and waits for the app's answers. */
public final class TestBackend {

    private TestBackend() {
    }

    /** the stand-in on loopback, with onebuy.server pointing the app at it; stop it after the test */
    public static BackendStandIn start() throws Exception {
        List<Class<?>> apis = new ArrayList<>();
        apis.add(RetrofitApiManager.class);
        String old = "com/java/onebuy/Http/Old/Http/API";
        collect(new File(ClassLoader.getSystemResource(old).toURI()), old.replace('/', '.'), apis);
        answersOnMainThread();
        // a device has an Android id; the app's request headers carry it
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        BackendStandIn backend = new BackendStandIn(apis.toArray(new Class<?>[0]));
        backend.start();
        return backend;
    }

    /**
     * On a device Retrofit hands each answer to the main thread (its platform is chosen by java.vm.name "Dalvik");
     * the JVM that hosts Robolectric is not Dalvik, so its platform is set to the Android one here.
     */
    private static void answersOnMainThread() throws Exception {
        Field platform = Class.forName("retrofit2.Platform").getDeclaredField("PLATFORM");
        Constructor<?> android = Class.forName("retrofit2.Platform$Android").getDeclaredConstructor();
        android.setAccessible(true);
        Class<?> unsafeType = Class.forName("sun.misc.Unsafe");
        Field theUnsafe = unsafeType.getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        Object unsafe = theUnsafe.get(null);
        Object base = unsafeType.getMethod("staticFieldBase", Field.class).invoke(unsafe, platform);
        long offset = (Long) unsafeType.getMethod("staticFieldOffset", Field.class).invoke(unsafe, platform);
        unsafeType.getMethod("putObject", Object.class, long.class, Object.class).invoke(unsafe, base, offset, android.newInstance());
    }

    /** holds each answer to a path containing part until answer opens (at most 10 s); asked counts down as each is asked */
    public static void holdAnswers(BackendStandIn backend, String part, CountDownLatch asked, CountDownLatch answer) throws Exception {
        Field server = BackendStandIn.class.getDeclaredField("server");
        server.setAccessible(true);
        ((MockWebServer) server.get(backend)).setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                if (request.getPath().contains(part)) {
                    asked.countDown();
                    answer.await(10, TimeUnit.SECONDS);
                }
                return backend.dispatch(request);
            }
        });
    }

    private static void collect(File dir, String pkg, List<Class<?>> apis) throws ClassNotFoundException {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                collect(f, pkg + "." + f.getName(), apis);
            } else if (f.getName().endsWith(".class") && !f.getName().contains("$")) {
                apis.add(Class.forName(pkg + "." + f.getName().replace(".class", "")));
            }
        }
    }

    /** runs the main looper until the condition holds (network answers arrive on other threads), at most 30 s */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
