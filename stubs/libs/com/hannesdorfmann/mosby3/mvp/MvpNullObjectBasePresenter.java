// Stand-in for mosby3's mvp-nullobject-presenter 3.1.1 (com.hannesdorfmann.mosby3.mvp.MvpNullObjectBasePresenter).
package com.hannesdorfmann.mosby3.mvp;

import java.lang.reflect.Array;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;

/**
 * A presenter whose getView() is never null: while no view is attached it returns a proxy of the
 * view interface whose methods do nothing and return default values (null, false, 0).
 */
public class MvpNullObjectBasePresenter<V extends MvpView> implements MvpPresenter<V> {
    /**
     * This stub holds the attached view strongly; the library keeps it behind a WeakReference.
     */
    private V view;
    private V nullView;

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    public V getView() {
        if (view != null) {
            return view;
        }
        if (nullView == null) {
            nullView = createNullView();
        }
        return nullView;
    }

    @Override
    public void detachView() {
        detachView(true);
    }

    @Deprecated
    @Override
    public void detachView(boolean retainInstance) {
        view = null;
    }

    @Override
    public void destroy() {
        detachView(false);
    }

    @SuppressWarnings("unchecked")
    private V createNullView() {
        Class<?> viewClass = viewInterface();
        return (V) Proxy.newProxyInstance(viewClass.getClassLoader(), new Class<?>[]{viewClass},
                (proxy, method, args) -> {
                    Class<?> type = method.getReturnType();
                    // A one-element primitive array holds the type's default value (0, false...).
                    return type.isPrimitive() && type != void.class ? Array.get(Array.newInstance(type, 1), 0) : null;
                });
    }

    /** The interface given for V by the subclass that extends this class, or MvpView. */
    private Class<?> viewInterface() {
        Class<?> c = getClass();
        while (c != MvpNullObjectBasePresenter.class && c.getSuperclass() != MvpNullObjectBasePresenter.class) {
            c = c.getSuperclass();
        }
        Type type = c.getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (arg instanceof ParameterizedType) {
                arg = ((ParameterizedType) arg).getRawType();
            }
            if (arg instanceof Class && ((Class<?>) arg).isInterface()) {
                return (Class<?>) arg;
            }
        }
        return MvpView.class;
    }
}
