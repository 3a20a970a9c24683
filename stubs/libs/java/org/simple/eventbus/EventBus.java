// Stand-in for AndroidEventBus's EventBus (stubs/libs): delivers a posted event to the @Subscriber methods
// whose tag matches and whose one parameter accepts the event's type.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EventBus {
    private static final EventBus DEFAULT = new EventBus();

    private final List<WeakReference<Object>> subscribers = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static EventBus getDefault() {
        return DEFAULT;
    }

    /** Registering an object twice, or one with no subscriber methods, changes nothing. */
    public synchronized void register(Object subscriber) {
        if (indexOf(subscriber) < 0 && !subscriberMethods(subscriber.getClass()).isEmpty()) {
            subscribers.add(new WeakReference<>(subscriber));
        }
    }

    public synchronized void unregister(Object subscriber) {
        int i = indexOf(subscriber);
        if (i >= 0) {
            subscribers.remove(i);
        }
    }

    public void post(Object event, String tag) {
        List<Object> targets = new ArrayList<>();
        synchronized (this) {
            for (WeakReference<Object> ref : subscribers) {
                if (ref.get() != null) {
                    targets.add(ref.get());
                }
            }
        }
        for (Object target : targets) {
            for (Method method : subscriberMethods(target.getClass())) {
                Subscriber subscriber = method.getAnnotation(Subscriber.class);
                if (subscriber.tag().equals(tag) && method.getParameterTypes()[0].isInstance(event)) {
                    deliver(subscriber.mode(), method, target, event);
                }
            }
        }
    }

    private void deliver(ThreadMode mode, Method method, Object target, Object event) {
        Runnable call = () -> {
            try {
                method.invoke(target, event);
            } catch (ReflectiveOperationException e) {
                // A subscriber's exception is rethrown here as a RuntimeException, whereas
                // AndroidEventBus's handlers catch and print it, so one failing subscriber does
                // not stop the others.
                throw new RuntimeException(e.getCause() != null ? e.getCause() : e);
            }
        };
        if (mode == ThreadMode.POST || (mode == ThreadMode.MAIN && Looper.myLooper() == Looper.getMainLooper())) {
            call.run();
        } else if (mode == ThreadMode.MAIN) {
            mainHandler.post(call);
        } else {
            new Thread(call).start();
        }
    }

    private int indexOf(Object subscriber) {
        for (Iterator<WeakReference<Object>> it = subscribers.iterator(); it.hasNext(); ) {
            if (it.next().get() == null) {
                it.remove();
            }
        }
        for (int i = 0; i < subscribers.size(); i++) {
            if (subscribers.get(i).get() == subscriber) {
                return i;
            }
        }
        return -1;
    }

    private static List<Method> subscriberMethods(Class<?> type) {
        List<Method> methods = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscriber.class) && method.getParameterTypes().length == 1) {
                    method.setAccessible(true);
                    methods.add(method);
                }
            }
        }
        return methods;
    }
}
