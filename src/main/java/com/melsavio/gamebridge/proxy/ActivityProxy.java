/*
 * Swaps one activity window's input event receiver for a generated proxy subclass, so its input
 * passes through a ProxyConvertHelper. scheduleHook posts a retry task that waits for the decor
 * view, the view root, its input channel and its receiver. It then disposes the original receiver
 * and builds a proxy on the same channel. The invocation handler reroutes onInputEvent to the
 * converter and runs batched input on Choreographer input frames. release undoes the receiver and
 * stops pending retries.
 */
package com.melsavio.gamebridge.proxy;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;
import android.view.InputEvent;
import android.view.View;

import com.android.dx.stock.ProxyBuilder;
import com.melsavio.supreme.client.core.CoreManager;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import mirror.android.view.ChoreographerMirror;
import mirror.android.view.InputEventReceiverMirror;
import mirror.android.view.ViewMirror;
import mirror.android.view.ViewRootImplMirror;

public class ActivityProxy {
    /**
     * Kept weak, so the proxy never keeps a destroyed activity alive; a cleared reference ends the
     * hook attempt and marks the entry as dead for the manager.
     */
    WeakReference<Activity> activityRef;
    Object viewRootImpl = null;
    Object receiverProxy = null;
    ReceiverInvocationHandler proxyHandler = new ReceiverInvocationHandler();
    /**
     * Uses the looper of the thread that creates the proxy, so the hook, its retries and the
     * resume notice all run on that thread in order.
     */
    private Handler handler = new Handler();
    /**
     * Counts delayed retries; it is never reset, so at most 10 retries happen over the proxy's
     * lifetime.
     */
    private int retryCount = 0;
    private Runnable retryTask = new HookRetryTask();
    boolean hooked = false;
    private ProxyConvertHelper convertHelper;
    public ActivityProxy(Activity activity) {
        convertHelper = new ProxyConvertHelper(activity.getApplicationContext());
        activityRef = new WeakReference<>(activity);
    }

    public void scheduleHook() {
        // Both tasks go on the same handler, so the hook attempt always runs before notifyResume.
        if (!hooked) {
            handler.post(retryTask);
        }

        // If the first hook attempt has to retry, hooked is still false here; the retry that
        // succeeds reports this resume.
        handler.post(() -> {
            notifyResume();
        });
    }

    private void notifyResume() {
        if (hooked) {
            convertHelper.onStateChanged("onResume");
        }
    }

    /**
     * Sends onDestroy first, then drains batched events with time -1 and disposes the proxy
     * receiver. Any reflection failure is ignored, so the retry task is still removed. hooked is
     * not reset.
     */
    public void release() {
        try {
            convertHelper.onStateChanged("onDestroy");
            if (receiverProxy != null) {
                InputEventReceiverMirror.consumeBatchedInputEvents.call(receiverProxy, -1);

                // InputEventReceiver.dispose()
                InputEventReceiverMirror.dispose.call(receiverProxy, false);

                receiverProxy = null;
            }

            if (viewRootImpl != null) {
                viewRootImpl = null;
            }
        } catch (Exception ignored) {

        }

        handler.removeCallbacks(retryTask);
    }

