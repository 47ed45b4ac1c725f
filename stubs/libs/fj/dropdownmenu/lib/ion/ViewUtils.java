// Stand-in for FJDropDownMenu (fj.dropdownmenu.lib, JitPack only), which the registry does not serve.
package fj.dropdownmenu.lib.ion;

import android.view.View;

import java.lang.reflect.Field;

public final class ViewUtils {
    private ViewUtils() {
    }

    /**
     * Sets every @ViewInject field of target (and its superclasses) to the view with that id,
     * looked up in the whole hierarchy that view belongs to.
     */
    public static void injectViews(Object target, View view) {
        View root = view.getRootView();
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                ViewInject inject = f.getAnnotation(ViewInject.class);
                if (inject == null) continue;
                f.setAccessible(true);
                try {
                    f.set(target, root.findViewById(inject.value()));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