    class HookRetryTask implements Runnable {
        @Override
        public void run() {
            if (hooked) {
                return;
            }

            // Only a window that is not ready yet is retried.
            boolean retry = false;

            // The do-while(false) runs once and lets each failed check break out to the shared
            // retry decision.
            do {
                Activity act = activityRef.get();
                if (act == null) {
                    break;
                }

                View decorView = act.getWindow().getDecorView();
                if (decorView == null) {
                    retry = true;
                    break;
                }

                viewRootImpl = ViewMirror.getViewRootImpl.call(decorView);
                if (viewRootImpl == null) {
                    retry = true;
                    break;
                }
                convertHelper.setViewRootImpl(viewRootImpl);
                Object inputChannel = ViewRootImplMirror.mInputChannel.get(viewRootImpl);
                Object inputEventReceiver = ViewRootImplMirror.mInputEventReceiver.get(viewRootImpl);
                if (inputChannel == null || inputEventReceiver == null) {
                    retry = true;
                    break;
                }

                // The old receiver is detached from the root and drained of batched events before
                // it is disposed. The root's field is left null, and only the proxy stays linked
                // to the channel.
                ViewRootImplMirror.mInputEventReceiver.set(viewRootImpl, null);
                InputEventReceiverMirror.consumeBatchedInputEvents.call(inputEventReceiver, -1);
                ViewRootImplMirror.InputReceiver.dispose.call(inputEventReceiver);

                try {
                    // The generated class must extend the framework InputEventReceiver; when the
                    // direct superclass is something else, the class two levels up is used.
                    Class cls = inputEventReceiver.getClass().getSuperclass();
                    if (!cls.getName().equals("android.view.InputEventReceiver")) {
                        //if match fail try proxy the super class.
                        cls = inputEventReceiver.getClass().getSuperclass().getSuperclass();
                    }
                    ProxyBuilder<?> builder = ProxyBuilder.forClass(cls);
                    builder.dexCache(CoreManager.get().getContext()
                            .getDir("dx", 0)).handler(proxyHandler);
                    // The proxy is constructed with the window's input channel and the current
                    // thread's looper, so it receives events on this thread.
                    builder.constructorArgTypes(inputChannel.getClass(), Looper.class)
                            .constructorArgValues(inputChannel, Looper.myLooper());
                    receiverProxy = builder.build();
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }

                // On success the converter keeps the view root set above and gets the proxy as its
                // receiver, and no further retry is scheduled.
                if (receiverProxy != null) {
                    convertHelper.setReceiver(receiverProxy);
                    hooked = true;
                    if (retryCount > 0) {
                        notifyResume();
                    }
                    return;

                }
            } while (false);

            // Only not-ready cases retry. Example: the first retry waits 600 ms, the second 700
            // ms, up to 1500 ms on the tenth. A dead activity or a failed proxy build stops
            // without retrying.
            if (retry && retryCount < 10) {
                retryCount++;
                handler.postDelayed(this, 500 + retryCount * 100);
            }

        }
    }


    class ReceiverInvocationHandler implements InvocationHandler {
        Choreographer choreographer = Choreographer.getInstance();
        private final FrameCallback frameCallback = new FrameCallback();
        @Override
        public Object invoke(Object o, Method method, Object[] args) throws Throwable {
            String methodName = method.getName();
            Object rt = null;
            // The receiver passed to the converter is the proxy itself, and the converter's result
            // becomes the return value instead of calling the superclass.
            if (methodName.equals("onInputEvent")) {
                convertHelper.setReceiver(o);
                rt = convertHelper.dispatchInputEvent((InputEvent) args[0]);
            }else if(methodName.equals("onBatchedInputEventPending")){
                // The superclass is not called; batched input is run on this handler's own
                // Choreographer input callback.
                scheduleFrame();
            }else if(methodName.equals("dispose")){
                cancelFrame();
                rt = ProxyBuilder.callSuper(o, method, args);
            }else{
                rt = ProxyBuilder.callSuper(o, method, args);
            }

            return rt;
        }

        /**
         * True while a frame callback is posted; it keeps more than one callback from being
         * queued.
         */
        private boolean pending;

        private void consumeBatchedEvents(long frameTimeNanos) {
            if (pending) {
                pending = false;
                if (receiverProxy != null && InputEventReceiverMirror.consumeBatchedInputEvents.call(receiverProxy,frameTimeNanos)) {
                    // Drained batches get another frame only when the consume reports more work
                    // and the time is a real frame time rather than -1.
                    if (frameTimeNanos != -1) {
                        scheduleFrame();
                    }
                }
            }
        }
        private void scheduleFrame() {
            // Takes the Choreographer of the thread that built the handler, so the callback runs
            // on that thread's input phase.
            if (!pending) {
                pending = true;
                ChoreographerMirror.postCallback.call(choreographer, ChoreographerMirror.CALLBACK_INPUT.get(),
                        frameCallback, null);
            }
        }
        private void cancelFrame() {
            if (pending) {
                pending = false;
                // The dispose path removes any posted callback before the superclass disposes the
                // receiver, so no frame fires on a disposed receiver.
                ChoreographerMirror.removeCallbacks.call(choreographer,ChoreographerMirror.CALLBACK_INPUT.get(), frameCallback, null);
            }
        }
        private final class FrameCallback implements Runnable {
            @Override
            public void run() {
                // The current frame time in nanoseconds is passed on, so batched events are
                // consumed up to this frame.
                consumeBatchedEvents(ChoreographerMirror.getFrameTimeNanos.call(choreographer));
            }
        }
    }

}
